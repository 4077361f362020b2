/*
 * Queries the device's MediaStore for images and turns each row into a MediaImage, with the most
 * recently modified first. loadAllImages is the single source of data: getGroupedFolders and
 * getImagesInFolder rerun the full query on every call and then group or filter it by bucket name.
 * When the hide-unsupported preference is on, rows whose MIME type lacks EXIF support are dropped.
 * readImageSize decodes only the image header to get its pixel dimensions.
 */
package app.images

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toUri
import com.ixnenia.graphie.R
import app.format.isExifSupported
import app.format.getResourceString
import app.media.Album
import app.media.MediaImage
import java.io.IOException

@Suppress("MemberVisibilityCanBePrivate")
object MediaRepository {

    /**
     * From Android Q the primary external volume is named explicitly; older versions use the
     * legacy external content URI.
     */
    private fun getMediaUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun isVisibleMime(mime: String): Boolean {
        return if (AppPreferences.isHideUnsupported()) mime.isExifSupported() else true
    }

    /**
     * Returns width then height. The result stays [0, 0] when the stream cannot be opened or an
     * IOException is thrown, and holds -1 in both slots when the stream opens but cannot be
     * decoded.
     */
    fun readImageSize(context: Context, image: MediaImage): IntArray {
        val imageSize = intArrayOf(0, 0)

        try {
            val inputStream = context.contentResolver.openInputStream(image.uri.toUri())

            val options = BitmapFactory.Options()

            // Bounds-only decoding fills outWidth and outHeight without allocating any pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, Rect(0, 0, 0, 0), options)

            imageSize[0] = options.outWidth
            imageSize[1] = options.outHeight

            inputStream?.close()

        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        return imageSize
    }

    /**
     * Each bucket becomes one Album cover from its first image. groupBy keeps the query's
     * descending date order, so that image is the most recently modified. Albums are then ordered
     * by title.
     */
    fun getGroupedFolders(context: Context): List<Album> {
        return loadAllImages(context)
            .groupBy { it.bucketName }
            .map { Album(it.key, it.value.first()) }
            .sortedWith(compareBy { it.title })
    }

    /**
     * Matches the exact bucket name, including the localized unknown-folder label given to rows
     * without one.
     */
    fun getImagesInFolder(context: Context, folder: String): List<MediaImage> {
        return loadAllImages(context)
            .filter { it.bucketName == folder }
            .toList()
    }

    fun loadAllImages(context: Context): List<MediaImage> {
        val loadedImages = mutableListOf<MediaImage>()

        val imageProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        val orderSortTemplate = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        val imageQueryCursor = context.contentResolver.query(
            getMediaUri(),
            imageProjection, null, null,
            orderSortTemplate
        )

        imageQueryCursor?.let {
            val usedIdColumn = it.getColumnIndex(MediaStore.Images.Media._ID)
            val usedTitleColumn = it.getColumnIndex(MediaStore.Images.Media.TITLE)
            val usedWidthColumn = it.getColumnIndex(MediaStore.Images.Media.WIDTH)
            val usedHeightColumn = it.getColumnIndex(MediaStore.Images.Media.HEIGHT)
            val usedSizeColumn = it.getColumnIndex(MediaStore.Images.Media.SIZE)
            val usedMimeTypeColumn = it.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
            val usedFolderColumn = it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            while (it.moveToNext()) {
                val type = it.getString(usedMimeTypeColumn)

                // Rows without a MIME type are always skipped, whatever the preference says.
                if (type == null || !isVisibleMime(type)) {
                    continue
                }
                // Each image URI is the collection URI with the row ID appended.
                var uri = Uri.withAppendedPath(getMediaUri(), it.getString(usedIdColumn))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // setRequireOriginal asks for the unredacted file, so location EXIF can be
                    // read when the media location permission is held.
                    uri = MediaStore.setRequireOriginal(uri)
                }


                // A null bucket name falls back to the localized unknown-folder string, so
                // grouping and filtering never see a null key.
                loadedImages.add(
                    MediaImage(
                        it.getString(usedTitleColumn),
                        uri.toString(),
                        it.getLong(usedWidthColumn),
                        it.getLong(usedHeightColumn),
                        it.getLong(usedSizeColumn),
                        type,
                        it.getString(usedFolderColumn) ?: getResourceString(R.string.folders_unknown)
                    )
                )
            }
            if (!it.isClosed) {
                it.close()
            }
        }

        return loadedImages
    }

}
