/*
 * Adds an internal extension that exposes a Domain's core object as a CoreElement.
 */
@file:JvmName("DomainKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

@get:JvmSynthetic
internal val Domain.coreElementForDomain: CoreElement get() = CoreElement.fromDomain(coreDomain)
