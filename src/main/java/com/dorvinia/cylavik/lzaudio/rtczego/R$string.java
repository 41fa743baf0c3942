/*
 * Holds one string-resource identifier as a static field; not instantiable.
 */
package com.dorvinia.cylavik.lzaudio.rtczego;

public final class R$string {
    public static int app_name = 2131820878;

    private R$string() {
    }
}
