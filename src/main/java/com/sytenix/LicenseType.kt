/*
 * Mirrors each core license type as a singleton subclass, with Factory mapping core values back to
 * those singletons.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreLicenseType

/**
 * LicenseType describes a type of license received by the runtime.
 *
 **/
public sealed class LicenseType(internal val coreLicenseType: CoreLicenseType) {

    public object Developer : LicenseType(CoreLicenseType.DEVELOPER)

    public object NamedUser : LicenseType(CoreLicenseType.NAMEDUSER)

    /**
     * Within LicenseType, the bare name LicenseKey resolves to this object rather than the
     * LicenseKey value class of the same package.
     */
    public object LicenseKey : LicenseType(CoreLicenseType.LICENSEKEY)

    internal object Factory {
        fun convertToPublic(coreLicenseType: CoreLicenseType): LicenseType {
            return when (coreLicenseType) {
                CoreLicenseType.DEVELOPER -> Developer
                CoreLicenseType.NAMEDUSER -> NamedUser
                CoreLicenseType.LICENSEKEY -> LicenseKey
            }
        }
    }
}
