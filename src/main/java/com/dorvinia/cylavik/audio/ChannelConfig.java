/*
 * Mutable per-channel state: whether it is active, the role, channel name, token, status, user
 * name and video flag. reset restores the initial values, and copy or clone make a field-by-field
 * duplicate.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ChannelConfig {
    public boolean active = false;
    public BaseRoleType role = BaseRoleType.broadcaster;
    public String channelName = "";
    public String token = "";
    public String status = "unknow";
    public String userName = "";
    public boolean videoEnabled = false;

    /**
     * Copies field by field. The String fields are immutable, so sharing them does not tie the
     * copy to this object.
     */
    public ChannelConfig copy() {
        MethodTracer.i(85120);
        ChannelConfig copy = new ChannelConfig();
        copy.active = this.active;
        copy.role = this.role;
        copy.channelName = this.channelName;
        copy.token = this.token;
        copy.status = this.status;
        copy.userName = this.userName;
        copy.videoEnabled = this.videoEnabled;
        MethodTracer.o(85120);
        return copy;
    }

    /**
     * The values here match the field initialisers, so a reset object equals a new one field for
     * field. Keep the two in step when adding fields.
     */
    public void reset() {
        active = false;
        role = BaseRoleType.broadcaster;
        channelName = "";
        token = "";
        status = "unknow";
        userName = "";
        videoEnabled = false;
    }

    @Override
    public Object clone() {
        MethodTracer.i(85121);
        ChannelConfig copy = copy();
        MethodTracer.o(85121);
        return copy;
    }
}
