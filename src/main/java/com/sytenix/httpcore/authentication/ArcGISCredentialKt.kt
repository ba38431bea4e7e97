@file:JvmName("ArcGISCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for [ArcGISCredential] to get its core element.
 */
internal val ArcGISCredential.coreElementForArcGISCredential: CoreElement
    get() = CoreElement.fromArcGISCredential(this.coreArcGISCredential)
