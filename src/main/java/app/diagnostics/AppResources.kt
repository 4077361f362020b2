/*
 * Lists the string resource ids of the image details in one place, so the sections and formatters
 * share them. The ids come in groups: section titles, row names, then the texts that go inside
 * values.
 */
package app.diagnostics

import com.ixnenia.graphie.R

/**
 * String ids of the image details: section titles, row names, units and values.
 */
object AppResources {
    /**
     * Section titles, each used as an ImageGroup's groupId and resolved to a card title by
     * ImageAdapter.
     */
    val sectionFile = R.string.details_section_file
    val sectionCamera = R.string.details_section_camera
    val sectionImage = R.string.details_section_image
    val sectionDevice = R.string.details_section_device
    val sectionLocation = R.string.details_section_location

    /**
     * Row names, each used as an ImageInfo's code, and shown before the colon of its row.
     */
    val title = R.string.details_title
    val dateTaken = R.string.details_date_taken
    val fileSize = R.string.details_file_size
    val type = R.string.details_type
    val iso = R.string.details_iso
    val fNumber = R.string.details_f_number
    val exposureTime = R.string.details_exposure_time
    val focalLength = R.string.details_focal_length
    val dimensions = R.string.details_dimensions
    val megapixels = R.string.details_megapixels
    val xResolution = R.string.details_x_resolution
    val yResolution = R.string.details_y_resolution
    val colorSpace = R.string.details_color_space
    val make = R.string.details_make
    val model = R.string.details_model
    val altitude = R.string.details_altitude
    val latitudeRef = R.string.details_latitude_ref
    val longitudeRef = R.string.details_longitude_ref
    val latitude = R.string.details_latitude
    val longitude = R.string.details_longitude

    /**
     * Units, directions and colour space names are parts of values, not row names.
     */
    val unitMillimeter = R.string.details_unit_millimeter
    val unitSecond = R.string.details_unit_second
    val unitMegapixels = R.string.details_unit_megapixels
    val unitInch = R.string.details_unit_inch
    val unitCentimeter = R.string.details_unit_centimeter
    val directionNorth = R.string.details_direction_north
    val directionSouth = R.string.details_direction_south
    val directionEast = R.string.details_direction_east
    val directionWest = R.string.details_direction_west
    val colorSpaceSrgb = R.string.details_color_space_srgb
    val colorSpaceUncalibrated = R.string.details_color_space_uncalibrated
}
