/*
 * Static pass-through for callers that need the bound account name from XSBusiSdk.
 */
package com.valrera.android.sdk.utils;

import com.valrera.android.xsbusi.XSBusiSdk;

public class UnityNative {

    /** The name of the WeChat account that the user bound, null while none is bound. */
    public static String getUserWxName() {
        return XSBusiSdk.getWXName();
    }
}
