package com.sytenix.tasks.offlinemaptask

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreOfflineMapItemInfo
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains metadata for the item that is used by the map item to describe its properties.
 */
public class OfflineMapItemInfo(internal val coreOfflineMapItemInfo: CoreOfflineMapItemInfo) {

    /**
     * Wraps a freshly created, empty core item info.
     */
    public constructor() : this(CoreOfflineMapItemInfo())

    /**
     * Information regarding access to the item.
     */
    public var accessInformation: String
        get() = coreOfflineMapItemInfo.accessInformation
        set(value) {
            coreOfflineMapItemInfo.accessInformation = value
        }

    /**
     * A detailed description of the item.
     */
    public var description: String
        get() = coreOfflineMapItemInfo.description
        set(value) {
            coreOfflineMapItemInfo.description = value
        }

    /**
     * A short textual description of the item.
     */
    public var snippet: String
        get() = coreOfflineMapItemInfo.snippet
        set(value) {
            coreOfflineMapItemInfo.snippet = value
        }

    /**
     * A list of words associated with the item to aid in searching.
     */
    public val tags: List<String>
        get() {
            // Converted once on first read. Later reads return the same wrapper list.
            if (!::_tags.isInitialized) {
                _tags = coreOfflineMapItemInfo.tags.convertToPublic<String>()
            }
            return _tags
        }
    private lateinit var _tags: MutableListImpl<String>

    /**
     * The terms of use for geographical content.
     */
    public var termsOfUse: String
        get() = coreOfflineMapItemInfo.termsOfUse
        set(value) {
            coreOfflineMapItemInfo.termsOfUse = value
        }

    /**
     * A thumbnail for the item.
     */
    public var thumbnail: BitmapDrawable?
        get() = _thumbnail
            ?: run {
                // Caches the converted drawable on first read. A null core thumbnail is not
                // cached, so the core object is asked again each time.
                coreOfflineMapItemInfo.thumbnail?.bitmapDrawable.also { _thumbnail = it }
            }
        set(value) {
            // Caches the given drawable first, so the getter returns this same instance rather
            // than converting from the core image.
            _thumbnail = value
            // Setting null clears both the cache and the core thumbnail.
            coreOfflineMapItemInfo.thumbnail = value?.coreImage
        }
    private var _thumbnail: BitmapDrawable? = null

    /**
     * The title of the item.
     */
    public var title: String
        get() = coreOfflineMapItemInfo.title
        set(value) {
            coreOfflineMapItemInfo.title = value
        }

    internal object Factory :
        WrappingFactory<CoreOfflineMapItemInfo, OfflineMapItemInfo>(::OfflineMapItemInfo)
}
