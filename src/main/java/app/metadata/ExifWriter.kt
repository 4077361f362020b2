package app.metadata

import android.annotation.TargetApi
import android.app.Activity
import android.app.RecoverableSecurityException
import android.os.ParcelFileDescriptor
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import tags.TagRepository
import app.format.clearGpsRefs
import app.format.clearResolution
import app.format.isSupportedImageType
import app.format.setLatitude
import app.format.setLongitude
import app.lookup.ValueLookup
import app.media.MediaImage
import app.metadata.ExifWriter.ExifResult.*
import com.ixnenia.skape.configurator.data.ConfiguratorDataSet
import java.io.IOException

/**
 * Object for writing EXIF data.
 *
 * This object is used for clearing and writing EXIF data.
 */
@TargetApi(android.os.Build.VERSION_CODES.Q)
object ExifWriter {

    /**
     * Enum used for storing result of metadata writing.
     *
     * Applied when all work will be done.
     */
    enum class ExifResult {

        //region Result

        /**
         * Used in successful result of metadata writing.
         */
        SUCCESS,

        /**
         * Used in case if the writing of EXIF data has failed.
         */
        ERROR,

        //endregion

        //region Specified results

        /**
         * Used in case if there are no configured tags to write.
         */
        ERROR_CONFIGURATOR_EMPTY,

        /**
         * Used in case if SD card is broken or unavailable.
         */
        ERROR_SD_CARD,

        /**
         * Used in case if the given image has an unsupported type.
         */
        ERROR_MIME_TYPE,

        ERROR_LOCATION_CLIENT,

        //endregion

        //region Tentative

        /**
         * Used in case if the user is asked for write access before EXIF data can be changed.
         */
        TENTATIVE

        //endregion
    }

    //region Private methods

    private fun writeExifTag(exif: ExifInterface, tag: String, value: String) {
        // Tags that need conversion get their own branch. Any other tag is stored as the raw
        // string.
        when (tag) {
            ExifInterface.TAG_COLOR_SPACE -> {
                // Color space is stored as the code found for the displayed value.
                val intValue = ValueLookup.findCode(value)

                exif.setAttribute(tag, intValue)
            }
            ExifInterface.TAG_GPS_LATITUDE -> {
                // Values are decimal degree strings. A non-numeric value throws
                // NumberFormatException, which none of the catch blocks handle.
                exif.setLatitude(value.toDouble())
            }
            ExifInterface.TAG_GPS_LONGITUDE -> {
                exif.setLongitude(value.toDouble())
            }
            ExifInterface.TAG_GPS_ALTITUDE -> {
                // setAltitude also sets the altitude reference, so negative values mean below sea
                // level.
                exif.setAltitude(value.toDouble())
            }
            else -> {
                exif.setAttribute(tag, value)
            }
        }
    }

    //endregion

