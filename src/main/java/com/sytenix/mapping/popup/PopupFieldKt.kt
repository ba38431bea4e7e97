@file:JvmName("PopupFieldKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * The core representation of this [PopupField] as a [CoreElement].
 */
internal val PopupField.coreElementForPopupField: CoreElement
    get() = CoreElement.fromPopupField(corePopupField)
