/*
 * Turns a core element's license info into the public LicenseInfo, and throws if the conversion
 * gives null.
 */
package com.sytenix.portal

import com.sytenix.LicenseInfo
import com.sytenix.internal.jni.CoreElement

private val LicenseInfoMapper = { coreElement: CoreElement ->
    LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)!!
}
