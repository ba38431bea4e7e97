package com.sytenix.data

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreShapefileInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a shapefile's info.
 */
public class ShapefileInfo(internal val coreShapefileInfo: CoreShapefileInfo) {

    /**
     * The thumbnail is converted once from the core and kept. If the core has none, it stays null
     * and is looked up again on each read.
     */
    private var _thumbnail: BitmapDrawable? = null

    /**
     * The copyright text for the shapefile.
     */
    public val copyrightText: String
        get() = coreShapefileInfo.copyrightText

    /**
     * The credits for the shapefile.
     */
    public val credits: String
        get() = coreShapefileInfo.credits

    /**
     * The description of the shapefile.
     */
    public val description: String
        get() = coreShapefileInfo.description

    /**
     * The summary of the shapefile.
     */
    public val summary: String
        get() = coreShapefileInfo.summary

    /**
     * The list of tags for the shapefile.
     */
    public val tags: List<String>
        get() = coreShapefileInfo.tags.convertToPublic()

    /**
     * The thumbnail for the shapefile.
     */
    public val thumbnail: BitmapDrawable?
        get() {
            var drawable = _thumbnail
            if (drawable == null) {
                // The safe call gives null when the core has no thumbnail, instead of attempting a
                // conversion.
                drawable = coreShapefileInfo.thumbnail?.bitmapDrawable
                _thumbnail = drawable
            }
            return drawable
        }

    internal object Factory :
        WrappingFactory<CoreShapefileInfo, ShapefileInfo>(::ShapefileInfo)
}
