package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfo

/**
 * IdInfo contains the metadata of an ArcGIS web service resource.
 */
public sealed class IdInfo(internal val coreIdInfo: CoreIdInfo) {
    /** The unique ID of the remote resource. */
    public val id: Long?
        get() = if (coreIdInfo.id == -1L) null else coreIdInfo.id

    /** The name of the resource. */
    public val name: String
        get() = coreIdInfo.name

    /**
     * Internal: tells which subtype the core object is without exposing the core type publicly.
     */
    internal val objectType: IdInfoType
        get() = IdInfoType.Factory.convertToPublic(coreIdInfo.objectType)

    public object Factory : IdInfoFactory()
}
