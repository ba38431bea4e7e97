package com.sytenix.mapping

import com.sytenix.internal.jni.CoreQueryFormats
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the query formats supported by a service.
 */
class QueryFormats internal constructor(internal val coreQueryFormats: CoreQueryFormats) {

    /**
     * Factory for wrapping [CoreQueryFormats] instances in [QueryFormats].
     */
    internal object Factory :
        WrappingFactory<CoreQueryFormats, QueryFormats>(
            creator = ::QueryFormats
        )
    

    /**
     * Specifies if the service supports Action Message Format (AMF).
     */
    val supportsAmf: Boolean get() = coreQueryFormats.supportsAMF

    /**
     * Specifies if the service supports JSON format.
     */
   val supportsJson: Boolean get() = coreQueryFormats.supportsJSON

    /**
     * Specifies if the service supports Protocol Buffer format (PBF).
     */
   val supportsPbf: Boolean get() = coreQueryFormats.supportsPBF
}
