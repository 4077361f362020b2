/*
 * Groups a titled list of ConfiguratorData entries for kotlinx.serialization or Android Parcel
 * transport. Parcelling writes the title, then the entry count, then each entry inline, and
 * CREATOR reads them back in that same order.
 */
package com.ixnenia.skape.configurator.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ConfiguratorDataSet(
    val title: String,
    val data: List<ConfiguratorData>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(data.size)

        // Entries are written through ConfiguratorData's own writeToParcel with no class header,
        // so two entries produce the title, the count 2, and then eight strings.
        data.forEach { it.writeToParcel(this, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfiguratorDataSet> = object : Parcelable.Creator<ConfiguratorDataSet> {

            override fun createFromParcel(parcel: Parcel): ConfiguratorDataSet {
                return ConfiguratorDataSet(
                    parcel.readString()!!,
                    mutableListOf<ConfiguratorData>().apply {
                        // The count read first decides how many entries are decoded, and a count
                        // of zero gives an empty list.
                        repeat(parcel.readInt()) {
                            add(ConfiguratorData.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ConfiguratorDataSet?> {
                return arrayOfNulls(size)
            }

        }

    }
}
