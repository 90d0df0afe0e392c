package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection

/**
 * MIME types of files, guessed from their extension; "" when unknown.
 */
object MimeUtils {
    @JvmStatic
    fun getMimeType(file: File): String {
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: URLConnection.guessContentTypeFromName(file.name) ?: ""
    }
}
