package com.sytenix.utilitynetworks

import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the geometries of a utility network trace.
 *
 * @see Factory
 */
public class UtilityGeometryTraceResult internal constructor(
    internal val coreUtilityGeometryTraceResult: CoreUtilityGeometryTraceResult
) : UtilityTraceResult(coreUtilityGeometryTraceResult){

    /**
     * Each geometry is converted once and then kept. A null result is not remembered, so a missing
     * geometry is queried from the core again on every read.
     */
    private var _multipoint: Multipoint? = null

    /**
     * The multipoint of the trace result, or null if there is none.
     */
    public val multipoint: Multipoint?
        get() = _multipoint ?: Multipoint.Factory.convertToPublic(coreUtilityGeometryTraceResult.getMultipoint()).also {
            _multipoint = it
        }

    private var _polygon: Polygon? = null

    /**
     * The polygon of the trace result, or null if there is none.
     */
    public val polygon: Polygon?
        get() = _polygon ?: Polygon.Factory.convertToPublic(coreUtilityGeometryTraceResult.getPolygon()).also {
            _polygon = it
        }

    private var _polyline: Polyline? = null

    /**
     * The polyline of the trace result, or null if there is none.
     */
    public val polyline: Polyline?
        get() = _polyline ?: Polyline.Factory.convertToPublic(coreUtilityGeometryTraceResult.getPolyline()).also {
            _polyline = it
        }

    /**
     * A plain wrapping factory. The geometry caches above belong to each wrapper instance, so
     * separate wrappers of one core result convert separately.
     */
    public object Factory :
        WrappingFactory<CoreUtilityGeometryTraceResult, UtilityGeometryTraceResult>(
            ::UtilityGeometryTraceResult
        )
}
