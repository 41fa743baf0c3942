/*
 * Converts a Uri to its string form with toString; load simply delegates to toUriString between
 * tracer calls.
 */
package app.resource

import android.content.Context
import android.net.Uri

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.resource.RequestResourceProvider

class UriResourceProvider : RequestResourceProvider<Uri> {
    /**
     * toUriString never reads the context.
     */
    override fun load(context: Context, source: Uri): String {
        MethodTracer.i(54515)
        val uriString = toUriString(context, source)
        MethodTracer.o(54515)
        return uriString
    }

    fun toUriString(context: Context, source: Uri): String {
        MethodTracer.i(54514)
        val uriString = source.toString()
        MethodTracer.o(54514)
        return uriString
    }
}
