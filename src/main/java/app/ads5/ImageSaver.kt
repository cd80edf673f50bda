/*
 * Saves an input stream as a new MediaStore entry under the shared Pictures directory and returns
 * the entry's content Uri, or null when the entry cannot be created or opened. saveImage picks a
 * MIME type from the file extension and inserts a pending record into the image or video
 * collection. It then streams the bytes into that record and clears the pending flag so other apps
 * can see the file. The RELATIVE_PATH and IS_PENDING columns it relies on exist only from Android
 * 10 (API 29).
 */
package app.ads5

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

object ImageSaver {

    val directoryPictures: String = Environment.DIRECTORY_PICTURES

    /**
     * 将图片存入根目录 Pictures 下
     */
    @Suppress("SameParameterValue")
    fun saveImage(
        imageInputStream: InputStream,
        context: Context,
        imageFileName: String,
    ): Uri? {
        // 0. 获取并配置关键元数据
        val resolver = context.contentResolver

        // The extension match ignores case, so "Photo.JPG" maps to image/jpeg. An unknown
        // extension gives null, and MIME_TYPE is then left out of the record.
        val mimeType: String? = when {
            imageFileName.lowercase().endsWith(".png") -> "image/png"
            imageFileName.lowercase().endsWith(".jpg") ||
                    imageFileName.lowercase().endsWith(".jpeg") -> "image/jpeg"

            imageFileName.lowercase().endsWith(".webp") -> "image/webp"
            imageFileName.lowercase().endsWith(".gif") -> "image/gif"
            // An .mp4 name is the only case that sends the record to the video collection below
            // instead of the image collection.
            imageFileName.lowercase().endsWith(".mp4") -> "video/mp4"
            else -> null
        }

        val absolutePath = directoryPictures
        val imageCollection: Uri
        val imageDetails: ContentValues = ContentValues().apply {
            if (mimeType != null) {
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            // MediaStore date columns are in seconds, so the millisecond clock is divided by 1000.
            val currentTime = System.currentTimeMillis() / 1000
            put(MediaStore.MediaColumns.DATE_ADDED, currentTime)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime)
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            // The relative path is only the Pictures directory name, so the file lands directly in
            // Pictures with no subfolder.
            put(MediaStore.MediaColumns.RELATIVE_PATH, absolutePath)
            // With IS_PENDING set to 1, the entry stays hidden from other apps while its bytes are
            // still being written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // 1. 在 MediaStore 中插入一条新记录，并获取其 Uri
        if (imageDetails.getAsString(MediaStore.MediaColumns.MIME_TYPE) == "video/mp4") {
            imageCollection =
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            imageCollection =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }

        // insert returns null on failure. Nothing has been written at that point, so the method
        // only logs and returns null.
        val imageUri = resolver.insert(imageCollection, imageDetails)
        if (imageUri == null) {
            Log.w("ImageExt", "insert: error: uri == null")
            return null
        }

        // 2. 打开用于写入的输出流
        val imageOutputStream: OutputStream? = try {
            resolver.openOutputStream(imageUri)
        } catch (e: FileNotFoundException) {
            Log.e("ImageExt", "save: open stream error: $e")
            null
        }
        if (imageOutputStream == null) {
            return null
        }

        // use closes both streams even when copyTo throws, so the caller's input stream is always
        // closed here. An exception from the copy propagates out of saveImage instead of turning
        // into a null result.
        imageOutputStream.use { output ->
            imageInputStream.use { input ->
                // 3. 拷贝字节流 (copyTo 成功完成说明数据已完整写入)
                input.copyTo(output, 8192)

                // 4. 数据写入完毕后，更新记录以允许其他应用访问
                // 现在文件已完整，将 IS_PENDING 标记清零，表示可以被其他应用访问了
                val doneDetails = ContentValues().apply {
                    put(MediaStore.MediaColumns.IS_PENDING, 0)
                }
                resolver.update(imageUri, doneDetails, null, null)
            }
        }

        return imageUri
    }


}
