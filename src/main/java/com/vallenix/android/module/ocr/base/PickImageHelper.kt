/*
 * Lets the user choose an image from the device gallery and returns its file path and decoded
 * bitmap. pickImage first requests permission to read media images. Only when that is granted does
 * it launch a pick intent through the given launcher; otherwise it shows a toast. The result
 * handler stops at the first failed check: a cancelled or empty result, no resolvable file or an
 * invalid path, a video MIME type, or a bitmap that cannot be decoded. A toast is shown for every
 * failure except the first, so succ runs only for a decoded image.
 */
package com.vallenix.android.module.ocr.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import unnamed.LogHolder
import unnamed.MimeUtils
import unnamed.PathUtils
import unnamed.PermissionRequester
import unnamed.ResultLauncher

object PickImageHelper {

    fun pickImage(context: Context, resultLauncher: ResultLauncher, succ: (String, Bitmap) -> Unit) {
        PermissionRequester.with(context).permission(Manifest.permission.READ_MEDIA_IMAGES).request {
            if (it) realPickImage(resultLauncher, succ) else ToastUtils.showShort("请允许权限申请")
        }
    }

    private fun realPickImage(resultLauncher: ResultLauncher, succ: (String, Bitmap) -> Unit) {
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            // Launching throws ActivityNotFoundException when no installed activity handles
            // ACTION_PICK, and that case gets its own toast.
            try {
                resultLauncher.launch(this) { result: ActivityResult ->
                    if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                        return@launch
                    }
                    val file = UriUtils.uri2File(result.data!!.data)
                    if (file == null || PathUtils.isInvalidPath(file.absolutePath)) {
                        // Inside apply, this is the pick intent, so the intent is what gets
                        // logged.
                        LogHolder.logger.debug("null file {}", this)
                        ToastUtils.showShort("无法打开文件")
                        return@launch
                    }
                    // Only a video MIME prefix is rejected here; any other file that fails to
                    // decode is caught by the null-bitmap check below.
                    if (MimeUtils.getMimeType(file).startsWith("video")) {
                        LogHolder.logger.debug("video file {}", this)
                        ToastUtils.showShort("不支持视频格式")
                        return@launch
                    }
                    // The file is decoded at full size with default options.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    if (bitmap == null) {
                        LogHolder.logger.debug("null bitmap {}", this)
                        ToastUtils.showShort("加载图片失败")
                        return@launch
                    }
                    succ.invoke(file.absolutePath, bitmap)
                }
            } catch (ex: ActivityNotFoundException) {
                ToastUtils.showShort("系统不支持选择图片")
            }
        }
    }

}
