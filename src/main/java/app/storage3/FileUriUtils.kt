package app.storage3

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.common.AppContextHolder
import java.io.File

/**
 * Uris for the app's own files. Content uris come from the app's FileProvider, whose authority is
 * the package name + ".fileprovider".
 */
object FileUriUtils {

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    @JvmStatic
    fun getUriForFile(file: File): Uri {
        return getUriForFile(AppContextHolder.getContext(), file)
    }

    /**
     * A uri other apps can open: a content uri from Android N on, where file uris may not leave the
     * app, and a plain file uri before.
     */
    @JvmStatic
    fun fromFile(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getUriForFile(file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * The camera capture target: the same uri as [fromFile].
     */
    @JvmStatic
    fun getUri(file: File): Uri = fromFile(file)
}
