package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element used for displaying media (charts/images).
 */
public class MediaPopupElement(
    internal val coreMediaPopupElement: CoreMediaPopupElement
) : PopupElement(coreMediaPopupElement) {

    /**
     * Stays uninitialized until media is first read.
     */
    private lateinit var _media: MutableListImpl<PopupMedia>

    /**
     * Initializes an instance of MediaPopupElement.
     *
     * @param media the list of PopupMedia to be displayed.
     */
    public constructor(
        media: Iterable<PopupMedia> = listOf()
    ) : this(CoreMediaPopupElement(media.createCoreArray(CoreElementType.POPUPMEDIA)))

    /**
     * The list of media (charts/images) to be displayed.
     */
    public val media: List<PopupMedia>
        get() {
            // The core media list is converted once, on the first read. Every later read returns
            // the same list object.
            if (!::_media.isInitialized) {
                _media = coreMediaPopupElement.media.convertToPublic()
            }
            return _media
        }

    /**
     * The text description of the media element. If empty, it is not displayed in the popup.
     */
    public var description: String
        get() = coreMediaPopupElement.description
        set(value) {
            coreMediaPopupElement.description = value
        }

    /**
     * The title of the media element. If empty, it is not displayed in the popup.
     */
    public var title: String
        get() = coreMediaPopupElement.title
        set(value) {
            coreMediaPopupElement.title = value
        }

    /**
     * Wraps an existing core element. The media list is taken from the core on first access.
     */
    internal object Factory :
        WrappingFactory<CoreMediaPopupElement, MediaPopupElement>(::MediaPopupElement)
}
