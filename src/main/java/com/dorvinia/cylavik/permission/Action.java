package com.dorvinia.cylavik.permission;

/**
 * What to do with the result of a permission request, e.g. the permissions granted or denied.
 */
public interface Action<T> {
    void onAction(T data);
}
