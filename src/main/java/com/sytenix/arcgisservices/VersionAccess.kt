package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreVersionAccess

/** Version access properties constants.
 */
public sealed class VersionAccess(internal val coreVersionAccess: CoreVersionAccess) {
    /**
     * Version access is private when the version is personal and owned by a specific user.
     */
    public object Private: VersionAccess(CoreVersionAccess.PRIVATE)

    /**
     * Version access is protected when the version has at least one other user as a collaborator and
     * is read-only to everyone else unless specified otherwise.
     */
    public object Protected : VersionAccess(CoreVersionAccess.PROTECTED)

    /**
     * Version access is public when the version is publicly available to anyone with access to the database.
     */
    public object Public : VersionAccess(CoreVersionAccess.PUBLIC)

    /**
     * Converts core values to the shared singletons. Each object's coreVersionAccess gives the
     * reverse mapping.
     */
    public object Factory {
        /**
         * Converts [CoreVersionAccess] to [VersionAccess].
         */
        public fun convertToPublic(coreVersionAccess: CoreVersionAccess): VersionAccess {
            // The when has no else branch, so the three core access levels must all be listed. A
            // new core level breaks compilation here until it is mapped.
            return when(coreVersionAccess) {
                CoreVersionAccess.PUBLIC -> Public
                CoreVersionAccess.PROTECTED -> Protected
                CoreVersionAccess.PRIVATE -> Private
            }
        }
    }
}
