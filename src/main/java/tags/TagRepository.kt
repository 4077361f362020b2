/*
 * Keeps two in-memory lists of EXIF tag sets: temporary ones rebuilt empty from the detail
 * sections, and tools ones loaded from a JSON string in the default shared preferences.
 * getConfiguratorSets must run before recordValue or recordError, because those find fields by set
 * and field title in the list it stored. saveTags writes the tools list back. buildTagList reads
 * either side, optionally narrowed to the tags an image's sections show.
 */
package tags

import androidx.core.content.edit
import androidx.exifinterface.media.ExifInterface
import androidx.preference.PreferenceManager
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.format.getResourceString
import app.media.ImageGroup
import com.ixnenia.graphie.GraphieApplication
import com.ixnenia.skape.configurator.data.ConfiguratorData
import com.ixnenia.skape.configurator.data.ConfiguratorDataSet
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The EXIF tags the configurators edit: the temporary sets of the edit-EXIF screen (strict mode)
 * and the tools configurator's sets (lenient mode), saved as JSON in the default preferences.
 */
object TagRepository {

    private const val KEY_TAGS = "KEY_TOOLS_CONFIGURATOR_TAGS"
    private val serializer = ListSerializer(ConfiguratorDataSet.serializer())

    /**
     * Only these two tags get a unit; every other field's unit is an empty string.
     */
    private val units = mapOf(
        ExifInterface.TAG_FOCAL_LENGTH to AppResources.unitMillimeter,
        ExifInterface.TAG_EXPOSURE_TIME to AppResources.unitSecond
    )

    /**
     * Both lists start empty, so recording before getConfiguratorSets finds no field and changes
     * nothing.
     */
    private var temporarySets: List<ConfiguratorDataSet> = emptyList()
    private var toolsSets: List<ConfiguratorDataSet> = emptyList()

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(GraphieApplication.getContext())

    private fun loadTags(): List<ConfiguratorDataSet> =
        preferences().getString(KEY_TAGS, null)?.let { Json.decodeFromString(serializer, it) } ?: getTagSets()

    /** One empty set per section of the details, one field per EXIF entry. */
    fun getTagSets(): List<ConfiguratorDataSet> = DiagnosticsReport.buildSections().map { group ->
        ConfiguratorDataSet(getResourceString(group.groupId), group.images.map {
            // Each field starts with an empty value. Its unit comes from the units map, so
            // TAG_FOCAL_LENGTH gets the millimetre string and TAG_EXPOSURE_TIME the second string.
            ConfiguratorData(getResourceString(it.code), it.tag, "", units[it.tag]?.let(::getResourceString) ?: "")
        })
    }

    /** Temporary sets start empty each time; the tools sets start from what was saved. */
    fun getConfiguratorSets(temporary: Boolean): List<ConfiguratorDataSet> =
        if (temporary) getTagSets().also { temporarySets = it } else loadTags().also { toolsSets = it }

    /**
     * Passed as temporary: true selects the temporary sets and false the tools sets.
     */
    fun strictMode() = true

    fun lenientMode() = false

    private fun field(set: String, field: String, temporary: Boolean) =
        (if (temporary) temporarySets else toolsSets).firstOrNull { it.title == set }?.data?.firstOrNull { it.title == field }

    fun recordValue(set: String, field: String, value: String, temporary: Boolean) {
        // Writes into the object held in the list, so a later saveTags or a temporary buildTagList
        // sees the change.
        field(set, field, temporary)?.value = value
    }

    /** A field in error writes nothing. */
    fun recordError(set: String, field: String, temporary: Boolean) {
        field(set, field, temporary)?.value = ""
    }

    fun saveTags() = preferences().edit { putString(KEY_TAGS, Json.encodeToString(serializer, toolsSets)) }

    /** The values typed into the temporary sets, or the saved ones; given the sections of an image, only the tags they show. */
    fun buildTagList(temporary: Boolean, sections: List<ImageGroup>? = null): List<ConfiguratorDataSet> {
        // The tools side reloads from preferences, so values recorded into toolsSets show up here
        // only after saveTags.
        val sets = if (temporary) temporarySets else loadTags()
        // Null sections return every set unfiltered; otherwise fields whose tag no section shows
        // are dropped, and a set may end up with no fields.
        val tags = sections?.flatMap { group -> group.images.map { it.tag } } ?: return sets
        return sets.map { set -> ConfiguratorDataSet(set.title, set.data.filter { it.tag in tags }) }
    }

    /**
     * True when any field in any set has a non-empty value; an empty list gives false.
     */
    fun hasValues(sets: List<ConfiguratorDataSet>) = sets.any { set -> set.data.any { it.value.isNotEmpty() } }

    /** The saved tools values, written when the given sets hold nothing. */
    fun hasAdditionalValues() = hasValues(loadTags())
}
