package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalItemRelationship] as its encoding string and reads it back through the companion's decoder.
 */
internal object PortalItemRelationshipSerializer : SealedClassStringSerializer<PortalItemRelationship>(PortalItemRelationship)
