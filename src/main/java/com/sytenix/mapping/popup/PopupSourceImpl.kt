/*
 * Adapts a native popup source to the PopupSource interface. The enabled flag passes straight
 * through to the native object, while the popup definition is converted to its public type on
 * first read and then cached.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupSource

/**
 * Wraps the native object.
 */
internal class PopupSourceImpl(internal val corePopupSource: CorePopupSource) : PopupSource {

    private var _popupDefinition: PopupDefinition? = null
    override var popupDefinition: PopupDefinition?
        get() = _popupDefinition ?: PopupDefinition.Factory.convertToPublic(corePopupSource.popupDefinition)
            .also { _popupDefinition = it }
        set(value) {
            // Updates the cache and the native object together, so reading back a non-null value
            // returns this same instance.
            _popupDefinition = value
            corePopupSource.popupDefinition = value?.corePopupDefinition
        }
    override var isPopupEnabled: Boolean
        get() = corePopupSource.isPopupEnabled
        set(value) {
            corePopupSource.isPopupEnabled = value
        }
}
