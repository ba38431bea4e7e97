package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCoordinateFormatter

/**
 * CoordinateFormatter class converts between Points and GARS, GEOREF, Latitude Longitude, MGRS, USNG or UTM coordinate strings.
 */
public object CoordinateFormatter {
    /**
     * Tries to parse the given Global Area Reference System string to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromGarsOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        garsConversionMode: GarsConversionMode
    ): Point? = runCatching {
        // The !! turns a null result from the core into an exception, which runCatching catches
        // like any core failure, so callers only ever see a Point or null. A null spatialReference
        // is passed on to the core as null.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromGARS(
                coordinates,
                spatialReference?.coreSpatialReference,
                garsConversionMode.coreGarsConversionMode
            )
        )!!
    }.getOrNull()

    /**
     * Tries to parse the given Global Reference to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromGeoRefOrNull(
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = runCatching {
        // As in fromGarsOrNull, a core exception or a null result both become null instead of
        // being thrown.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromGeoRef(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    }.getOrNull()

    /**
     * Tries to parse the given latitude longitude string to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromLatitudeLongitudeOrNull(
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = runCatching {
        // As in fromGarsOrNull, a core exception or a null result both become null instead of
        // being thrown.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromLatitudeLongitude(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    }.getOrNull()

    /**
     * Tries to parse the given Military Grid Reference System string to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromMgrsOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        mgrsConversionMode: MgrsConversionMode
    ): Point? = runCatching {
        // As in fromGarsOrNull, a core exception or a null result both become null instead of
        // being thrown.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromMGRS(
                coordinates,
                spatialReference?.coreSpatialReference,
                mgrsConversionMode.coreMgrsConversionMode
            )
        )!!
    }.getOrNull()

    /**
     * Tries to parse the given US National Grid string to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromUsngOrNull(
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? = runCatching {
        // As in fromGarsOrNull, a core exception or a null result both become null instead of
        // being thrown.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromUSNG(
                coordinates,
                spatialReference?.coreSpatialReference
            )
        )!!
    }.getOrNull()

    /**
     * Tries to parse the given Universal Transverse Mercator (UTM) coordinate string to a Point.
     * Returns null if the conversion failed.
     */
    public fun fromUtmOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        utmConversionMode: UtmConversionMode
    ): Point? = runCatching {
        // As in fromGarsOrNull, a core exception or a null result both become null instead of
        // being thrown.
        Point.Factory.convertToPublic(
            CoreCoordinateFormatter.fromUTM(
                coordinates,
                spatialReference?.coreSpatialReference,
                utmConversionMode.coreUtmConversionMode
            )
        )!!
    }.getOrNull()

    /**
     * Tries to convert the given Point to a Global Area Reference System string.
     * Returns null if the conversion failed.
     */
    public fun toGarsOrNull(point: Point): String? =
        runCatching { CoreCoordinateFormatter.toGARS(point.corePoint) }.getOrNull()

    /**
     * Tries to convert the given Point to a Global Reference (GEOREF) string.
     * Returns null if the conversion failed.
     *
     * @param point the point to be converted
     * @param precision the precision (digits) for the resulting reference string
     */
    public fun toGeoRefOrNull(point: Point, precision: Int): String? = runCatching {
        // Precision is not range-checked here. If the core rejects it by throwing, the caller gets
        // null.
        CoreCoordinateFormatter.toGeoRef(
            point.corePoint,
            precision
        )
    }.getOrNull()

    /**
     * Tries to convert the given Point to a Latitude longitude string.
     * Returns null if the conversion failed.
     *
     * @param point the point to be converted
     * @param format the Latitude Longitude format for the resulting string
     * @param decimalPlaces the number of decimal places for each coordinate component in the result
     */
    public fun toLatitudeLongitudeOrNull(point: Point, format: LatitudeLongitudeFormat, decimalPlaces: Int): String? =
        runCatching {
            // DecimalPlaces goes to the core unchecked. Any exception from the core comes back as
            // null.
            CoreCoordinateFormatter.toLatitudeLongitude(
                point.corePoint,
                format.coreLatitudeLongitudeFormat,
                decimalPlaces
            )
        }.getOrNull()

    /**
     * Tries to convert the given Point to a Military Grid Reference System string.
     * Returns null if the conversion failed.
     *
     * @param point the point to be converted
     * @param mgrsConversionMode the conversion mode for the resulting string
     * @param precision the precision (digits) for the resulting string
     * @param addSpaces add spaces or not
     */
    public fun toMgrsOrNull(
        point: Point,
        mgrsConversionMode: MgrsConversionMode,
        precision: Int,
        addSpaces: Boolean
    ): String? = runCatching {
        // Precision and the mode go to the core unchecked. A rejected value surfaces only as a
        // null result.
        CoreCoordinateFormatter.toMGRS(
            point.corePoint,
            mgrsConversionMode.coreMgrsConversionMode,
            precision,
            addSpaces
        )
    }.getOrNull()

    /**
     * Tries to convert the given Point to a US National Grid string.
     * Returns null if the conversion failed.
     *
     * @param point the point to be converted
     * @param precision the precision (digits) for the resulting string
     * @param addSpaces add spaces or not
     */
    public fun toUsngOrNull(point: Point, precision: Int, addSpaces: Boolean): String? = runCatching {
        // Precision goes to the core unchecked. Any exception from the core comes back as null.
        CoreCoordinateFormatter.toUSNG(
            point.corePoint,
            precision,
            addSpaces
        )
    }.getOrNull()

    /**
     * Tries to convert the given Point to a Universal Transverse Mercator (UTM) string.
     * Returns null if the conversion failed.
     *
     * @param point the point to be converted
     * @param utmConversionMode the conversion mode (format style) for the resulting string
     * @param addSpaces add spaces or not
     */
    public fun toUtmOrNull(point: Point, utmConversionMode: UtmConversionMode, addSpaces: Boolean): String? =
        runCatching {
            // Any exception from the core comes back as null rather than being thrown.
            CoreCoordinateFormatter.toUTM(
                point.corePoint,
                utmConversionMode.coreUtmConversionMode,
                addSpaces
            )
        }.getOrNull()
}
