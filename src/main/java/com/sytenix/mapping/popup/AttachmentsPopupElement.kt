package com.sytenix.mapping.popup

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A popup element used for displaying attachments.
 */
public class AttachmentsPopupElement(internal val coreAttachmentsPopupElement: CoreAttachmentsPopupElement) :
    PopupElement(coreAttachmentsPopupElement) {

    /**
     * Initializes an instance of an AttachmentsPopupElement.
     *
     * @param displayType - a PopupAttachmentsDisplayType that details how the attachments are displayed.
     * This defaults to auto if not mentioned.
     */
    public constructor(
        displayType: PopupAttachmentsDisplayType = PopupAttachmentsDisplayType.Auto
    ) : this(CoreAttachmentsPopupElement(displayType.corePopupAttachmentsDisplayType))

    /**
     * Fetches attachments. A Result is used to represent success or failure.
     * Cancellation is rethrown rather than returned as a failure.
     */
    public suspend fun fetchAttachments(): Result<Unit> =
        runCatching {
            // The !! asserts that the converted task wrapper is non-null. await suspends until the
            // core fetch finishes, and any failure it throws is captured by runCatching.
            CoreTaskWrapper.Factory.convertToPublic(coreAttachmentsPopupElement.fetchAttachmentsAsync())!!.await()
            // Makes the block yield Unit whatever await returns, so the result type stays
            // Result<Unit>.
            Unit
        }.onFailure {
            // runCatching also catches CancellationException. Rethrowing it lets coroutine
            // cancellation reach the caller instead of turning into a failed Result.
            if (it is CancellationException) {
                throw it
            }
        }

    /**
     * The list of attachments to be displayed.
     */
    public val attachments: List<PopupAttachment>
        get() = coreAttachmentsPopupElement.attachments.convertToPublic()

    /**
     * The text description of the "Attachments" element.
     */
    public var description: String
        get() = coreAttachmentsPopupElement.description
        set(value) {
            coreAttachmentsPopupElement.description = value
        }

    /**
     * The display type for the attachments.
     */
    public var displayType: PopupAttachmentsDisplayType
        get() = PopupAttachmentsDisplayType.Factory.convertToPublic(coreAttachmentsPopupElement.displayType)
        set(value) {
            coreAttachmentsPopupElement.displayType = value.corePopupAttachmentsDisplayType
        }

    /**
     * The title of the "Attachments" element.
     */
    public var title: String
        get() = coreAttachmentsPopupElement.title
        set(value) {
            coreAttachmentsPopupElement.title = value
        }

    internal object Factory :
        WrappingFactory<CoreAttachmentsPopupElement, AttachmentsPopupElement>(::AttachmentsPopupElement)
}
