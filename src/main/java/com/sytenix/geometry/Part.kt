package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a path or a ring in a Multipart Geometry.
 * Part provides indexed access to the Segments in the part.
 */
public class Part internal constructor(internal val coreImmutablePart: CoreImmutablePart) : AbstractList<Segment>() {

    /**
     * The number segments that this Part contains
     */
    override val size: Int get() = coreImmutablePart.segmentCount.toInt()

    /**
     * True when this Part is empty (size() == 0).
     */
    override fun isEmpty(): Boolean = coreImmutablePart.isEmpty

    /**
     * Checks whether a [segment] is contained in this Part.
     *
     * @param segment the segment to query
     */
    override fun contains(segment: Segment): Boolean {
        // Inherited linear scan: each segment is converted through get() and compared with equals.
        return super.contains(segment)
    }

    /**
     * Gets the Segment that has index [index] from this Part.
     *
     * @param index the index, greater or equal to zero and less than size()
     */
    override operator fun get(index: Int): Segment {
        // Asserts the converted segment is non-null; a null conversion throws NullPointerException
        // here.
        return Segment.Factory.convertToPublic(coreImmutablePart.getSegment(index.toLong()))!!
    }

    /**
     * Gets the zero-based index of the first occurrence of this segment, or -1 if not found
     *
     * @param segment the segment to look for
     * @return the index of the first occurrence of the segment or -1
     */
    override fun indexOf(segment: Segment): Int {
        return super.indexOf(segment)
    }

    /**
     * Gets the zero-based index of the last occurrence of this Segment, or -1 if not found
     *
     * @param segment the segment to look for
     * @return the index of the last occurrence of the segment or -1
     */
    override fun lastIndexOf(segment: Segment): Int {
        return super.lastIndexOf(element = segment)
    }

    /**
     * Wraps an existing core part; each call to get() goes through this conversion.
     */
    object Factory : WrappingFactory<CoreImmutablePart, Part>(
        { object_ -> Part(object_) }
    )

    /**
     * Gets the list of points in the Part.
     * A short example of how to get the points in the Part:
     * ```kotlin
     * for (point in part.points){
     * Log.d("Test", "Part has: (${point.x}, ${point.y})\n")
     * }
     *```
     */
    public val points: Iterable<Point> = object : AbstractList<Point>() {
        // Counts points, not segments: the Part itself is a list of segments, while this view
        // lists points.
        override val size: Int
            get() = this@Part.getPointCount()

        // Each read builds its Point through getPoint, so repeated reads of one index go back to
        // the core each time.
        override fun get(index: Int): Point {
            return this@Part.getPoint(index)
        }
    }

    /**
     * The start point of this Part.
     */
    private var _startPoint: Point? = null
    public val startPoint: Point?
        get() {
            // Converted once and cached; a null start point is looked up again on each read.
            if (_startPoint == null) {
                _startPoint = Point.Factory.convertToPublic(coreImmutablePart.getStartPoint())
            }
            return _startPoint
        }

    /**
     * The end point of this Part.
     */
    private var _endPoint: Point? = null
    public val endPoint: Point?
        get() {
            if (_endPoint == null) {
                // Same caching as startPoint: only a non-null end point is kept.
                _endPoint = Point.Factory.convertToPublic(coreImmutablePart.getEndPoint())
            }
            return _endPoint
        }

    /**
     * The total number of points in this Part.
     */
    public fun getPointCount(): Int = coreImmutablePart.getPointCount().toInt()

    /**
     * The SpatialReference of this Part.
     */

    private var _spatialReference: SpatialReference? = null
    public val spatialReference: SpatialReference?
        get() {
            if (_spatialReference == null) {
                // Cached after the first non-null conversion; null is retried on every read.
                _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePart.spatialReference)
            }
            return _spatialReference
        }

    /**
     * If this Part has Curves, the property returns true.
     */
    public val hasCurves: Boolean get() = coreImmutablePart.getHasCurves()

    /**
     * This provides direct access to the Point of the Part at the given index.
     */
    public fun getPoint(pointIndex: Int): Point {
        return Point.Factory.convertToPublic(coreImmutablePart.getPoint(pointIndex.toLong()))!!
    }

    /**
     * The number of segments in the part.
     */
    public val segmentCount: Int get() = coreImmutablePart.getSegmentCount().toInt()

    /**
     * Converts a point index to the index of the segment starting at that point.
     * If the point index is out of bounds, this method returns -1.
     *
     * ```kotlin
     *          // get the segment index
     *          val sIndex = part.getSegmentIndexFromStartPointIndex(pIndex)
     *
     *          if(sIndex >=0){
     *              //segment found
     *          }
     * ```
     */
    public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int {
        // An IndexOutOfBoundsException from the core becomes -1, so callers check the sign instead
        // of catching. Any other exception still propagates.
        return try {
            coreImmutablePart.getSegmentIndexFromStartPointIndex(pointIndex.toLong()).toInt()
        } catch (ex: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Converts a point index to the index of the segment ending at that point.
     * If the point index is out of bounds, this method returns -1.
     *
     * ```kotlin
     *          //get the segment index
     *          val sIndex = part.getSegmentIndexFromEndPointIndex(pIndex)
     *          if(sIndex >= 0){
     *              //segment index found
     *          }
     * ```
     */
    public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int {
        // An out-of-range index maps to -1, as in getSegmentIndexFromStartPointIndex.
        return try {
            coreImmutablePart.getSegmentIndexFromEndPointIndex(pointIndex.toLong()).toInt()
        } catch (ex: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Converts a segment index to the index of its start point.
     * If the segment index is out of bounds, this method returns -1.
     *
     * ```kotlin
     *          //get start point index
     *          val pIndex = part.getStartPointIndexFromSegmentIndex(sIndex)
     *          if(pIndex >= 0){
     *              //found start point index
     *          }
     * ```
     */
    public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        // Only IndexOutOfBoundsException is turned into -1.
        return try {
            coreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex.toLong()).toInt()
        } catch (ex: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Converts a segment index to the index of its end point.
     * If the segment index is out of bounds, this method returns -1.
     *
     * ```kotlin
     *          //get end index
     *          val eIndex = part.getEndPointIndexFromSegmentIndex(sIndex)
     *          if(eIndex >= 0){
     *              //found end point index
     *          }
     * ```
     */
    public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        // An out-of-range segment index maps to -1, matching the other index conversions.
        return try {
            coreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex.toLong()).toInt()
        } catch (ex: IndexOutOfBoundsException) {
            -1
        }
    }
}
