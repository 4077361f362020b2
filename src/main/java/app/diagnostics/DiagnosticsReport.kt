/*
 * Keeps one media item and its EXIF data in companion state, then gathers app, system, storage,
 * network and location sections into groups of labelled entries. Each new report overwrites that
 * shared state, so the last report built wins. toReportText renders an instance's groups as titled
 * lines. buildSections builds its own fresh sections and filters them.
 */
package app.diagnostics

import android.annotation.SuppressLint
import android.content.Context
import androidx.exifinterface.media.ExifInterface
import app.format.toExifInterface
import app.format.getResourceString
import app.media.ImageGroup
import app.media.MediaImage
import app.sections.AppInfoSection
import app.sections.LocationSection
import app.sections.NetworkSection
import app.sections.StorageSection
import app.sections.SystemInfoSection

class DiagnosticsReport(data: MediaImage) {

    companion object {
        var sourceData: MediaImage? = null
            private set
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        var exifData: ExifInterface? = null
            private set

        // Drops entries with an empty tag, then groups left without entries
        fun buildSections(): MutableList<ImageGroup> {

            // These section objects are new and separate from any report instance's fields.
            val sectionApp = AppInfoSection().section
            val sectionSystem = SystemInfoSection().section
            val sectionStorage = StorageSection().section
            val sectionNetwork = NetworkSection().section
            val sectionLocation = LocationSection().section

            sectionApp.images.removeAll { it.tag.isEmpty() }
            sectionSystem.images.removeAll { it.tag.isEmpty() }
            sectionStorage.images.removeAll { it.tag.isEmpty() }
            sectionNetwork.images.removeAll { it.tag.isEmpty() }
            sectionLocation.images.removeAll { it.tag.isEmpty() }

            val allSections: MutableList<ImageGroup> =
                mutableListOf(sectionApp, sectionSystem, sectionStorage, sectionNetwork, sectionLocation)
            // For example, if the network group is left empty after tag filtering, four groups are
            // returned.
            allSections.removeAll { it.images.isEmpty() }

            return allSections
        }
    }

    /**
     * Initializers run in declaration order, so this block sets the companion fields before the
     * section properties below are constructed.
     */
    init {
        exifData = data.toExifInterface()
        sourceData = data
    }

    private val appInfoSection = AppInfoSection()
    private val systemInfoSection = SystemInfoSection()
    private val storageSection = StorageSection()
    private val networkSection = NetworkSection()
    private val locationSection = LocationSection()

    /**
     * Unlike buildSections, nothing is filtered here; empty tags and empty groups stay in the
     * list.
     */
    fun getSections(): MutableList<ImageGroup> {
        return mutableListOf(
            appInfoSection.section,
            systemInfoSection.section,
            storageSection.section,
            networkSection.section,
            locationSection.section
        )
    }

    fun toReportText(): String {
        val report = StringBuilder()

        for ((i, group) in getSections().withIndex()) {
            // Entries with a null label are skipped, and a group with none of them adds no title.
            val relevantImageInfo = group.images.filter { it.label != null }

            if (relevantImageInfo.isNotEmpty()) {
                // Add a nice delimiter to visually separate groups
                if (i != 0)
                    report.append("\n")
                val groupTitle = "${getResourceString(group.groupId)}\n"
                report.append(groupTitle)
                for (imgInfo in relevantImageInfo) {
                    val infoLine = "${getResourceString(imgInfo.code)}: ${imgInfo.label}\n"
                    report.append(infoLine)
                }
            }
        }

        return report.toString()
    }

    /**
     * Delegates to this instance's own location section.
     */
    fun getLocation() = locationSection.getLocation()
}
