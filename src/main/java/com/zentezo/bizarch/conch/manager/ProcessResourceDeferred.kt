/*
 * The audio job reads the play info from the context, which may still be null if nothing has
 * filled it, while the lyric and pitch jobs take an explicit non-null play info. A caller
 * therefore resolves the play info before launching the last two. Each job returns its
 * sub-manager's result as is, with no error mapping here.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchPitchResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority

/**
 * The three resource jobs of processSingleItemResources: each hands its request to the resource
 * manager's audio, lyrics or pitch manager.
 */
internal suspend fun processAudioDeferred(
    manager: ConchMusicResourceManager,
    context: ConchSongResourceContext,
    priority: TaskPriority,
    skipEnhancedDecryption: Boolean,
    onProgress: ((ConchSongResourceProgress) -> Unit)?,
    param: ConchSongResourceParam
): ConchAudioResourceResult =
    manager.audioManager.getAudioResource(context, context.songPlayInfo, priority, skipEnhancedDecryption, onProgress)

/**
 * Priority and the progress callback pass straight to the lyrics manager, and the play info comes
 * from the caller rather than from the context.
 */
internal suspend fun processLyricsDeferred(
    manager: ConchMusicResourceManager,
    context: ConchSongResourceContext,
    priority: TaskPriority,
    onProgress: ((ConchSongResourceProgress) -> Unit)?,
    param: ConchSongResourceParam,
    playInfo: ConchSongPlayInfo
): ConchLyricResourceResult = manager.lyricsManager.getLyricResource(context, playInfo, priority, onProgress)

/**
 * Same shape as the lyric job, routed to the pitch manager.
 */
internal suspend fun processPitchDeferred(
    manager: ConchMusicResourceManager,
    context: ConchSongResourceContext,
    priority: TaskPriority,
    onProgress: ((ConchSongResourceProgress) -> Unit)?,
    param: ConchSongResourceParam,
    playInfo: ConchSongPlayInfo
): ConchPitchResourceResult = manager.pitchesManager.getPitchResource(context, playInfo, priority, onProgress)
