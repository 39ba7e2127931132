/*
 * Shows toasts, and on API 25 only swaps the toast's private handler, found by reflection, for a
 * wrapper that drops BadTokenException, so a toast whose window is gone doesn't crash. show
 * creates the toast, hooks it and only then shows it. If a private field can't be found, the toast
 * keeps its own handler.
 */
package com.valrera.android.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast {

    public static void show(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Hooked before show, so the messages that show queues reach the wrapper.
        hook(toast);
        toast.show();
    }

    /**
     * On Android 7.1 (API 25) a toast whose window token is gone throws BadTokenException from its
     * handler; this wraps that handler so the toast is dropped instead. Other versions are left as
     * they are.
     */
    public static void hook(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // The base dispatch calls handleMessage below, which forwards to the original
                // handler, so the only new behaviour is that this exception is dropped.
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }
}
