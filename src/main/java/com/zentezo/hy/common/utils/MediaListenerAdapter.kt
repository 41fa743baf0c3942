package com.zentezo.hy.common.utils

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.VoiceMediaListener

/**
 * MediaListener whose callbacks all do nothing (VoiceMediaListener's), so a listener overrides
 * only the events it handles.
 */
open class MediaListenerAdapter : VoiceMediaListener
