/*
 * Holds int identifiers for two XML resources, with the type byte 0x14.
 */
package com.zentezo.seal.soofun;

public final class R$xml {
    public static int network_security_config = 0x7f140004;
    public static int permission_file_paths = 0x7f140005;

    private R$xml() {
    }
}
