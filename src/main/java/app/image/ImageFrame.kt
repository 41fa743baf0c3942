package app.image

import java.nio.ByteBuffer

/**
 * One camera frame: its pixel bytes (NV21, as BitmapUtils reads them), size and rotation in degrees.
 */
class ImageFrame(val buffer: ByteBuffer, val width: Int, val height: Int, val rotation: Int)
