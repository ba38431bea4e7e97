/*
 * Maps native local item type values onto a closed set of singleton subclasses, each holding its
 * native value so conversion works both ways. The Factory turns a native value into its matching
 * singleton, and the stored field gives the native value back, as LocalItem's type setter uses.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreLocalItemType

/**
 * The type of LocalItem.
 */
public sealed class LocalItemType(internal val coreLocalItemType: CoreLocalItemType) {

    /** Unknown item type. */
    public object Unknown : LocalItemType(CoreLocalItemType.UNKNOWN)

    /** Mobile map item. */
    public object MobileMap : LocalItemType(CoreLocalItemType.MOBILEMAP)

    /** Mobile scene item. */
    public object MobileScene : LocalItemType(CoreLocalItemType.MOBILESCENE)

    /** Mobile map package item. */
    public object MobileMapPackage : LocalItemType(CoreLocalItemType.MOBILEMAPPACKAGE)

    /** Mobile scene package item. */
    public object MobileScenePackage : LocalItemType(CoreLocalItemType.MOBILESCENEPACKAGE)

    public object Factory {
        public fun convertToPublic(coreLocalItemType: CoreLocalItemType): LocalItemType =
            when (coreLocalItemType) {
                // With no else branch, this when compiles only while it covers every native
                // constant, so each new native value needs a branch.
                CoreLocalItemType.UNKNOWN -> Unknown
                CoreLocalItemType.MOBILEMAP -> MobileMap
                CoreLocalItemType.MOBILESCENE -> MobileScene
                CoreLocalItemType.MOBILEMAPPACKAGE -> MobileMapPackage
                CoreLocalItemType.MOBILESCENEPACKAGE -> MobileScenePackage
            }
    }
}
