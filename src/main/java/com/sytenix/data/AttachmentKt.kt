/*
 * Gives internal code a generic core element holding an attachment's core object.
 */
@file:JvmName("AttachmentKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val Attachment.coreElementForAttachment: CoreElement
    get() = CoreElement.fromAttachment(coreAttachment)
