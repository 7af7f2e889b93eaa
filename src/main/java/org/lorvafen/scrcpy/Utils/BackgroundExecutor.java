/*
 * A cached pool starts a new thread whenever none is idle and reuses idle ones, so endless loops
 * such as frame or touch reading never hold up short commands.
 */
package org.lorvafen.scrcpy.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking work, such as ADB commands, on a shared pool of background threads.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
