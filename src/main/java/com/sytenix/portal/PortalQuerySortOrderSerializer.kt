package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalQuerySortOrder] as its encoding string and reads it back through the companion's decoder.
 */
internal object PortalQuerySortOrderSerializer : SealedClassStringSerializer<PortalQuerySortOrder>(PortalQuerySortOrder)
