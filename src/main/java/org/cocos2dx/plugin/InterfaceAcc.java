/*
 * Bridges account-plugin adapters to native code: onAccResult hands a result code and message to
 * the native side on the GL thread via PluginWrapper, while getGameInfoByKey calls native code
 * directly on the caller's thread.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

public class InterfaceAcc {
    public static final int ACCRESULT_SUCCESS = 0;
    public static final int ACCRESULT_FAIL = 1;
    public static final int ACCRESULT_CANCEL = 2;

    /**
     * Parameters are final so the Runnable can capture them, and the adapter becomes the native
     * call's first argument.
     */
    public static void onAccResult(final AccAdapter curObj, final int curRet, final String curMsg) {
        PluginWrapper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeOnAccResult(curObj, curRet, curMsg);
            }
        });
    }

    public static String getGameInfoByKey(AccAdapter adapter, String key) {
        return nativeGetGameInfoByKey(adapter, key);
    }

    private static native void nativeOnAccResult(Object thiz, int ret, String msg);

    private static native String nativeGetGameInfoByKey(Object thiz, String key);

    public interface AccAdapter {
        public void login();
        public void setAccount();
        public void createRole(Hashtable<String, String> info);
        public void logout();
        public void gameExit();
    }
}
