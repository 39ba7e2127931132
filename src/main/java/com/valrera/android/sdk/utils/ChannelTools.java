/*
 * Reads a string from the manifest's application meta-data through XSBusi's static context, which
 * therefore has to be set before the first call.
 */
package com.valrera.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valrera.android.xsbusi.XSBusi;

public class ChannelTools {
    private static final String CHANNEL_KEY = "CHANNEL";

    /** The channel that this build is published on: the CHANNEL meta-data of the app's manifest. */
    public static String getChannel() {
        Context context = XSBusi.context;
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager doesn't know gives a null channel, not an exception.
            return null;
        }
    }
}
