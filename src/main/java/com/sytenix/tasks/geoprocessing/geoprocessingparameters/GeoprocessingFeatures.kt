/*
 * Wraps a core geoprocessing features parameter that holds either a feature set or a url. Each
 * constructor passes the matching core element or string to the core object, and url and
 * canFetchOutputFeatures read and write that object directly. The features property keeps a public
 * wrapper cached next to the core value. fetchOutputFeatures runs the core asynchronous fetch as a
 * suspend call and returns its outcome as a Result.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.data.FeatureSet
import com.sytenix.data.coreElement
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

public class GeoprocessingFeatures(internal val coreGeoprocessingFeatures: CoreGeoprocessingFeatures) : GeoprocessingParameter(coreGeoprocessingFeatures) {
    public constructor(): this(CoreGeoprocessingFeatures())

    public constructor(featureSet: FeatureSet) : this(CoreGeoprocessingFeatures(featureSet.coreElement))

    public constructor(url: String) : this(CoreGeoprocessingFeatures(url))

    public suspend fun fetchOutputFeatures(): Result<Unit> {
        val result = runCatching {
            // Any exception thrown here becomes a failed Result instead of escaping, including the
            // NullPointerException from !! when the conversion returns null.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoprocessingFeatures.fetchOutputFeaturesAsync())!!
            wrapper.await()
            Unit
        }
        // A cancellation is rethrown rather than reported as a failed result.
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so without this rethrow a cancelled
        // coroutine would carry on as if the fetch had only failed.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    public val canFetchOutputFeatures: Boolean by coreGeoprocessingFeatures::canFetchOutputFeatures

    private var cachedFeatures: FeatureSet? = null
    public var features: FeatureSet?
        get() {
            // The core value is converted once and then reused. If it converts to null, nothing is
            // cached and the next read tries again.
            if (cachedFeatures == null) {
                cachedFeatures = coreGeoprocessingFeatures.features.convertToPublic()
            }
            return cachedFeatures
        }
        set(value) {
            // The cache and the core object are set together, so later reads return this same
            // instance. Setting null clears both.
            cachedFeatures = value
            coreGeoprocessingFeatures.features = value?.coreElement
        }

    public var url: String? by coreGeoprocessingFeatures::url

    internal object Factory : WrappingFactory<CoreGeoprocessingFeatures, GeoprocessingFeatures>(::GeoprocessingFeatures)
}
