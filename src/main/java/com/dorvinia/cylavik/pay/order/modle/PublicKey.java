package com.dorvinia.cylavik.pay.order.modle;

/**
 * The public key pay orders are encrypted with. Empty until PayConfigLoader.loadPublicKey has
 * run.
 */
public class PublicKey {
    public static String publicKey;
}
