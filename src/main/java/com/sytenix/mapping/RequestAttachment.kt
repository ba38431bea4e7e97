package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRequestAttachment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The RequestAttachment class represents an attachment in an outgoing HTTP request.
 */
public class RequestAttachment internal constructor(
    internal val coreRequestAttachment: CoreRequestAttachment
) {

    /** Mime type of the attachment data. */
    internal val contentType: String
        get() = coreRequestAttachment.contentType

    /**
     * Backing cache for data. It stays null until the core reports bytes.
     */
    private var _data: ByteArray? = null
    /** Underlying bytes in the attachment, read once and cached. */
    internal val data: ByteArray?
        get() {
            // Only a non-null result is cached. While the core has no data, every read asks the
            // core again and returns null.
            if (_data != null) return _data
            _data = coreRequestAttachment.data?.byteArray
            return _data
        }

    /** Attachment data as an encoded string. */
    public val encodedData: String
        get() = coreRequestAttachment.getEncodedData()

    /** Name of the attachment file. */
    internal val fileName: String
        get() = coreRequestAttachment.fileName

    /** Name of the parameter in the request that this value is intended for. */
    internal val parameterName: String
        get() = coreRequestAttachment.parameterName

    /**
     * Builds the public wrapper around an existing CoreRequestAttachment.
     */
    internal object Factory : WrappingFactory<CoreRequestAttachment, RequestAttachment>(::RequestAttachment)
}

/**
 * Exposes this attachment as a CoreElement built from the same core attachment.
 */
internal val RequestAttachment.coreElementForRequestAttachment: CoreElement
    get() = CoreElement.fromRequestAttachment(coreRequestAttachment)
