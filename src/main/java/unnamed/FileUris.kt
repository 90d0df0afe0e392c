package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.File

/** A local file as a content Uri of the manifest's FileProvider; null when it cannot be. */
object FileUris {
    fun toUri(file: File?): Uri? {
        if (file == null) return null
        val app = Utils.getApp()
        return runCatching { FileProvider.getUriForFile(app, IntentUtils.fileAuthority(app), file) }.getOrNull()
    }
}
