/**
 * Stand-in for the engine's native side of InterfaceAcc, which is not part of this project:
 * Robolectric runs these methods in place of the two native ones.
 */
package org.cocos2dx.plugin;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InterfaceAcc.class)
public class ShadowInterfaceAcc {
    public record Result(Object thiz, int ret, String msg, String thread) {}

    /** Each result the engine received, in the order it came. */
    public static final BlockingQueue<Result> results = new LinkedBlockingQueue<>();

    /** The game info the engine holds, filled by its user. */
    public static final Map<String, String> gameInfo = new ConcurrentHashMap<>();

    @Implementation
    protected static void nativeOnAccResult(Object thiz, int ret, String msg) {
        results.add(new Result(thiz, ret, msg, Thread.currentThread().getName()));
    }

    @Implementation
    protected static String nativeGetGameInfoByKey(Object thiz, String key) {
        return gameInfo.get(key);
    }
}
