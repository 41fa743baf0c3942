/*
 * Builds a sprite's image key, matte key and frame list from either JSON or the protobuf entity.
 * Both constructors walk the frames in order. When a frame's first shape returns true from i(),
 * that frame's shapes are replaced with the previous frame's list, so consecutive frames can share
 * one shape list.
 */
package svga.model

import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity
import com.opensource.svgaplayer.proto.SpriteEntity

import org.json.JSONObject

class SpriteData {
    val imageKey : String?
    val matteKey: String?
    val frames: List<FrameInfo>

    constructor(obj: JSONObject) {
        // optString returns an empty string, not null, for a missing key, so these keys are never
        // null on the JSON path.
        imageKey = obj.optString("imageKey")
        matteKey = obj.optString("matteKey")
        val mFrames = mutableListOf<FrameInfo>()

        obj.optJSONArray("frames")?.let { jsonArray ->
            val length = jsonArray.length()
            if (length > 0) {
                for (i in 0 until length) {
                    jsonArray.optJSONObject(i)?.let {
                        FrameInfo(it).apply {
                            // 首个形状需要保持时，沿用上一帧的形状
                            if (shapes.isNotEmpty() && shapes.first().i() && mFrames.size > 0) {
                                shapes = mFrames.last().shapes
                            }
                        }.also(mFrames::add)
                    }
                }
            }
        }

        this.frames = mFrames.toList()
    }

    constructor(obj:SpriteEntity) {
        imageKey = obj.imageKey
        matteKey = obj.matteKey
        // Tracks the previous frame's final shapes; it is null for the first frame, so that frame
        // keeps its own shapes.
        var lastShapeVec:List<SVGAVideoShapeEntity>? = null
        // A null frame list in the entity gives an empty list.
        frames = obj.frames?.map {
            FrameInfo(it).apply {
                val previousShapes = lastShapeVec
                if (shapes.isNotEmpty() && shapes.first().i() && previousShapes != null) {
                    shapes = previousShapes
                }
                lastShapeVec = shapes
            }
        }?: emptyList()
    }
}
