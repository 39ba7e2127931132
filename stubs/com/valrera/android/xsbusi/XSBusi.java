/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here. See README.md.
 */
package com.valrera.android.xsbusi;

import android.content.Context;

public class XSBusi {
    /** The application context, handed over where the app starts (MainActivity). */
    public static Context context;
}
