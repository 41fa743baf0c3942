// Stand-in for the face verification SDK's APICallback: the answer of one network call, a result or an error code and message.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage, T result);
}
