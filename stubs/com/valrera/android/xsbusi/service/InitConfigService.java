/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here: the configuration that its server sends at start, as plain
 * state. See README.md.
 */
package com.valrera.android.xsbusi.service;

public class InitConfigService {
    /** The forecast amount, in yuan; 0 until a configuration sets it. */
    public int forecast;

    public int forecastAmount() {
        return forecast;
    }
}
