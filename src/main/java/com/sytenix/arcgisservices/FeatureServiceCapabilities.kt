package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * FeatureServiceCapabilities represents the capabilities the server on a feature service offers.
 */
public class FeatureServiceCapabilities internal constructor(
    internal val coreFeatureServiceCapabilities: CoreFeatureServiceCapabilities
) {
    /** Gets whether adding a new feature is supported. */
    val supportsCreate: Boolean
        get() = coreFeatureServiceCapabilities.supportsCreate

    /** Gets whether deleting a feature is supported. */
    val supportsDelete: Boolean
        get() = coreFeatureServiceCapabilities.supportsDelete

    /** Gets whether editing a feature is supported. */
    val supportsEditing: Boolean
        get() = coreFeatureServiceCapabilities.supportsEditing

    /** Gets whether querying features is supported. */
    val supportsQuery: Boolean
        get() = coreFeatureServiceCapabilities.supportsQuery

    /** Gets whether offline use is supported. */
    val supportsSync: Boolean
        get() = coreFeatureServiceCapabilities.supportsSync

    /** Gets whether updating a feature is supported. */
    val supportsUpdate: Boolean
        get() = coreFeatureServiceCapabilities.supportsUpdate

    /**
     * The factory wraps a CoreFeatureServiceCapabilities through the primary constructor. None of
     * the support flags above is stored here; each is read from the core object whenever it is
     * accessed.
     */
    internal object Factory :
        WrappingFactory<CoreFeatureServiceCapabilities, FeatureServiceCapabilities>(::FeatureServiceCapabilities)
}
