// Stand-in for the device's MediaStore, which Robolectric lacks: see the class comment below.
package mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import java.io.File

/**
 * Stand-in for the device's MediaStore, which Robolectric lacks: a content provider (authority
 * "media") over the image files under one folder. A query on the images URI gives one row per
 * image, newest modified first, with the columns MediaRepository reads (the bucket is the file's
 * folder name, width and height the decoded bounds); openFile opens the file of a row id for
 * reading and writing. Registered by the tests and the start command (mediastore.MediaStoreFolder).
 */
class FolderMediaProvider(private val folder: File) : ContentProvider() {

    private class Row(val id: Long, val file: File, val options: BitmapFactory.Options)

    // Ids are positions in path order, so they stay the same while the files do
    private fun rows() = folder.walkTopDown().filter { it.isFile }.sortedBy { it.path }
        .mapIndexed { i, file ->
            Row(i + 1L, file, BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { o -> file.inputStream().use { BitmapFactory.decodeStream(it, null, o) } })
        }
        .filter { it.options.outMimeType != null }.toList()

    override fun onCreate() = true

    /**
     * Unlike MediaStore, this ignores projection, selection, arguments and sort order, always
     * giving every image with all seven columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = arrayOf(Media._ID, Media.WIDTH, Media.HEIGHT, Media.TITLE, Media.MIME_TYPE,
            Media.SIZE, Media.BUCKET_DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        for (row in rows().sortedByDescending { it.file.lastModified() }) {
            cursor.addRow(arrayOf<Any>(row.id, row.options.outWidth, row.options.outHeight,
                row.file.nameWithoutExtension, row.options.outMimeType, row.file.length(),
                row.file.parentFile!!.name))
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val row = rows().firstOrNull { it.id.toString() == uri.lastPathSegment } ?: return null
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * These give null or 0 and change nothing, unlike MediaStore, which gives a MIME type and
     * inserts, deletes or updates rows.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<String>?) = 0
}
