package com.sytenix.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Reads and writes a list of [PortalItem]s, each one through [PortalItemSerializer], so every item
 * is built against the portal set on [PortalItemStringSerializer].
 */
internal object PortalItemListSerializer : KSerializer<List<PortalItem>> by ListSerializer(PortalItemSerializer)
