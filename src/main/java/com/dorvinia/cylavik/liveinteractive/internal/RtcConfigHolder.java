/*
 * Guards a single ChannelConfig behind this object's lock: each setter writes one field,
 * resetSettings calls the config's reset, and getSettings returns the result of copy() taken under
 * the same lock.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.ChannelConfig;

public class RtcConfigHolder {
  public ChannelConfig settings = new ChannelConfig();

  public synchronized ChannelConfig getSettings() {
    MethodTracer.i(67789);
    ChannelConfig result = settings.copy();
    MethodTracer.o(67789);
    return result;
  }

  public synchronized void resetSettings() {
    MethodTracer.i(67788);
    settings.reset();
    MethodTracer.o(67788);
  }

  public synchronized void setChannelName(String newName) {
    settings.channelName = newName;
  }

  public synchronized void setUserName(String newName) {
    settings.userName = newName;
  }

  public synchronized void setVideoEnabled(boolean enable) {
    settings.videoEnabled = enable;
  }

  public synchronized void setToken(String token) {
    settings.token = token;
  }

  public synchronized void setRole(BaseRoleType role) {
    settings.role = role;
  }
}
