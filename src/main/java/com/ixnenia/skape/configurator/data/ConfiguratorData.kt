/*
 * Holds one titled, tagged configurable value with an optional unit. It can be serialized by
 * kotlinx.serialization or passed through an Android Parcel, and writeToParcel and CREATOR must
 * agree on the same four-string order.
 */
package com.ixnenia.skape.configurator.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ConfiguratorData(
    val title: String,
    val tag: String,
    var value: String,
    val unit: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The fields are written in the order title, tag, value, unit, and the unit is written even
     * when it is its empty default, so every parcelled object takes exactly four strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(tag)
        writeString(value)
        writeString(unit)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfiguratorData> = object : Parcelable.Creator<ConfiguratorData> {

            // Each read is non-null asserted, so a parcel with a null string in any of the four
            // slots throws instead of returning an object.
            override fun createFromParcel(parcel: Parcel): ConfiguratorData {
                return ConfiguratorData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ConfiguratorData?> {
                return arrayOfNulls(size)
            }

        }

    }
}
