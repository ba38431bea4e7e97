package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreDateTime
import java.time.Instant

/**
 * Returns the [CoreDateTime] as a Java [Instant]; the call form of [instant].
 */
internal fun CoreDateTime.getInstant(): Instant = instant
