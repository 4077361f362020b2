/*
 * Carries one image between screens as a Parcelable. writeToParcel and CREATOR must read and write
 * the same seven fields in the same order.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of the device's MediaStore, as MediaRepository reads it.
 */
class MediaImage(
    val title: String,
    val uri: String,
    val width: Long,
    val height: Long,
    val size: Long,
    val mimeType: String,
    val bucketName: String
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Order: title, uri, width, height, size, mimeType, bucketName; a change here needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(uri)
        writeLong(width)
        writeLong(height)
        writeLong(size)
        writeString(mimeType)
        writeString(bucketName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaImage> = object : Parcelable.Creator<MediaImage> {

            // The `!!` throws if a parcel holds a null string where a field is expected.
            override fun createFromParcel(parcel: Parcel) = MediaImage(
                parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MediaImage?> = arrayOfNulls(size)
        }
    }
}
