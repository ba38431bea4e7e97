/*
 * Converts native map source type values into one of two singleton subclasses, and back through
 * the stored field.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreMapSourceType

/**
 * The source type of a map.
 */
public sealed class MapSourceType(internal val coreMapSourceType: CoreMapSourceType) {

    /**
     * Web map.
     */
    public object Webmap : MapSourceType(CoreMapSourceType.WEBMAP)

    /**
     * Mobile map package.
     */
    public object MobileMapPackage : MapSourceType(CoreMapSourceType.MOBILEMAPPACKAGE)

    public object Factory {
        public fun convertToPublic(coreMapSourceType: CoreMapSourceType): MapSourceType =
            when (coreMapSourceType) {
                // Each native value always yields the same singleton object, so callers can
                // compare results by identity.
                CoreMapSourceType.WEBMAP -> Webmap
                CoreMapSourceType.MOBILEMAPPACKAGE -> MobileMapPackage
            }
    }
}
