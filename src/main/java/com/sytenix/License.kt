package com.sytenix

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Wraps a [CoreLicense] and exposes its expiry, extension licenses, level, status and type.
 */
public class License(internal val coreLicense: CoreLicense) {

    /** The license expiry, read from the core license once and then cached. */
    public val expiry: Instant
        get() {
            // The first read fetches the expiry from the core license and caches it. Later reads
            // return the cached value even if the core license changes.
            if (_expiry == null) {
                _expiry = coreLicense.expiry.instant
            }
            return _expiry!!
        }

    /**
     * Null means the expiry has not been read yet. It is only ever set in the getter above and is
     * never cleared.
     */
    private var _expiry: Instant? = null

    /**
     * The list of extension licenses.
     */
    public val extensions: List<ExtensionLicense>
        get() = coreLicense.extensions.convertToPublic()

    /**
     * The license level.
     */
    public val level: LicenseLevel
        get() = LicenseLevel.Factory.convertToPublic(coreLicense.licenseLevel)

    /**
     * The license status.
     */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicense.licenseStatus)

    /**
     * The license type.
     */
    public val type: LicenseType
        get() = LicenseType.Factory.convertToPublic(coreLicense.licenseType)

    /**
     * Whether the license is permanent.
     */
    public val isPermanent: Boolean
        get() = coreLicense.isPermanent

    /**
     * New wrappers are built through the License constructor. The other properties are not cached
     * and are read from the core license on each access.
     */
    public object Factory : WrappingFactory<CoreLicense, License>(::License)
}
