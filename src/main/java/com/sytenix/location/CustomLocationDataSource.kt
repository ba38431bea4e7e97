package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The custom location data source can be used to handle cases where you wish to insert locations into a
 * [LocationDisplay] from a source not supported by the built-in data sources (for example locations
 * received from a remote server).
 *
 * The data source and locations supplied by it should always be used with [LocationDisplay.dataSource]
 *
 * @see [LocationDisplay]
 *
 * @param createLocationProvider Function called when the data source starts. Return an object that implements [LocationProvider].
 * This function is called again each time [start] is called.
 */
public class CustomLocationDataSource(
    private val createLocationProvider: suspend () -> LocationProvider
) : LocationDataSource(CoreLocationDataSource()) {
    /**
     * Custom locations provider for a location data source.
     */
    public interface LocationProvider {
        /**
         * Locations for the new location data source. [CustomLocationDataSource] collects this flow
         * and passes values to [updateLocation].
         */
        public val locations: Flow<Location>

        /**
         * Headings for the new location data source. [CustomLocationDataSource] collects this flow
         * and passes values to [updateHeading].
         */
        public val headings: Flow<Double>
    }

    private var locationCollection: Job? = null
    private var headingCollection: Job? = null
    /**
     * Non-null only from onStart until onStop; it has a public getter and can be set only by this
     * class.
     */
    public var currentProvider: LocationProvider? = null
        private set

    override suspend fun onStart(): Result<Unit> {
        // A fresh provider is built on every start. The collectors read it through a local value,
        // so a later stop or start cannot change the provider they collect from.
        val provider = createLocationProvider()
        currentProvider = provider
        // Collection runs in ArcGISEnvironment.scope, so onStart returns without waiting on either
        // flow. Locations and headings each get their own job, so neither flow blocks the other.
        locationCollection = ArcGISEnvironment.scope.launch {
            provider.locations.collect {
                updateLocation(it)
            }
        }
        headingCollection = ArcGISEnvironment.scope.launch {
            provider.headings.collect {
                updateHeading(it)
            }
        }
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // Cancelling both jobs stops forwarding. The provider is then dropped, so the next start
        // builds a new one.
        locationCollection?.cancel()
        headingCollection?.cancel()
        currentProvider = null
    }
}
