package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLayerTimeInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue

/** Represents time information for a layer. */
public class LayerTimeInfo internal constructor(internal val coreLayerTimeInfo: CoreLayerTimeInfo) {

    /**
     * These are caches for the converted objects, where null means not converted yet. If a
     * conversion yields null, it is retried on every read.
     */
    private var _interval: TimeValue? = null
    private var _timeExtent: TimeExtent? = null
    private var _timeReference: TimeReference? = null

    /** The name of the field holding the end time. */
    val endTimeField: String
        get() = coreLayerTimeInfo.endTimeField

    /** Whether the layer has live data. */
    val hasLiveData: Boolean
        get() = coreLayerTimeInfo.hasLiveData

    /** The layer's time interval, converted once and then cached. */
    val interval: TimeValue?
        get() {
            // Once a value is cached, it is returned without reading coreLayerTimeInfo again.
            // Later changes on the core side are not seen through this property.
            var value = _interval
            if (value == null) {
                value = TimeValue.Factory.convertToPublic(coreLayerTimeInfo.interval)
                _interval = value
            }
            return value
        }

    /** The name of the field holding the start time. */
    val startTimeField: String
        get() = coreLayerTimeInfo.startTimeField

    /** The layer's time extent. */
    val timeExtent: TimeExtent?
        get() {
            var extent = _timeExtent
            if (extent == null) {
                extent = TimeExtent.Factory.convertToPublic(coreLayerTimeInfo.timeExtent)
                _timeExtent = extent
            }
            return extent
        }

    /** The layer's time reference. */
    val timeReference: TimeReference?
        get() {
            var reference = _timeReference
            if (reference == null) {
                reference = TimeReference.Factory.convertToPublic(coreLayerTimeInfo.timeReference)
                _timeReference = reference
            }
            return reference
        }

    /** The name of the field holding the track id. */
    val trackIdField: String
        get() = coreLayerTimeInfo.trackIdField

    /**
     * Wraps an existing core object through the internal constructor. All three caches start
     * empty.
     */
    internal object Factory : WrappingFactory<CoreLayerTimeInfo, LayerTimeInfo>(::LayerTimeInfo)
}
