package com.sytenix.internal.io

import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.Portal
import com.sytenix.portal.internal.PortalItemsSearchResults
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Decode a [T] with the [KSerializer], but wrap this action within the provided [LockableStringSerializer]'s
 * lock so that potential references can be made during the lock on the [LockableStringSerializer].
 */
internal suspend fun <T, S, R : Any> Json.decodeFromStringWithLockingStringSerializer(
    serializer: KSerializer<T>,
    encodedString: String,
    lockableStringSerializer: LockableStringSerializer<S, R>,
    resourceAction: LockableStringSerializer<S, R>.() -> Unit = {}
) = lockableStringSerializer.lock.withLock {
    // The resource is set inside the lock, because PortalItemStringSerializer is one shared object
    // and a concurrent decode could otherwise replace it before use.
    lockableStringSerializer.resourceAction()
    // Decoding runs with the lock still held, so it reads the resource set just above.
    decodeFromString(serializer, encodedString)
}

/**
 * Decoder for [PortalItemsSearchResults] from [Json], as [PortalItemStringSerializer] needs
 * to be bound to a [Portal].
 */
internal suspend fun Json.decodePortalItemsSearchResults(
    encodedString: String,
    portal: Portal
) = decodeFromStringWithLockingStringSerializer(
    PortalItemsSearchResults.serializer(), encodedString, PortalItemStringSerializer
) {
    // Decodes for every portal wait on the same mutex.
    resource = portal
}
