package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalAccess] as its encoding string and reads it back through the companion's decoder.
 */
internal object PortalAccessSerializer : SealedClassStringSerializer<PortalAccess>(PortalAccess)
