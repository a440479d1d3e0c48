package com.syterel.com.android.migym.util.logs;

import android.util.Log;

/**
 * Debug logging, tagged by a name, a class or the object that logs.
 */
public class LogUtil {

    public static void d(Object tag, String message) {
        String name;
        if (tag instanceof String) {
            name = (String) tag;
        } else if (tag instanceof Class) {
            name = ((Class<?>) tag).getSimpleName();
        } else {
            // Any other object logs under its class's simple name. A null tag reaches this branch
            // and throws NullPointerException.
            name = tag.getClass().getSimpleName();
        }
        Log.d(name, message);
    }
}
