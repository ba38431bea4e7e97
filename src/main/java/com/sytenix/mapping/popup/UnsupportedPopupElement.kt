/*
 * Wraps a native unsupported pop-up element as a PopupElement without adding members; its Factory
 * is given this class's internal constructor for creating wrappers.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A pop-up element.
 */
public class UnsupportedPopupElement internal constructor(
    internal val coreUnsupportedPopupElement: CoreUnsupportedPopupElement
) : PopupElement(coreUnsupportedPopupElement) {

    public object Factory :
        WrappingFactory<CoreUnsupportedPopupElement, UnsupportedPopupElement>(::UnsupportedPopupElement)
}
