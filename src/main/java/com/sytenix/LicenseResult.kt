package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * LicenseResult holds the status of the license and of each licensed extension.
 *
 **/
public class LicenseResult internal constructor(internal val coreLicenseResult: CoreLicenseResult) {

    /**
     * Set only by the extensionsStatus getter on first read.
     */
    private lateinit var _extensionsStatus: MutableDictionaryImpl<String, LicenseStatus>

    /*
     * A status for each licensed extension (Module).
     */
    public val extensionsStatus: Map<String, LicenseStatus>
        get() {
            // Converted from the core result once, then the cached map is returned on every later
            // read.
            if (!this::_extensionsStatus.isInitialized) {
                _extensionsStatus = coreLicenseResult.extensionsStatus.convertToPublic()
            }
            return _extensionsStatus
        }

    /**
     * The [LicenseStatus] describes the status of the ArcGIS Maps SDK for Kotlin license.
     * The status is described in more detail within the [LicenseStatus].
     */
    public val licenseStatus: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicenseResult.licenseStatus)

    /**
     * Wraps an existing core result as a LicenseResult.
     */
    public object Factory : WrappingFactory<CoreLicenseResult, LicenseResult>(::LicenseResult)
}
