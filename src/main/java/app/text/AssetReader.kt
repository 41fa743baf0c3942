/*
 * Reads a whole asset file into one string, joining lines with no separator; on an I/O error it
 * prints the stack trace and returns whatever was read before the error.
 */
package app.text

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetReader {
    fun readAsset(fileName: String,context: Context): String {
        val output = StringBuilder()
        try {
            BufferedReader(InputStreamReader(context.getAssets().open(fileName))).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    output.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return output.toString()
    }

}
