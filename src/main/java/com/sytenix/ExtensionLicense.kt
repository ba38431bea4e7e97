package com.sytenix

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreExtensionLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/** This class represents an extension license which may have expired, be valid or be invalid. */
public class ExtensionLicense(internal val coreExtensionLicense: CoreExtensionLicense) {

    /** The license expiry, read from the core license once and then cached. */
    public val expiry: Instant
        get() {
            // The expiry is read from the core license only on first access. After that the cached
            // Instant is returned, so later changes on the core side are not seen.
            if (_expiry == null) {
                _expiry = coreExtensionLicense.expiry.instant
            }
            // _expiry is assigned just above and never set back to null, so this !! does not
            // throw.
            return _expiry!!
        }
    private var _expiry: Instant? = null

    /**
     * The license name.
     */
    public val name: String
        get() = coreExtensionLicense.name

    /**
     * The license status.
     */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreExtensionLicense.licenseStatus)

    /**
     * Whether the license is permanent.
     */
    public val isPermanent: Boolean
        get() = coreExtensionLicense.isPermanent

    /**
     * New wrappers are built through the ExtensionLicense constructor.
     */
    public object Factory :
        WrappingFactory<CoreExtensionLicense, ExtensionLicense>(::ExtensionLicense)
}
