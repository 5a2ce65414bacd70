// Stand-in for connectSDK (com.connectsdk), which no registry here serves: threads: the UI thread for
// listeners, a background pool for network work.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ErrorListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Util {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    public static <T> void postSuccess(final ResponseListener<T> listener, final T object) {
        if (listener == null) {
            return;
        }
        runOnUI(() -> listener.onSuccess(object));
    }

    public static void postError(final ErrorListener listener, final ServiceCommandError error) {
        if (listener == null) {
            return;
        }
        runOnUI(() -> listener.onError(error));
    }
}
