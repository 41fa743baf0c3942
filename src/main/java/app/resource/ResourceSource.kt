/*
 * Holds one loosely typed source and turns it into a URI string on demand. setSource stores the
 * value and returns the same instance for chaining. resolve picks a handler by runtime type: Uri
 * or File go to their providers, a String passes through unchanged, and anything else, including
 * an unset source, gives null.
 */
package app.resource

import android.content.Context
import android.net.Uri

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import java.io.File

class ResourceSource {
    internal var source: Any? = null
    fun resolve(context: Context): String? {
        MethodTracer.i(54513)
        // The mutable property is copied into a local so the smart casts in each branch stay
        // valid.
        val result = when (val source: Any? = source) {
            is Uri -> {
                UriResourceProvider().toUriString(context, source)
            }
            is File -> {
                FileResourceProvider().toUriString(context, source)
            }
            is String -> {
                source
            }
            else -> {
                null
            }
        }
        MethodTracer.o(54513)
        return result
    }

    fun setSource(from: Any): ResourceSource {
        MethodTracer.i(54512)
        this.source = from
        MethodTracer.o(54512)
        return this
    }
}
