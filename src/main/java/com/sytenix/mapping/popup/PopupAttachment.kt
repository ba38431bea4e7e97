package com.sytenix.mapping.popup

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePopupAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * An attachment with utilities for formatting in a [Popup].
 */
public class PopupAttachment
/**
 * When addToCache is true, this wrapper is registered against its core object in the Factory cache
 * during construction.
 */
internal constructor(internal val corePopupAttachment: CorePopupAttachment, addToCache: Boolean) : Loadable by LoadableImplWithCore(corePopupAttachment) {

    private var _attachment: Attachment? = null

    init {
        if (addToCache) {
            Factory.cache(corePopupAttachment, this)
        }
    }

    internal object Factory : WrapperCachingFactory<CorePopupAttachment, PopupAttachment>(::PopupAttachment)

    /**
     * Asynchronously creates an image from the current PopupAttachment.
     */
    public suspend fun createFullImage(): Result<BitmapDrawable> = runCatching{
        /**
         * The !! failure and any task error are caught by runCatching and returned as a failed
         * Result; only cancellation escapes.
         */
        CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createFullImageAsync())!!
            .await {
                it.valueAsImage.bitmapDrawable
            }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * Asynchronously creates a thumbnail image from the current PopupAttachment with the
     * [width] and [height] specified.
     */
    public suspend fun createThumbnail(width: Int, height: Int): Result<BitmapDrawable> =  runCatching {
        // Width and height are passed to the core unchecked, so any limit on them is enforced
        // there and shows up as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createThumbnailAsync(width, height))!!
            .await {
                it.valueAsImage.bitmapDrawable
            }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * The attachment wrapped by this PopupAttachment.
     */
    public val attachment: Attachment
         get() =  _attachment ?: Attachment.Factory.convertToPublic(corePopupAttachment.attachment)!!.also {
             // Stores the first conversion so every later read returns the same Attachment
             // instance.
             _attachment = it
         }


    /**
     * The content type.
     */
    public val contentType: String
        get() = corePopupAttachment.contentType

    /**
     * The file path of the attachment, or an empty string if there is none.
     */
    public val filePath: String
        get() = corePopupAttachment.filePath ?: ""

    /**
     * The name of the attachment.
     */
    public val name: String
        get() = corePopupAttachment.name

    /**
     * The size in bytes.
     */
    public val size: Long
        get() = corePopupAttachment.size

    /**
     * The type (image, document, etc.) of the attachment.
     */
    public val type: PopupAttachmentType
        get() = PopupAttachmentType.Factory.convertToPublic(corePopupAttachment.type)

    /**
     * Indicates if the data has already been fetched.
     */
    public val isLocal: Boolean
        get() = corePopupAttachment.isLocal
}
