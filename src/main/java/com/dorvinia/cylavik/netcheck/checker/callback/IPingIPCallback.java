/*
 * Called when a ping finishes, with its result as a string.
 */
package com.dorvinia.cylavik.netcheck.checker.callback;

public interface IPingIPCallback {

    void pingFinish(String ping);

}
