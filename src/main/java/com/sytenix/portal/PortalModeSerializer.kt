package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalMode] as its encoding string and reads it back through the companion's decoder.
 */
internal object PortalModeSerializer : SealedClassStringSerializer<PortalMode>(PortalMode)
