@file:JvmName("PopupKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * The core representation of this [Popup] as a [CoreElement].
 */
internal val Popup.coreElementForPopup: CoreElement
    get() = CoreElement.fromPopup(corePopup)
