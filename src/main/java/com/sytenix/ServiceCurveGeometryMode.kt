package com.sytenix

import com.sytenix.internal.jni.CoreServiceCurveGeometryMode

/**
 * The type used to define geometry resolution of curves in ArcGIS service responses.
 */
public sealed class ServiceCurveGeometryMode(internal val coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode) {

    /** Curves are densified by the service. */
    public object DensifyCurves : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.DENSIFYCURVES)

    /** Curves are fetched from the service. */
    public object FetchCurves : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.FETCHCURVES)

    /** The client supports true curves. */
    public object TrueCurveClient : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.TRUECURVECLIENT)

    internal object Factory {
        fun convertToPublic(coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode): ServiceCurveGeometryMode {
            return when (coreServiceCurveGeometryMode) {
                CoreServiceCurveGeometryMode.DENSIFYCURVES -> DensifyCurves
                CoreServiceCurveGeometryMode.FETCHCURVES -> FetchCurves
                CoreServiceCurveGeometryMode.TRUECURVECLIENT -> TrueCurveClient
            }
        }
    }
}
