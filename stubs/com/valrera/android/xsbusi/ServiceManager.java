/*
 * Stand-in for the business SDK (com.valrera.android.xsbusi), the maker's separate SDK with its
 * server, which can't be had here. See README.md.
 */
package com.valrera.android.xsbusi;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The one instance of that service class, made on first use. */
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
