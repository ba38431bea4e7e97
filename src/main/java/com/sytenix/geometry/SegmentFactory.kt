package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.jni.CoreSegment
import com.sytenix.internal.jni.CoreSegmentType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core segment to the public segment its objectType names; null, or an unknown type, gives
 * null.
 *
 * @suppress
 */
public open class SegmentFactory : ArcGISFactory<CoreSegment, Segment>() {
    override fun convertToPublic(coreObject: CoreSegment?): Segment? = when (coreObject?.objectType) {
        CoreSegmentType.LINESEGMENT -> LineSegment.Factory.convertToPublic(coreObject as CoreLineSegment)
        CoreSegmentType.CUBICBEZIERSEGMENT -> CubicBezierSegment.Factory.convertToPublic(coreObject as CoreCubicBezierSegment)
        CoreSegmentType.ELLIPTICARCSEGMENT -> EllipticArcSegment.Factory.convertToPublic(coreObject as CoreEllipticArcSegment)
        else -> null
    }
}
