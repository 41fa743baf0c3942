// Stand-in for the MSA OAID SDK's IIdentifierListener: the callback the callers implement.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
