/*
 * Base for push payloads: the constructor parses the raw body once through the subclass's parse
 * and keeps the result in valid, which isValid logs and returns.
 */
package com.dorvinia.cylavik.itnet.network;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import net.renvotor.NetEventLog;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractPushModel implements IPushInterface {
    public final boolean valid;

    public AbstractPushModel(@NotNull byte[] pushBody) {
        // parse runs before the subclass's field initializers and constructor body, so it cannot
        // rely on subclass fields set there.
        this.valid = parse(pushBody);
    }

    @Override
    public boolean isValid() {
        MethodTracer.i(73291);
        NetEventLog log = NetEventLog.INSTANCE;
        log.logInfo(log.getLogger(), "PushManager isValid   " + valid + ":  ,OPHopperModel: " + toString());
        MethodTracer.o(73291);
        return valid;
    }

    public abstract boolean parse(byte[] data);
}
