/*
 * Exposes a PopupAttachment's underlying core object as a CoreElement through an extension
 * property, converted again on each read.
 */
@file:JvmName("PopupAttachmentKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

public val PopupAttachment.coreElementForPopupAttachment: CoreElement
    get() {
        return CoreElement.fromPopupAttachment(corePopupAttachment)
    }
