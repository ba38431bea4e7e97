package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML document node.
 *
 * This class is a subclass of [KmlContainer].
 */
public class KmlDocument : KmlContainer {
    /**
     * Create a document object.
     */
    public constructor() : this(CoreKMLDocument(), true)

    /**
     * The core instance.
     */
    internal val coreKmlDocument: CoreKMLDocument

    /**
     * The field is set before caching so a wrapper found through Factory already has its core
     * instance; public creation passes true.
     */
    internal constructor(coreKmlDocument: CoreKMLDocument, addToCache: Boolean) : super(
        coreKmlDocument
    ) {
        this.coreKmlDocument = coreKmlDocument
        if (addToCache) {
            Factory.cache(coreKmlDocument, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreKMLDocument, KmlDocument>(::KmlDocument)
}
