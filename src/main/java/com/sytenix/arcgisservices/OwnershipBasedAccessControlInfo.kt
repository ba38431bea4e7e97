package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreOwnershipBasedAccessControlInfo
import com.sytenix.internal.wrapping.WrappingFactory

/** Represents an ArcGIS service's permissions for anonymous/public users and other users. */
public class OwnershipBasedAccessControlInfo(internal val coreOwnershipBasedAccessControlInfo: CoreOwnershipBasedAccessControlInfo) {

    /** Anonymous users are allowed to delete features. */
    public val allowAnonymousToDelete: Boolean get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToDelete

    /** Anonymous users are allowed to update features. */
    public val allowAnonymousToUpdate: Boolean get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToUpdate

    /** Other users are allowed to delete features not owned by them. */
    public val allowOthersToDelete: Boolean get() = coreOwnershipBasedAccessControlInfo.allowOthersToDelete

    /** Other users are allowed to query features not owned by them. */
    public val allowOthersToQuery: Boolean get() = coreOwnershipBasedAccessControlInfo.allowOthersToQuery

    /** Other users are allowed to update features not owned by them. */
    public val allowOthersToUpdate: Boolean get() = coreOwnershipBasedAccessControlInfo.allowOthersToUpdate


    /**
     * Wraps an existing CoreOwnershipBasedAccessControlInfo through the primary constructor. Each
     * flag is read from the core object on every access rather than stored, so this class holds no
     * state of its own.
     */
    internal object Factory : WrappingFactory<CoreOwnershipBasedAccessControlInfo, OwnershipBasedAccessControlInfo> (::OwnershipBasedAccessControlInfo)
}
