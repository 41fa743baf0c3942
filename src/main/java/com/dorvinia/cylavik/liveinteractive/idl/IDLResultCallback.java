package com.dorvinia.cylavik.liveinteractive.idl;

/**
 * The outcome of one IDL dispatch request: the config string it returned, or the error code and
 * message with the id of the request that failed.
 */
public interface IDLResultCallback {
    void onResultSuccess(String config);

    void onResultFailure(int error, String errorMsg, String requestId);
}
