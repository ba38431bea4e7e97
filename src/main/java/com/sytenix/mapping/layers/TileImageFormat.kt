package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileImageFormat

/**
 * A sealed class representing the image format types supported for referencing tile images.
 */
public sealed class TileImageFormat private constructor(
    internal val coreTileImageFormat: CoreTileImageFormat
) {

    /**
     * Represents the PNG format.
     */
    public object Png : TileImageFormat(CoreTileImageFormat.PNG)

    /**
     * Represents any PNG format resulting in 8-bits gray or color with 256 color map.
     */
    public object Png8 : TileImageFormat(CoreTileImageFormat.PNG8)

    /**
     * Represents any PNG format resulting in 24-bits color or 8-bits gray.
     */
    public object Png24 : TileImageFormat(CoreTileImageFormat.PNG24)

    /**
     * Represents any PNG format resulting in 24-bits color or 8-bits gray with an alpha channel mask.
     */
    public object Png32 : TileImageFormat(CoreTileImageFormat.PNG32)

    /**
     * Represents 24-bits color or 8-bits gray with a JPEG encoding.
     */
    public object Jpg : TileImageFormat(CoreTileImageFormat.JPG)

    /**
     * Indicates that the tile cache has mixed JPEG and PNG images.
     */
    public object Mixed : TileImageFormat(CoreTileImageFormat.MIXED)

    /**
     * Represents LERC (Limited Error Raster Compression) format.
     */
    public object Lerc : TileImageFormat(CoreTileImageFormat.LERC)

    /**
     * Represents unknown image format.
     */
    public object Unknown : TileImageFormat(CoreTileImageFormat.UNKNOWN)

    internal object Factory {
        /**
         * This `when` has no else branch, so a new CoreTileImageFormat constant fails compilation
         * until it gets a mapping here.
         */
        fun convertToPublic(coreTileImageFormat: CoreTileImageFormat): TileImageFormat =
            when (coreTileImageFormat) {
                // Each core constant maps to one shared singleton, so `==` and identity checks
                // agree for formats.
                CoreTileImageFormat.PNG -> Png
                CoreTileImageFormat.PNG8 -> Png8
                CoreTileImageFormat.PNG24 -> Png24
                CoreTileImageFormat.PNG32 -> Png32
                CoreTileImageFormat.JPG -> Jpg
                CoreTileImageFormat.MIXED -> Mixed
                CoreTileImageFormat.LERC -> Lerc
                // UNKNOWN maps to a real object rather than null, so convertToPublic always
                // returns a non-null format.
                CoreTileImageFormat.UNKNOWN -> Unknown
            }
    }
}
