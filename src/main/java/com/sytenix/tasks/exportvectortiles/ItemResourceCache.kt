package com.sytenix.tasks.exportvectortiles

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreItemResourceCache
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.LocalItem

/**
 * An ItemResourceCache is a local item representing a set of item resources (including vector tile styles resources) that have
 * been exported for a certain part of an ArcGIS portal item, usually from an ExportVectorTilesTask.
 *
 * @param coreItemResourceCache The core implementation.
 */
public class ItemResourceCache internal constructor(
    internal val coreItemResourceCache: CoreItemResourceCache
) : Loadable by LoadableImplWithCore(coreItemResourceCache){

    /**
     * Creates an ItemResourceCache from a local path.
     *
     * @param path The path to the local ItemResourceCache.
     */
    public constructor(path: String) : this(CoreItemResourceCache(path))

    /**
     * The item representing the exported vector tile style.
     */
    public val item: LocalItem
        get() = _item
            ?: LocalItem.Factory.convertToPublic(coreItemResourceCache.item)!!
                .also { _item = it }

    /**
     * Null until item is first read. The getter then stores the converted LocalItem, so later
     * reads return the same instance instead of converting coreItemResourceCache.item again.
     */
    private var _item: LocalItem? = null

    /**
     * The path to the local ItemResourceCache.
     */
    public val path: String?
        get() = coreItemResourceCache.path

    /**@suppress*/
    public object Factory :
        WrappingFactory<CoreItemResourceCache, ItemResourceCache>(::ItemResourceCache)
}
