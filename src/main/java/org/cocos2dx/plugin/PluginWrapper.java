package org.cocos2dx.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginWrapper {
    /**
     * The GL thread: one thread of its own, running the runnables in the order they come.
     */
    private static final ExecutorService sGLThread = Executors.newSingleThreadExecutor();

    /**
     * Runnables run one at a time on one thread, in submission order.
     */
    public static void runOnGLThread(Runnable r) {
        sGLThread.execute(r);
    }
}
