/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here. See README.md.
 */
package com.valrera.android.xsbusi.utils;

import android.util.Log;

public class XSSDKDebug {

    public static void onError(String error) {
        Log.e("XSSDKDebug", error);
    }
}
