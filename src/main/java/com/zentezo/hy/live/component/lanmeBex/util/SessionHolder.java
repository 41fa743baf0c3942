/*
 * Holds one process-wide session key in a lazily created singleton. The key stays null until
 * setSessionKey is called.
 */
package com.zentezo.hy.live.component.lanmeBex.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SessionHolder {
    public static SessionHolder instance;

    public static SessionHolder getInstance() {
        MethodTracer.i(16690);
        // The null check is repeated while holding the class lock, so two callers racing on the
        // first call do not each build an instance.
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        MethodTracer.o(16690);
        return instance;
    }

    public String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
