package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A text pop-up element.
 */
public class TextPopupElement internal constructor(
    internal val coreTextPopupElement: CoreTextPopupElement
) : PopupElement(coreTextPopupElement) {

    /**
     * Constructs a text element with the given [text].
     */
    public constructor(text: String = "") : this(
        CoreTextPopupElement(text)
    )

    /**
     * The text of the text element.
     */
    public var text: String
        get() = coreTextPopupElement.text
        set(value) { coreTextPopupElement.text = value }

    /**
     * Wraps an existing native element through the internal constructor; the public constructor
     * instead creates a new native element.
     */
    public object Factory :
        WrappingFactory<CoreTextPopupElement, TextPopupElement>(::TextPopupElement)
}
