package httputil

import okhttp3.Response

/**
 * Helpers over OkHttp responses.
 */
object HttpUtils {

    /**
     * The body's length: Content-Length, else the total of a Content-Range ("bytes a-b/total"
     * gives b - a + 1), else -1.
     */
    @JvmStatic
    fun contentLength(response: Response): Long {
        val length = response.header("Content-Length")?.trim()?.toLongOrNull()
        if (length != null && length >= 0) {
            return length
        }
        val range = response.header("Content-Range") ?: return -1L
        val match = Regex("""bytes\s+(\d+)-(\d+)/""").find(range) ?: return -1L
        val first = match.groupValues[1].toLong()
        val last = match.groupValues[2].toLong()
        return last - first + 1
    }

    /** Closes the response's body, ignoring any failure. */
    @JvmStatic
    fun closeQuietly(response: Response) {
        try {
            response.close()
        } catch (e: Exception) {
            // ignored
        }
    }
}
