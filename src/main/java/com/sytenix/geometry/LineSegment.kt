package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line segment with from and to points.
 *
 * @param coreLineSegment the CoreLineSegment to be wrapped
 *
 */
public class LineSegment constructor(
    @get:JvmSynthetic
    internal val coreLineSegment: CoreLineSegment
) : Segment(
    coreLineSegment
) {

    /**
     * Constructs a line segment from four coordinate values and a spatial reference.
     *
     * @param xStart The x-coordinate of the start point
     * @param yStart The y-coordinate of the start point
     * @param xEnd The x-coordinate of the end point
     * @param yEnd The y-coordinate of the end point
     * @param spatialReference The spatial reference of the line segment, optional
     */
    public constructor(
      xStart: Double,
      yStart: Double,
      xEnd: Double,
      yEnd: Double,
      spatialReference: SpatialReference? = null
    ): this(
      CoreLineSegment(
        xStart,
        yStart,
        xEnd,
        yEnd,
        spatialReference?.coreSpatialReference,
      )
    ) {
      // The spatial reference passed in is kept in the wrapper as given. When it is omitted, null
      // is stored and the core segment also receives null.
      _spatialReference = spatialReference
    }
        
    /**
     * Constructs a line segment from six coordinate values and a spatial reference.
     *
     * @param xStart The x-coordinate of the start point
     * @param yStart The y-coordinate of the start point
     * @param zStart The z-coordinate of the start point
     * @param xEnd The x-coordinate of the end point
     * @param yEnd The y-coordinate of the end point
     * @param zEnd The z-coordinate of the end point
     * @param spatialReference The spatial reference of the line segment, optional
     */
    public constructor(
      xStart: Double,
      yStart: Double,
      zStart: Double,
      xEnd: Double,
      yEnd: Double,
      zEnd: Double,
      spatialReference: SpatialReference? = null
    ): this(
      CoreLineSegment(
        xStart,
        yStart,
        zStart,
        xEnd,
        yEnd,
        zEnd,
        spatialReference?.coreSpatialReference,
      )
    ) {
      // The spatial reference is kept as given, the same as in the four-coordinate constructor.
      // Null stays null.
      _spatialReference = spatialReference
    }
        
    /**
     * Constructs a line segment from a start point and an end point.
     *
     * @param startPoint The start point of the line segment
     * @param endPoint The end point of the line segment
     * @param spatialReference The spatial reference of the line segment, optional
     */
    public constructor(
      startPoint: Point,
      endPoint: Point,
      spatialReference: SpatialReference? = null
    ): this(
      CoreLineSegment(
        startPoint.corePoint,
        endPoint.corePoint,
        spatialReference?.coreSpatialReference,
      )
    ) {
      // The passed Point instances are kept in the wrapper along with the spatial reference, so
      // the values the caller gave are stored as they are.
      _startPoint = startPoint
      _endPoint = endPoint
      _spatialReference = spatialReference
    }
        

    public companion object {

        /**
         * Creates a line segment that falls on the angle specified from the start point with the
         * specified length (in map units).
         *
         * @param[startPoint] The start point of the line segment.
         * @param[angleRadians] The angle of the line segment in radians.
         * @param[length] The length of the line segment in map units.
         *
         * @return the line segment that starts from [startPoint] with [angleRadians] and has
         * length [length].
         *
         * @throws IllegalArgumentException if [angleRadians] or [length] is not finite,
         *                                  or if [startPoint] is empty.
         */
        public fun createLineAtAngleFromStartPoint(
          startPoint: Point,
          angleRadians: Double,
          length: Double
        ): LineSegment {
          // These checks run before the native call, in this order. An empty point, or a NaN or
          // infinite angle or length, fails with an IllegalArgumentException naming that argument.
          require(!startPoint.isEmpty()) { "startPoint must not be empty." }
          require(angleRadians.isFinite()) { "angleRadians must be finite." }
          require(length.isFinite()) { "length must be finite." }
            // The !! assumes a non-null wrapper for valid input. A null result throws a
            // NullPointerException rather than returning null.
            return Factory.convertToPublic(
              CoreLineSegment.createLineAtAngleFromStartPoint(
                startPoint.corePoint,
                angleRadians,
                length
              )
            )!!
        }
    }
    
    /**
     * Factory object to create instances of the public class [LineSegment] from
     * instances of the internal class [CoreLineSegment]. Internal use only.
     */
    internal object Factory :
        WrappingFactory<CoreLineSegment, LineSegment>(
            ::LineSegment
        )
}
