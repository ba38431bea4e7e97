package com.sytenix.raster

import com.sytenix.internal.jni.CoreMosaicMethod

/**
 * These mosaic method options specify the pixel priority settings for intersecting or overlapping rasters.
 */
public sealed class MosaicMethod(internal val coreMosaicMethod: CoreMosaicMethod) {
    /**
     * No mosaic method is specified.
     */
    public object None: MosaicMethod(CoreMosaicMethod.NONE)

    /**
     * The pixels at the center of the raster have a higher priority.
     */
    public object Center: MosaicMethod(CoreMosaicMethod.CENTER)

    /**
     * The pixel closest to the northwest corner takes precedence in determining the priority
     * of overlapping images.
     */
    public object Northwest: MosaicMethod(CoreMosaicMethod.NORTHWEST)

    /**
     * Image centers have the highest priority; the distance from the center of the image is used
     * as a value for sorting the pixels.
     */
    public object Nadir: MosaicMethod(CoreMosaicMethod.NADIR)

    /**
     * Pixels closest to a specified view point have priority.
     */
    public object Viewpoint: MosaicMethod(CoreMosaicMethod.VIEWPOINT)

    /**
     * Pixels with an attribute closest to a specified value have priority.
     */
    public object Attribute: MosaicMethod(CoreMosaicMethod.ATTRIBUTE)

    /**
     * Only pixels from selected images are used to compute the overlap area.
     */
    public object LockRaster: MosaicMethod(CoreMosaicMethod.LOCKRASTER)

    /**
     * Pixels from multiple images are separated by seamlines.
     */
    public object Seamline: MosaicMethod(CoreMosaicMethod.SEAMLINE)

    /**
     * Maps a core value back to its singleton, so results can be compared by identity, e.g.
     * convertToPublic(CoreMosaicMethod.CENTER) === Center.
     */
    internal object Factory {
        fun convertToPublic(coreMosaicMethod: CoreMosaicMethod): MosaicMethod {
            // The when has no else branch, so it must cover every CoreMosaicMethod value; adding a
            // core value without a branch here stops compilation.
            return when (coreMosaicMethod) {
                CoreMosaicMethod.NONE -> None
                CoreMosaicMethod.CENTER -> Center
                CoreMosaicMethod.NORTHWEST -> Northwest
                CoreMosaicMethod.NADIR -> Nadir
                CoreMosaicMethod.VIEWPOINT -> Viewpoint
                CoreMosaicMethod.ATTRIBUTE -> Attribute
                CoreMosaicMethod.LOCKRASTER -> LockRaster
                CoreMosaicMethod.SEAMLINE -> Seamline
            }
        }
    }
}
