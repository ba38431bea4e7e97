/*
 * Wraps a core KML tour as a node and mirrors its playback status in a state flow. The flow starts
 * from the core tour's status at construction, and a listener registered with the core tour pushes
 * each later change into it. With addToCache true, the wrapper is also stored in the caching
 * factory against its core tour.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.jni.CoreTourStatusChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Represents a KmlTour.
 */
public class KmlTour public constructor(
    internal val coreKmlTour: CoreKMLTour,
    addToCache: Boolean
) : KmlNode(coreKmlTour) {

    internal object Factory: WrapperCachingFactory<CoreKMLTour, KmlTour>(::KmlTour)

    private val _status = MutableStateFlow(value = KmlTourStatus.Factory.convertToPublic(coreKmlTour.tourStatus))

    /**
     * The status of the tour that indicates whether or not a tour is playing and whether the tour is
     * paused or completed.
     * */
    public val status: StateFlow<KmlTourStatus> = _status.asStateFlow()

    private val tourStatusChangedCallbackListener: CoreTourStatusChangedCallbackCallbackListener =
        CoreTourStatusChangedCallbackCallbackListener { coreTourStatus ->
            val tourStatus = KmlTourStatus.Factory.convertToPublic(coreTourStatus)
            _status.value = tourStatus
        }

    init {
        if (addToCache) {
            Factory.cache(coreKmlTour, this)
        }
    }

    /**
     * Runs after the listener property is initialized, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        coreKmlTour.setTourStatusChangedCallback(tourStatusChangedCallbackListener)
    }
}
