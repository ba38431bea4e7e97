package com.sytenix.mapping

import com.sytenix.internal.jni.CoreExpirationType

/**
 * Specifies the type of expiration behavior.
 */
public sealed class ExpirationType(internal val coreExpirationType: CoreExpirationType) {
    /**
     * Allows access after the expiration date.
     */
    public object AllowExpiredAccess : ExpirationType(CoreExpirationType.ALLOWEXPIREDACCESS)

    /**
     * Prevents access after the expiration date.
     */
    public object PreventExpiredAccess : ExpirationType(CoreExpirationType.PREVENTEXPIREDACCESS)

    internal object Factory {
        /**
         * With no else branch, a new CoreExpirationType value won't compile until it is mapped
         * here.
         */
        fun convertToPublic(coreExpirationType: CoreExpirationType): ExpirationType =
            when (coreExpirationType) {
                // Each value maps to a singleton object, so results compare by identity.
                CoreExpirationType.ALLOWEXPIREDACCESS -> AllowExpiredAccess
                CoreExpirationType.PREVENTEXPIREDACCESS -> PreventExpiredAccess
            }
    }
}
