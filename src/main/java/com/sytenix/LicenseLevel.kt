/*
 * Wraps each core license level in a singleton subclass of a sealed class, and Factory maps a core
 * value back to that same singleton, so levels compare by identity.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreLicenseLevel

/**
 * LicenseLevel indicates the features that are available in your application.
 *
 **/
public sealed class LicenseLevel(internal val coreLicenseLevel: CoreLicenseLevel) {

    public object Developer : LicenseLevel(CoreLicenseLevel.DEVELOPER)

    public object Lite : LicenseLevel(CoreLicenseLevel.LITE)

    public object Basic : LicenseLevel(CoreLicenseLevel.BASIC)

    public object Standard : LicenseLevel(CoreLicenseLevel.STANDARD)

    public object Advanced : LicenseLevel(CoreLicenseLevel.ADVANCED)

    internal object Factory {
        fun convertToPublic(coreLicenseLevel: CoreLicenseLevel): LicenseLevel {
            // With no else branch, this when compiles only while it covers every CoreLicenseLevel
            // constant, so any new core constant must be mapped here.
            return when (coreLicenseLevel) {
                CoreLicenseLevel.DEVELOPER -> Developer
                CoreLicenseLevel.LITE -> Lite
                CoreLicenseLevel.BASIC -> Basic
                CoreLicenseLevel.STANDARD -> Standard
                CoreLicenseLevel.ADVANCED -> Advanced
            }
        }
    }
}
