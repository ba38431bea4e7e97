/*
 * Presents a native geometry part as a mutable list of segments, while also offering editing by
 * vertex. Every list or point operation converts its Int index to Long and forwards it to the
 * native part, so the native part is the only store and this class keeps no copy. As a list it
 * counts segments through segmentCount, while points and pointCount count vertices. Separate
 * methods translate between the two index spaces. The spatial reference is cached after the first
 * lookup, and the companion builds a part from points or segments.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePart
import com.sytenix.internal.wrapping.WrappingFactory

public class MutablePart internal constructor(internal val coreMutablePart: CoreMutablePart) : AbstractMutableList<Segment>() {
    /**
     * Seeds the cache so spatialReference can return it without a native call; passing null leaves
     * the cache empty, and the getter then asks the native part.
     */
    public constructor(spatialReference: SpatialReference? = null) : this(
        CoreMutablePart(spatialReference?.coreSpatialReference)
    ) {
        _spatialReference = spatialReference
    }

    /**
     * The inherited add(element) calls add(size, element), so a plain add appends the segment at
     * index segmentCount.
     */
    public override fun add(index: Int, element: Segment) {
        coreMutablePart.insertSegment(
            index.toLong(),
            element.coreSegment
        )
    }

    public fun addPoint(x: Double, y: Double) {
        coreMutablePart.addPointXY(
            x,
            y
        )
    }

    public fun addPoint(x: Double, y: Double, z: Double) {
        coreMutablePart.addPointXYZ(
            x,
            y,
            z
        )
    }

    public override fun get(index: Int): Segment {
        return Segment.Factory.convertToPublic(
            coreMutablePart.getSegment(
                index.toLong()
            )
        )!!
    }

    /**
     * The segment is read before the native removal so the returned value is the one that was
     * removed, not the one that moves into its place.
     */
    public override fun removeAt(index: Int): Segment {
        return get(index).also {
            coreMutablePart.removeSegment(
                index.toLong()
            )
        }
    }

    /**
     * The current segment is read before it is overwritten so the caller gets back the replaced
     * segment.
     */
    public override fun set(index: Int, element: Segment): Segment {
        return get(index).also {
            coreMutablePart.setSegment(
                index.toLong(),
                element.coreSegment
            )
        }
    }

    public fun addPoint(point: Point) {
        coreMutablePart.addPoint(
            point.corePoint
        )
    }

    /**
     * Inserts from index pointCount, so the new points follow the existing vertices in iteration
     * order.
     */
    public fun addPoints(points: Iterable<Point>): Unit = addPoints(pointCount, points)

    public fun addPoint(pointIndex: Int, x: Double, y: Double) {
        coreMutablePart.insertPointXY(
            pointIndex.toLong(),
            x,
            y
        )
    }

    public fun addPoint(pointIndex: Int, x: Double, y: Double, z: Double) {
        coreMutablePart.insertPointXYZ(
            pointIndex.toLong(),
            x,
            y,
            z
        )
    }

    public fun addPoint(pointIndex: Int, point: Point) {
        coreMutablePart.insertPoint(
            pointIndex.toLong(),
            point.corePoint
        )
    }

    /**
     * Each point goes to startIndex plus its position in the iterable; with startIndex 2 and
     * points A, B, A goes to index 2 and B to index 3, keeping their order.
     */
    public fun addPoints(startIndex: Int, points: Iterable<Point>) {
        points.forEachIndexed { index, point ->
            addPoint(
                pointIndex = index + startIndex,
                point = point
            )
        }
    }

    public override fun clear() {
        coreMutablePart.removeAll()
    }

    /**
     * A native IndexOutOfBoundsException becomes -1 instead of propagating, and any other
     * exception still propagates; the three index lookups below follow the same rule.
     */
    public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        return try
        {
            coreMutablePart.getEndPointIndexFromSegmentIndex(
                segmentIndex.toLong()
            ).toInt()
        }
        catch (e: IndexOutOfBoundsException)
        {
            -1
        }
    }

    public fun getPoint(pointIndex: Int): Point {
        return Point.Factory.convertToPublic(
            coreMutablePart.getPoint(
                pointIndex.toLong()
            )
        )!!
    }

    public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int {
        return try
        {
            coreMutablePart.getSegmentIndexFromEndPointIndex(
                pointIndex.toLong()
            ).toInt()
        }
        catch (e: IndexOutOfBoundsException)
        {
            -1
        }
    }

    public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int {
        return try
        {
            coreMutablePart.getSegmentIndexFromStartPointIndex(
                pointIndex.toLong()
            ).toInt()
        }
        catch (e: IndexOutOfBoundsException)
        {
            -1
        }
    }

    public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        return try
        {
            coreMutablePart.getStartPointIndexFromSegmentIndex(
                segmentIndex.toLong()
            ).toInt()
        }
        catch (e: IndexOutOfBoundsException)
        {
            -1
        }
    }

    public override val size: Int
        get() = segmentCount

    public val segmentCount: Int
        get() = coreMutablePart.segmentCount.toInt()

    public override fun isEmpty(): Boolean = coreMutablePart.isEmpty

    public val endPoint: Point?
        get() = Point.Factory.convertToPublic(
            coreMutablePart.endPoint
        )

    public val hasCurves: Boolean
        get() = coreMutablePart.hasCurves

    public val pointCount: Int
        get() = coreMutablePart.pointCount.toInt()

    /**
     * Only a non-null result is effectively reused, because a null from the native part leaves
     * _spatialReference null and the next read queries again.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreMutablePart.spatialReference
        ).also {
            _spatialReference = it
        }

    public val startPoint: Point?
        get() = Point.Factory.convertToPublic(
            coreMutablePart.startPoint
        )

    private var _spatialReference: SpatialReference? = null

    // Live read-only view of the part's vertices.
    public val points : Iterable<Point> = object : AbstractList<Point>()
        {
            override fun get(index: Int): Point
            {
                return getPoint(pointIndex = index)
            }
            // Reads pointCount on every access, so the view follows later vertex edits instead of
            // holding a snapshot.
            override val size: Int
                get() = pointCount
        }

    /**
     * These overrides use AbstractList's defaults, which walk the list through get; each step
     * wraps a native segment, and matching depends on Segment.equals.
     */
    public override fun contains(element: Segment): Boolean {
        return super.contains(element)
    }

    public override fun indexOf(element: Segment): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: Segment): Int {
        return super.lastIndexOf(element)
    }

    public override fun remove(element: Segment): Boolean {
        return super.remove(element)
    }

    /**
     * The vertex is fetched before it is removed so the caller gets back the removed point.
     */
    public fun removePoint(pointIndex: Int): Point {
        return getPoint(pointIndex).also {
            coreMutablePart.removePoint(
                pointIndex.toLong()
            )
        }
    }

    /**
     * Returns the vertex that was at pointIndex before the native replacement.
     */
    public fun setPoint(pointIndex: Int, point: Point): Point {
        return getPoint(pointIndex).also {
            coreMutablePart.setPoint(
                pointIndex.toLong(),
                point.corePoint
            )
        }
    }

    public object Factory : WrappingFactory<CoreMutablePart, MutablePart>
    (
        ::MutablePart
    )

    public companion object {
        /**
         * An explicit spatial reference wins, and otherwise the first point's is used; the points
         * are then appended one by one in iteration order.
         */
        public fun createWithPoints(
            points: Iterable<Point>,
            spatialReference: SpatialReference? = null
        ): MutablePart {
            return MutablePart(
                spatialReference = spatialReference ?: points.firstOrNull()?.spatialReference
            ).also { mutablePart ->
                for (point in points) {
                    mutablePart.addPoint(
                        point = point
                    )
                }
            }
        }

        /**
         * Each segment is appended through add, which inserts at the current segment count; with
         * no segments and no reference given, the part has no spatial reference.
         */
        public fun createWithSegments(
            segments: Iterable<Segment>,
            spatialReference: SpatialReference? = null
        ): MutablePart {
            return MutablePart(
                spatialReference = spatialReference ?: segments.firstOrNull()?.spatialReference
            ).also { mutablePart ->
                for (segment in segments) {
                    mutablePart.add(segment)
                }
            }
        }
    }
}
