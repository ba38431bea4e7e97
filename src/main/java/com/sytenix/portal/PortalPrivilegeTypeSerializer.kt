package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalPrivilegeType] as its encoding string and reads it back through the companion's decoder.
 */
internal object PortalPrivilegeTypeSerializer : SealedClassStringSerializer<PortalPrivilegeType>(PortalPrivilegeType)
