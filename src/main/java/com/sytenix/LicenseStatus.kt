package com.sytenix

import com.sytenix.internal.jni.CoreLicenseStatus

/**
 * LicenseStatus describes the status of the ArcGIS Maps SDK for Kotlin license.
 *
 **/
public sealed class LicenseStatus(internal val coreLicenseStatus: CoreLicenseStatus) {

    /** Specifies that no valid ArcGIS Maps SDK for Kotlin license has been provided.
     * Please set a valid license using `ArcGISEnvironment.setInstallLicense(LicenseInfo)` or
     * `ArcGISEnvironment.setInstallLicense(LicenseKey)`.
     */
    public object Invalid : LicenseStatus(CoreLicenseStatus.INVALID)

    /**
     * Specifies that your ArcGIS Maps SDK for Kotlin license has expired.
     * Ensure that a valid ArcGIS Maps SDK for Kotlin license is provided at runtime.
     * ArcGIS Online members, please ensure that your subscription is active.
     */
    public object Expired : LicenseStatus(CoreLicenseStatus.EXPIRED)

    /**
     * Specifies that the ArcGIS Maps SDK for Kotlin license status cannot be validated unless
     * by a valid ArcGIS credential or PIN (serial number).
     *
     * To complete the validation and proceed using licensed capabilities, use [setAuthenticationManager]
     * to enable your application to handle a challenge through the [AuthenticationManager].
     */
    public object LoginRequired : LicenseStatus(CoreLicenseStatus.LOGINREQUIRED)

    /**
     * Specifies that a valid ArcGIS Maps SDK for Kotlin license is present.
     * All published capabilities are enabled according to the active license level.
     */
    public object Valid : LicenseStatus(CoreLicenseStatus.VALID)

    /**
     * Turns the core status into one of the four singleton objects. The licenseStatus getter on
     * LicenseResult calls it on every read without caching. Callers can still compare results by
     * identity, because each status has only one instance.
     */
    internal object Factory {
        fun convertToPublic(coreLicenseStatus: CoreLicenseStatus): LicenseStatus {
            // The when covers every core status and has no else branch. A new core status
            // therefore fails to compile until it is mapped here.
            return when (coreLicenseStatus) {
                CoreLicenseStatus.INVALID -> Invalid
                CoreLicenseStatus.EXPIRED -> Expired
                CoreLicenseStatus.LOGINREQUIRED -> LoginRequired
                CoreLicenseStatus.VALID -> Valid
            }
        }
    }
}
