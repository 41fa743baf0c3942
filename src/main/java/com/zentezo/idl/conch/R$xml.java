/*
 * Holds the int identifier of the single XML resource, network_security_config.
 */
package com.zentezo.idl.conch;

public final class R$xml {

    /**拒绝外部实例化*/
    private R$xml() {
    }

    public static int network_security_config = 2132017156;

}