    /**
     * Clears all predefined EXIF metadata tags from given [image].
     *
     * Predefined EXIF metadata tags are the tags from [TagRepository] and additional tags,
     * such as GPS references and resolution, cleared by [ExifHelper].
     *
     * @param activity serves as context for work with [ContentResolver] and for permission requests.
     * @param image serves as source for clearing metadata.
     * @param resultListener serves for getting result of image metadata clearing.
     */
    fun clearMetadata(
            activity: Activity,
            image: MediaImage,
            resultListener: (result: ExifResult) -> Unit
    ) {
        // The type check runs before any file access, so an unsupported image never triggers a
        // permission prompt.
        if (!image.mimeType.isSupportedImageType()) {
            resultListener.invoke(ERROR_MIME_TYPE)
            return
        }

        // Catch order matters: RecoverableSecurityException extends SecurityException and has to
        // be caught first.
        var parcelDescriptor: ParcelFileDescriptor? = null
        try {
            // The "rw" mode is required because EXIF is saved back into the same file.
            val fileDescriptor = activity
                    .contentResolver
                    .openFileDescriptor(image.uri.toUri(), "rw")
                    .also { parcelDescriptor = it }
                    ?.fileDescriptor

            if (fileDescriptor != null) {
                val exifInterface = ExifInterface(fileDescriptor)

                for (tagSet in TagRepository.getTagSets()) {
                    for (tag in tagSet.data) {
                        // Setting null removes the attribute.
                        exifInterface.setAttribute(tag.tag, null)
                    }
                }

                // GPS references and resolution sit outside the tag sets, so they are cleared
                // separately.
                exifInterface.clearGpsRefs()
                exifInterface.clearResolution()

                exifInterface.saveAttributes()
                // SUCCESS is reported only if the call above returns without throwing.
                resultListener.invoke(SUCCESS)
            } else {
                //FileDescriptor is broken, for some reason.
                resultListener.invoke(ERROR)
            }
        } catch (securityException: RecoverableSecurityException) {
            // On Q and later, changing media owned by another app throws this exception, and the
            // user is asked for access. Request code 102 marks clearing, apart from 100 and 101
            // used by writeMetadata.
            ActivityCompat.startIntentSenderForResult(activity, securityException.userAction.actionIntent.intentSender, 102, null, 0, 0, 0, null)

            // TENTATIVE means nothing has been changed yet.
            resultListener.invoke(TENTATIVE)
        } catch (exception: SecurityException) {
            // Any other SecurityException is reported as ERROR_SD_CARD.
            resultListener.invoke(ERROR_SD_CARD)
        } catch (exception: IOException) {
            // Reading or saving EXIF data has failed.
            resultListener.invoke(ERROR)
        } finally {
            parcelDescriptor?.close()
        }
    }

    /**
     * Writes list of configured EXIF metadata tags to given [image].
     *
     * @param activity serves as context for work with [ContentResolver].
     * @param image serves as source for image to which metadata will apply.
     * @param tagsList serves as source of EXIF tags that will applied.
     * @param resultListener serves for getting result of image metadata writing.
     */
    fun writeMetadata(
            activity: Activity,
            image: MediaImage,
            tagsList: List<ConfiguratorDataSet>,
            resultListener: (result: ExifResult) -> Unit
    ) {
        var parcelDescriptor: ParcelFileDescriptor? = null
        try {
            if (!image.mimeType.isSupportedImageType()) {
                resultListener.invoke(ERROR_MIME_TYPE)
                return
            }

            // Reported as empty only when neither the given sets nor the additional values hold
            // anything.
            if (!TagRepository.hasValues(tagsList) && !TagRepository.hasAdditionalValues()) {
                resultListener.invoke(ERROR_CONFIGURATOR_EMPTY)
                return
            }

            val fileDescriptor = activity
                    .contentResolver
                    .openFileDescriptor(image.uri.toUri(), "rw")
                    .also { parcelDescriptor = it }
                    ?.fileDescriptor

            if (fileDescriptor != null) {
                val exifInterface = ExifInterface(fileDescriptor)

                for (tagSet in tagsList) {
                    for (tag in tagSet.data) {
                        // Empty values are skipped, so a blank field leaves the existing tag as it
                        // is instead of clearing it.
                        if (tag.value.isNotEmpty()) {
                            writeExifTag(exifInterface, tag.tag, tag.value)
                        }
                    }
                }

                exifInterface.saveAttributes()
                resultListener.invoke(SUCCESS)
            } else {
                //FileDescriptor is broken, for some reason.
                resultListener.invoke(ERROR)
            }
        } catch (securityException: RecoverableSecurityException) {
            // Uses 100 when the given sets hold values and 101 when only additional values do.
            ActivityCompat.startIntentSenderForResult(activity, securityException.userAction.actionIntent.intentSender,
                    if (TagRepository.hasValues(tagsList)) 100 else 101, null, 0, 0, 0, null)

            resultListener.invoke(TENTATIVE)
        } catch (exception: SecurityException) {
            // SD card is broken, for some reason.
            resultListener.invoke(ERROR_SD_CARD)
        } catch (exception: IOException) {
            // Reading or saving EXIF data has failed.
            resultListener.invoke(ERROR)
        } finally {
            parcelDescriptor?.close()
        }
    }

}
