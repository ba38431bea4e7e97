package com.sytenix

import com.sytenix.internal.jni.CoreGUID
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory for creating [Guid]s.
 */
public open class GuidFactory: ArcGISFactory<Any, Any>() {

    /**
     * Converts the [coreObject] to a [Guid].
     *
     * @param coreObject the [CoreGUID] to convert.
     */
    override fun convertToPublic(coreObject: Any?): Any? {
        // A null input gives a null result. Any non-null value that is not a CoreGUID fails the
        // cast and throws ClassCastException.
        return convertToPublic(coreObject as CoreGUID?)
    }

    /**
     * Converts the [coreObject] to a [Guid] built from its string representation.
     *
     * @param coreObject the [CoreGUID] to convert.
     */
    public fun convertToPublic(coreObject: CoreGUID?): Guid? =
        coreObject?.toString()?.let { Guid(it) }
}
