package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML folder node.
 *
 * This class is a subclass of [KmlContainer].
 */
public class KmlFolder : KmlContainer {
    /**
     * Create a folder object.
     */
    public constructor() : this(CoreKMLFolder(), true)

    /**
     * The core instance.
     */
    internal val coreKmlFolder: CoreKMLFolder

    /**
     * Caching after assigning the field means Factory never hands out a folder without its core
     * instance; the public constructor passes true.
     */
    internal constructor(coreKmlFolder: CoreKMLFolder, addToCache: Boolean) : super(
        coreKmlFolder
    ) {
        this.coreKmlFolder = coreKmlFolder
        if (addToCache) {
            Factory.cache(coreKmlFolder, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreKMLFolder, KmlFolder>(::KmlFolder)
}
