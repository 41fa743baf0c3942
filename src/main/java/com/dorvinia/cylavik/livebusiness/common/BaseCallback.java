/*
 * Generic single-method callback that delivers a response of type T.
 */
package com.dorvinia.cylavik.livebusiness.common;

public interface BaseCallback<T> {

	void onResponse(T response);
}
