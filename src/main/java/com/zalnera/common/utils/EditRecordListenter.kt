package com.zalnera.common.utils

import android.content.Context
import com.renrerel.devkit.media.core.AudioController

/**
 * Plays a recorded voice clip: set up its path, start, pause or reset it; the callbacks go to
 * mMediaListener.
 */
class EditRecordListenter(context: Context) : AudioController(context)
