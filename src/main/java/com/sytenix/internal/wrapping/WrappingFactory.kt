package com.sytenix.internal.wrapping

/**
 * A factory that wraps a Core class but does not cache it.
 */
public open class WrappingFactory<E, T>(private val creator: (E) -> T) : ArcGISFactory<E, T>() {

    override fun convertToPublic(coreObject: E?): T? {
        // Nothing is cached, so each call creates a new wrapper, even for the same core object.
        return coreObject?.let { creator(it) }
    }
}
