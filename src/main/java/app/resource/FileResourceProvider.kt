/*
 * Turns a File into a file-scheme URI string for the resource loader; load only wraps toUriString
 * between tracer enter and exit calls.
 */
package app.resource

import android.content.Context
import android.net.Uri

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.resource.RequestResourceProvider

import java.io.File

class FileResourceProvider : RequestResourceProvider<File> {
    /**
     * The context is never read.
     */
    override fun load(context: Context, source: File): String {
        MethodTracer.i(54511)
        val uriString = toUriString(context, source)
        MethodTracer.o(54511)
        return uriString
    }

    fun toUriString(context: Context, source: File): String {
        MethodTracer.i(54510)
        // Uri.fromFile builds a file URI from the path, and the string template takes its toString
        // form.
        val uriString = "${Uri.fromFile(source)}"
        MethodTracer.o(54510)
        return uriString
    }
}
