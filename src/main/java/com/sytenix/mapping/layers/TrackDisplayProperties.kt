package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTrackDisplayProperties
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Renderer

/**
 * Defines various aspects of how track is displayed. All display properties are configurable.
 */
public class TrackDisplayProperties(
    internal val coreTrackDisplayProperties: CoreTrackDisplayProperties
) {

    // caches the `previousObservationRenderer` of the same wrapper, so it is not fetched from core on subsequent requests
    private var _previousObservationRenderer: Renderer? = null
    
    // caches the `trackLineRenderer` of the same wrapper, so it is not fetched from core on subsequent requests
    private var _trackLineRenderer: Renderer? = null

    public object Factory : WrappingFactory<CoreTrackDisplayProperties, TrackDisplayProperties>(::TrackDisplayProperties)

    /**
     * The duration of data to keep displayed on the map.
     */
    public var maximumDuration: Double
        get() = coreTrackDisplayProperties.maximumDuration
        set(value) {
            coreTrackDisplayProperties.maximumDuration = value
        }

    /**
     * The number of most recent observations to display on the map.
     */
    public var maximumObservations: Int
        get() = coreTrackDisplayProperties.maximumObservations
        set(value) {
            coreTrackDisplayProperties.maximumObservations = value
        }

    /**
     * The Renderer used to display all previous track observations.
     */
    public var previousObservationRenderer: Renderer?
        get() {
            // A null renderer is not cached, so while core has none, every read queries core
            // again.
            if (_previousObservationRenderer == null) {
                _previousObservationRenderer = Renderer.Factory.convertToPublic(coreTrackDisplayProperties.previousObservationRenderer)
            }
            return _previousObservationRenderer
        }
        set(value) {
            // The cache is set before core is updated. Setting null clears the cache, so the next
            // read fetches whatever core then holds.
            _previousObservationRenderer = value
            // Core holds only the coreRenderer, while this wrapper keeps the public Renderer
            // passed in.
            coreTrackDisplayProperties.previousObservationRenderer = value?.coreRenderer
        }

    /**
     * A boolean indicating whether the previous track observations are displayed on the map.
     */
    public var showPreviousObservations: Boolean
        get() = coreTrackDisplayProperties.showPreviousObservations
        set(value) {
            coreTrackDisplayProperties.showPreviousObservations = value
        }

    /**
     * A boolean indicating whether a line between observations of the same track is drawn on the map.
     */
    public var showTrackLine: Boolean
        get() = coreTrackDisplayProperties.showTrackLine
        set(value) {
            coreTrackDisplayProperties.showTrackLine = value
        }

    /**
     * The Renderer used to represent the line between observations of the same track.
     */
    public var trackLineRenderer: Renderer?
        get() {
            if (_trackLineRenderer == null) {
                // This reads through the cache like previousObservationRenderer. A null result is
                // re-fetched on every access.
                _trackLineRenderer = Renderer.Factory.convertToPublic(coreTrackDisplayProperties.trackLineRenderer)
            }
            return _trackLineRenderer
        }
        set(value) {
            // The assigned instance is kept, so a read after a write returns the same object that
            // was set.
            _trackLineRenderer = value
            coreTrackDisplayProperties.trackLineRenderer = value?.coreRenderer
        }
}
