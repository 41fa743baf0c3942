/*
 * Keeps a muted flag per media type and content type in a two-level map whose inner map is created
 * on the first set for a media type. Pairs that were never set read as unmuted, and
 * forEachMuteState hands every stored pair to a callback.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.util.ArrayMap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;

import java.util.Map;

public class MediaMuteTable {
  public Map<MediaType, Map<MediaContentType, Boolean>> muteStates = new ArrayMap<>();

  public void clear() {
    MethodTracer.i(68407);
    muteStates.clear();
    MethodTracer.o(68407);
  }

  public boolean isMuted(MediaType mediaType, MediaContentType mediaContentType) {
    MethodTracer.i(68408);
    if (!muteStates.containsKey(mediaType)) {
      MethodTracer.o(68408);
      return false;
    }

    if (!muteStates.get(mediaType).containsKey(mediaContentType)) {
      MethodTracer.o(68408);
      return false;
    }

    // Reached only when both keys are present, so the stored value is unboxed directly.
    boolean value = muteStates.get(mediaType).get(mediaContentType);
    MethodTracer.o(68408);
    return value;
  }

  public void setMuted(MediaType mediaType, MediaContentType mediaContentType, boolean mute) {
    MethodTracer.i(68406);
    if (muteStates.containsKey(mediaType)) {
      muteStates.get(mediaType).put(mediaContentType, mute);
    }
    else {
      Map<MediaContentType, Boolean> inner = new ArrayMap<>();
      inner.put(mediaContentType, mute);
      muteStates.put(mediaType, inner);
    }
    MethodTracer.o(68406);
  }

  /**
   * A null callback is ignored; otherwise each stored media type and content type pair is visited
   * once.
   */
  public void forEachMuteState(LoopCallback callback) {
    MethodTracer.i(68409);
    if (callback == null)
    {
      MethodTracer.o(68409);
      return;
    }

    for (MediaType mediaType : muteStates.keySet()) {
      for (MediaContentType contentType : muteStates.get(mediaType).keySet()) {
        callback.onMediaMuteState(mediaType, contentType, muteStates.get(mediaType).get(contentType));
      }
    }
    MethodTracer.o(68409);
  }

  public interface LoopCallback {
    void onMediaMuteState(MediaType mediaType, MediaContentType contentType, boolean mute);
  }
}
