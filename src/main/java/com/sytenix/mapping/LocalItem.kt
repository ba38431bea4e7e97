package com.sytenix.mapping

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * An [Item] implementation for working with local items.
 */
public class LocalItem internal constructor(internal val coreLocalItem: CoreLocalItem, addToCache: Boolean) :
    Item(coreLocalItem) {

    /**
     * When addToCache is true, this wrapper is registered with Factory's cache against
     * coreLocalItem so later lookups for that core object can return this same instance.
     */
    init {
        if (addToCache)
            Factory.cache(coreLocalItem, this)
    }

    /**
     * The item's original [itemId] from which this item was created.
     */
    public var originalPortalItemId: String
        get() = coreLocalItem.originalPortalItemId
        set(value) {
            coreLocalItem.originalPortalItemId = value
        }

    /**
     * The path to the item's file.
     */
    public var path: String?
        get() = coreLocalItem.path
        set(value) {
            coreLocalItem.path = value
        }

    /**
     * The URL of the portal which this item refers to.
     */
    public val portalUrl: String?
        get() = coreLocalItem.portalURL

    /**
     * The type of item.
     */
    public var type: LocalItemType
        get() = LocalItemType.Factory.convertToPublic(coreLocalItem.type)
        set(localItemType: LocalItemType) {
            coreLocalItem.type = localItemType.coreLocalItemType
        }

    /**
     * Updates the item's metadata with the current item properties.
     *
     * @return a [Result] holding any failure; a [CancellationException] is rethrown instead
     */
    override suspend fun updateItemProperties(): Result<Unit> {
        val result: Result<Unit> = runCatching {
            // A null conversion throws NullPointerException inside runCatching, so it is returned
            // as a failure rather than thrown.
            CoreTaskWrapper.Factory.convertToPublic(coreLocalItem.updateItemPropertiesAsync())!!
                .await()
            // Discards whatever await returns so the result is always Result<Unit>.
            Unit
        }
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to let coroutine
        // cancellation propagate instead of coming back as a failed Result.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    public object Factory : WrapperCachingFactory<CoreLocalItem, LocalItem>(::LocalItem)
}
