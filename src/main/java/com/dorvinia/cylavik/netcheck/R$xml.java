/*
 * Holds two int identifiers for XML resources; no instances can be made.
 */
package com.dorvinia.cylavik.netcheck;

public final class R$xml {
    public static int permission_file_paths = 2132017157;

    public static int network_security_config = 2132017156;

    private R$xml() {
    }
}
