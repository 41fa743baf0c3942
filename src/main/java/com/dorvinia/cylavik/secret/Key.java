/*
 * Mutable holder for a public and a private key string pair; the fields are public, so the getters
 * and setters are only one of two access paths.
 */
package com.dorvinia.cylavik.secret;

/**
 * 公私钥
 */
public class Key {
    /**
     * 公钥
     */
    public String mPublicKey;
    /**
     * 秘钥
     */
    public String mPrivateKey;

    public String getPrivateKey() {
        return mPrivateKey;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public void setPrivateKey(String mPrivateKey) {
        this.mPrivateKey = mPrivateKey;
    }

    public void setPublicKey(String mPublicKey) {
        this.mPublicKey = mPublicKey;
    }
}
