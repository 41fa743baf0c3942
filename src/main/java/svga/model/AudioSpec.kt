/*
 * Copies one SVGA audio entry's key and timing, with missing numbers defaulting to 0; the two
 * offsets are mutable and start null.
 */
package svga.model

import com.opensource.svgaplayer.proto.AudioEntity

class AudioSpec(audioItem: AudioEntity) {
    val audioKey: String? = audioItem.audioKey
    val startFrame = audioItem.startFrame ?: 0
    val endFrame = audioItem.endFrame ?: 0
    val startTime = audioItem.startTime ?: 0
    val totalTime = audioItem.totalTime ?: 0
    var startOffset: Int? = null
    var endOffset: Int? = null
}
