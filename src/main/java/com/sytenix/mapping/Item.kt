package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.portal.LoadableImage
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * A generic item referencing spatial content, backed by a [CoreItem].
 */
public sealed class Item(internal val coreItem: CoreItem) {

    /**
     * Fetches the item's underlying data.
     *
     * @return the raw data for the item as a ByteArray
     */
    public suspend fun fetchData(): Result<ByteArray> = runCatching {
        // A null wrapper or buffer fails the !! assertions; runCatching turns that
        // NullPointerException into a failed Result instead of letting it escape.
        CoreTaskWrapper.Factory.convertToPublic(coreItem.fetchData())!!
            .await { coreElement -> coreElement.valueAsBuffer!! }
    }.also { result ->
        // Cancellation is not reported as a failure; it propagates to the caller.
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it has to be taken back out of the
        // Result and rethrown here.
        if (exception is CancellationException) {
            throw exception
        }
    }

    /**
     * The item's access information.
     */
    public var accessInformation: String
        get() = coreItem.accessInformation
        set(value) { coreItem.accessInformation = value
    }

    /**
     * Cached on the first non-null read; a null from core is not stored, so later reads ask core
     * again.
     */
    private var _created: Instant? = null
    /**
     * The UTC (Coordinated Universal Time) date the item was created.
     */
    public val created: Instant? get() = _created ?: coreItem.created?.instant.also { _created = it }

    /**
     * The item description, providing a detailed item explanation.
     */
    public var description: String
        get() = coreItem.description
        set(value) {
            coreItem.description = value
        }

    /**
     * Cached the same way as created, but the setter below also writes the cache.
     */
    private var _extent: Envelope? = null
    /**
     * The extent (defined by two opposite corner points) of the item.
     */
    public var extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreItem.extent)
            .also { _extent = it }
        set(value) {
            // Storing the assigned Envelope lets the getter return this same instance; assigning
            // null clears the cache, so the next read converts from core again.
            _extent = value
            coreItem.extent = value?.coreEnvelope
        }

    /**
     * The item ID.
     */
    public var itemId: String
        get() = coreItem.itemId
        set(value) {
            coreItem.itemId = value
        }

    /**
     * The UTC (Coordinated Universal Time) date the item was last modified.
     */
    private var _modified: Instant? = null
    /**
     * Cached like created: only a non-null value is kept.
     */
    public val modified: Instant?
        get() = _modified ?: coreItem.modified?.instant.also { _modified = it }

    /**
     * The item name.
     */
    public var name: String
        get() = coreItem.name
        set(value) {
            coreItem.name = value
        }

    /**
     * The type of the item.
     */
    internal val objectType: ItemType get() = ItemType.Factory.convertToPublic(coreItem.objectType)

    /**
     * The item summary, providing a less detailed description compared to the full description.
     */
    public var snippet: String
        get() = coreItem.snippet
        set(value) {
            coreItem.snippet = value
        }

    /**
     * The item spatial reference name.
     */
    public val spatialReferenceName: String
        get() = coreItem.spatialReferenceName

    /**
     * The item tags, for user-defined categorization.
     */
    private lateinit var _tags: MutableListImpl<String>
    public val tags: MutableList<String>
        get() {
            // Wrapped on the first read only; later reads return the same list instance without
            // converting the core tags again.
            if (!::_tags.isInitialized) {
                _tags = coreItem.tags.convertToPublic()
            }
            return _tags
        }

    /**
     * The item's terms of use.
     */
    public var termsOfUse: String
        get() = coreItem.termsOfUse
        set(value) { coreItem.termsOfUse = value }

    /**
     * Cached like created; a null thumbnail from core is converted again on each read.
     */
    private var _thumbnail: LoadableImage? = null
    /**
     * The item thumbnail.
     */
    public val thumbnail: LoadableImage? get() = _thumbnail ?:
        LoadableImage.Factory.convertToPublic(coreItem.thumbnail).also { _thumbnail = it }

    /**
     * Sets the thumbnail on the item.
     *
     * @param image The bitmap drawable used for the thumbnail, or null to clear it.
     */
    public fun setThumbnail(image: BitmapDrawable?) {
        coreItem.setThumbnailWithImage(image?.coreImage)
        _thumbnail = null
    }

    /**
     * The item title.
     */
    public var title: String
        get() = coreItem.title
        set(value) { coreItem.title = value }


    /**
     * The item type keywords, for defining the type of the item.
     */
    private lateinit var _typeKeywords: MutableListImpl<String>
    public val typeKeywords: MutableList<String>
        get() {
            // Same one-time wrapping as tags.
            if (!::_typeKeywords.isInitialized) {
                _typeKeywords = coreItem.typeKeywords.convertToPublic()
            }
            return _typeKeywords
        }

    /**
     * Updates the item's properties (such as title, description, etc.) to the portal.
     *
     * @return Result<Unit> success if item's properties are updated successfully, otherwise error.
     */
    public abstract suspend fun updateItemProperties(): Result<Unit>

    internal object Factory : ItemFactory()
}
