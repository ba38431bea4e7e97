/*
 * Reads a portal item from a JSON string by building its core item against the corePortal of
 * resource and caching the wrapper. It writes an item back as its toJson string.
 */
package com.sytenix.mapping

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.portal.Portal
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PortalItemStringSerializer : LockableStringSerializer<PortalItem, Portal>() {
    override fun deserialize(decoder: Decoder) = PortalItem(
        CorePortalItem(
            decoder.decodeString(), resource.corePortal
        ), true
    )

    override fun serialize(encoder: Encoder, value: PortalItem) {
        encoder.encodeString(value.toJson())
    }
}
