package com.sytenix.navigation

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreTrackingProgress
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * TrackingProgress contains properties that report the tracking progress such as remaining distance, time, traversed
 * geometry and more. Instances of these values are obtained from the TrackingStatus.
 */
public class TrackingProgress internal constructor(internal val coreTrackingProgress: CoreTrackingProgress) {

    /**
     * Each wrapped property below is built on first access and then reused, so repeated reads
     * return the same instance. remainingTime is not cached.
     */
    private var _remainingDistance: TrackingDistance? = null

    /** The remaining distance. */
    public val remainingDistance: TrackingDistance
        get() {
            return _remainingDistance ?: run {
                // The !! throws a NullPointerException if the core progress has no remaining
                // distance. The geometry getters below behave the same way.
                TrackingDistance.Factory.convertToPublic(coreTrackingProgress.remainingDistance)!!.also {
                    _remainingDistance = it
                }
            }
        }

    private var _remainingGeometry: Polyline? = null

    /** A Polyline geometry of the remaining route. */
    public val remainingGeometry: Polyline
        get() {
            return _remainingGeometry ?: run {
                Polyline.Factory.convertToPublic(coreTrackingProgress.remainingGeometry)!!.also {
                    _remainingGeometry = it
                }
            }
        }

    /** The remaining time. */
    public val remainingTime: Double
        get() = coreTrackingProgress.getRemainingTime()

    private var _traversedGeometry: Polyline? = null

    /** A Polyline geometry of the route that has been traversed. */
    public val traversedGeometry: Polyline
        get() {
            // The traversed and remaining geometries are cached separately, so reading one does
            // not convert the other.
            return _traversedGeometry ?: run {
                Polyline.Factory.convertToPublic(coreTrackingProgress.traversedGeometry)!!.also {
                    _traversedGeometry = it
                }
            }
        }

    /**
     * A plain wrapping factory: converting the same core progress twice may give two different
     * wrappers.
     */
    public object Factory :
        WrappingFactory<CoreTrackingProgress, TrackingProgress>(::TrackingProgress)
}
