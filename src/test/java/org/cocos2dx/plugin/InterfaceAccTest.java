/*
 * Checks that InterfaceAcc passes account results to the engine's native callback away from the
 * calling thread and in call order, and that game info is read back from it. Robolectric runs
 * ShadowInterfaceAcc in place of the two native methods; its static queue records each callback
 * with its thread name, and its static map answers key lookups.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceAccTest {
    /**
     * The adapter does nothing; only its identity matters, since each recorded result must carry
     * this same object.
     */
    private final InterfaceAcc.AccAdapter adapter = new InterfaceAcc.AccAdapter() {
        public void login() {}
        public void setAccount() {}
        public void createRole(Hashtable<String, String> info) {}
        public void logout() {}
        public void gameExit() {}
    };

    @Test
    public void resultsReachTheEngineInOrderOnTheGLThread() throws Exception {
        InterfaceAcc.onAccResult(adapter, InterfaceAcc.ACCRESULT_SUCCESS, "logged in");
        InterfaceAcc.onAccResult(adapter, InterfaceAcc.ACCRESULT_CANCEL, "cancelled");
        // poll returns null if no result arrives within five seconds, so a lost callback fails
        // with an exception at the thread lookup below.
        ShadowInterfaceAcc.Result first = ShadowInterfaceAcc.results.poll(5, TimeUnit.SECONDS);
        ShadowInterfaceAcc.Result second = ShadowInterfaceAcc.results.poll(5, TimeUnit.SECONDS);
        String glThread = first.thread();
        // Both results must share one thread other than the test's own.
        assertNotEquals(Thread.currentThread().getName(), glThread);
        assertEquals(new ShadowInterfaceAcc.Result(adapter, InterfaceAcc.ACCRESULT_SUCCESS, "logged in", glThread), first);
        assertEquals(new ShadowInterfaceAcc.Result(adapter, InterfaceAcc.ACCRESULT_CANCEL, "cancelled", glThread), second);
    }

    @Test
    public void gameInfoComesFromTheEngine() {
        ShadowInterfaceAcc.gameInfo.put("serverId", "7");
        ShadowInterfaceAcc.gameInfo.put("roleName", "hero");
        assertEquals("7", InterfaceAcc.getGameInfoByKey(adapter, "serverId"));
        assertEquals("hero", InterfaceAcc.getGameInfoByKey(adapter, "roleName"));
    }
}
