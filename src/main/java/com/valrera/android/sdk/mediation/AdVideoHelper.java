/*
 * Holds one static, weakly referenced activity that shared SDK code reads; the reference doesn't
 * keep that activity alive.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AdVideoHelper {
    /**
     * The app's main activity, handed over by it when it is created. The SDK's toasts and dialogs
     * show over it.
     */
    public static WeakReference<Activity> mainActivity;
}
