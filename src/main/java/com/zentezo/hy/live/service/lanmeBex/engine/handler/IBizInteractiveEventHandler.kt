/*
 * Gives empty default bodies for the video size, first remote frame and speaker volume callbacks,
 * so implementers override only the ones they use.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.handler

import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import audio.interactive.info.LatencyRecord

interface IBizInteractiveEventHandler : IInteractiveEventHandler {

  override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {

  }

  override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {

  }

  override fun onLIEReportVolumeOfSpeakers(speakers: MutableList<LatencyRecord>?) {


  }
}
