// Stand-in for the MSA OAID SDK's IdSupplier: the id answers the callers read.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
