package com.sytenix.internal.wrapping

/**
 * The base of the factories that turn a core object of type [E] into its public wrapper of type [T].
 *
 * @suppress
 */
public abstract class ArcGISFactory<E, T> {

    /**
     * Returns the public wrapper of [coreObject], or null when [coreObject] is null.
     */
    public abstract fun convertToPublic(coreObject: E?): T?
}
