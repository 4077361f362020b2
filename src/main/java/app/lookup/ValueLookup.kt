package app.lookup

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.format.getResourceString

object ValueLookup {

    /********************************************************************************************/
    /************************************* Public Methods ***************************************/
    /********************************************************************************************/

    // Maps a name from the lookup table to its code as string, or "" if no entry matches
    fun findCode(value: String): String {
        // Linear search in list order: if two entries shared a name, the one listed first would
        // win.
        val code = entries().firstOrNull {
            it.second == value
        }?.first
        return code?.toString() ?: ""
    }

    // Maps a code (given as string, e.g. "65535") to its name, or "" if no entry matches
    fun findName(key: String): String {
        // parse the given string key as code
        return entries().firstOrNull {
            // A key that is not a decimal Int makes toInt throw NumberFormatException rather than
            // return "".
            it.first == key.toInt()
        }?.second ?: ""
    }

    // Creates the lookup table of codes and their names
    fun entries(): List<Pair<Int, String>> = listOf(
        ExifInterface.COLOR_SPACE_S_RGB to getResourceString(AppResources.colorSpaceSrgb),
        ExifInterface.COLOR_SPACE_UNCALIBRATED to getResourceString(AppResources.colorSpaceUncalibrated)
    )
}
