/*
 * Holds the integer resource id of the app_name string; not instantiable.
 */
package com.dorvinia.cylavik.ndklib;

public final class R$string {
    public static int app_name = 2131820878;

    private R$string() {
    }
}
