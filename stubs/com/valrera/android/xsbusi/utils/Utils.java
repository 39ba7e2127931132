/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here. See README.md.
 */
package com.valrera.android.xsbusi.utils;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The number in that text, 0 for text that is no number. */
    public static float getFloatValue(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
