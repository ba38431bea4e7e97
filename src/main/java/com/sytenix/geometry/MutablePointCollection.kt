package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of 2 or 3 dimensional points.
 */
public class MutablePointCollection(
    internal val coreMutablePointCollection: CoreMutablePointCollection
) : AbstractMutableList<Point>() {
    /**
     * Cache for spatialReference. While it is null the getter asks the core again, so a collection
     * whose core has no spatial reference converts on every read.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Creates an empty point collection with an optional spatial reference.
     *
     * @param spatialReference optional spatial reference for the points
     */
    public constructor(spatialReference: SpatialReference? = null) : this(
        CoreMutablePointCollection(spatialReference?.coreSpatialReference)
    ) {
        // Keeps the caller's instance, so the getter returns it without converting the core's
        // reference back.
        this._spatialReference = spatialReference
    }

    /**
     * Creates a point collection from a list of points.
     *
     * @param points the points to add
     * @param spatialReference optional spatial reference for the points
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(spatialReference) {
        // Runs after the delegated constructor has built the core collection with the spatial
        // reference. The points are then appended one at a time, in iteration order; an empty
        // iterable leaves the collection empty.
        addAll(points)
    }

    /**
     * The size of the MutablePointCollection.
     */
    override val size: Int get() = coreMutablePointCollection.size.toInt()

    /**
     * True when this MutablePointCollection is empty (size() == 0).
     */
    override fun isEmpty(): Boolean = coreMutablePointCollection.isEmpty

    /**
     * Checks whether a [point] is contained in this MutablePointCollection.
     *
     * @param point the Point to query
     */
    override operator fun contains(point: Point): Boolean = super.contains(point)

    /**
     * Returns the Point from this MutablePointCollection that has index [index].
     *
     * @param index the index, greater or equal to zero and less than size()
     */
    override operator fun get(index: Int): Point = Point.Factory.convertToPublic(
        coreMutablePointCollection.getPoint(index.toLong())
    )!!

    /**
     * Gets the zero-based index of the first occurence of the [point].
     * If no [point] was found, this method returns -1.
     *
     * @param point the point to look for
     * @return the index of the first occurrence of the point or -1
     */
    override fun indexOf(point: Point): Int = coreMutablePointCollection.indexOf(point.corePoint).toInt()

    /**
     * Gets the zero-based index of the last occurence of the [point].
     * If no [point] was found, this method returns -1.
     *
     * @param point the point to look for
     * @return the index of the last occurrence of the point or -1
     */
    override fun lastIndexOf(point: Point): Int = super.lastIndexOf(point)

    /**
     * Wraps an existing core collection through the primary constructor, so _spatialReference
     * starts null and is filled in lazily.
     */
    object Factory : WrappingFactory<CoreMutablePointCollection, MutablePointCollection>(::MutablePointCollection)

    /**
     * Gets the SpatialReference of this MutablePointCollection
     */
    public val spatialReference: SpatialReference?
        get() {
            // Converts once and reuses the result; a null conversion is tried again on the next
            // read.
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreMutablePointCollection.spatialReference)
            }
            return _spatialReference
        }

    /**
     * Sets the Point in this MutablePointCollection at [index] to the given [element],
     * and returns the previously stored Point.
     *
     * @param index (>= zero, < size)
     * @param element the replacement for the Point at the given index
     * @return old Point at the given index
     */
    override operator fun set(
        index: Int,
        element: Point
    ): Point {
        // Reads the old point before overwriting, since afterwards get(index) would return the new
        // element.
        val old = get(index)
        coreMutablePointCollection.setPoint(index.toLong(), element.corePoint)
        return old
    }

    /**
     * Inserts the [element] at the given [index] of this MutablePointCollection.
     *
     * @param index index of where to insert the point
     * @param element the Point to insert
     */
    override fun add(
        index: Int,
        element: Point
    ) {
        coreMutablePointCollection.insertPoint(index.toLong(), element.corePoint)
    }

    /**
     * Removes the given [point] from this MutablePointCollection, if it was found.
     * The indices of all Points after the removed one are reduced by one.
     * The MutablePointCollection remains unchanged if no [point] is found.
     * Returns true if the [point] was removed.
     *
     * @param point the Point to be removed
     */
    override fun remove(point: Point): Boolean {
        return super.remove(point)
    }

    /**
     * Removes all elements from this MutablePointCollection. The size of the MutablePointCollection
     * is set to zero.
     */
    override fun clear() {
        // Empties the core in a single call instead of removing elements one by one.
        coreMutablePointCollection.removeAll()
    }

    /**
     * Removes the element at the specified index from this list.
     *
     * @param index the index of the element to be removed
     * @return the element previously at the specified index
     */
    public override fun removeAt(index: Int): Point {
        // Reads the point before removing it, because afterwards index refers to the point that
        // followed it.
        val old = get(index)
        coreMutablePointCollection.removePoint(index.toLong())
        return old
    }

    /**
     * Adds the points of another MutablePointCollection to the end of this MutablePointCollection.
     *
     * @param points other MutablePointCollection
     */
    public fun add(points: MutablePointCollection) {
        // Appends the whole other collection in one core call rather than element by element
        // through add(index, element).
        coreMutablePointCollection.addPoints(points.coreMutablePointCollection)
    }

    /**
     * Adds the points of a PointCollection to the end of this MutablePointCollection.
     *
     * @param points other PointCollection
     */
    public fun add(points: PointCollection) {
        coreMutablePointCollection.addPointsFromImmutable(points.coreImmutablePointCollection)
    }

    /**
     * Adds a point at the end of this MutablePointCollection.
     *
     * @param x x coordinate
     * @param y y coordinate
     */
    public fun add(
        x: Double,
        y: Double
    ) {
        // Appends by coordinates without first building a Point wrapper.
        coreMutablePointCollection.addPointXY(x, y)
    }

    /**
     * Adds a point at the end of this MutablePointCollection.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param z z coordinate
     */
    public fun add(
        x: Double,
        y: Double,
        z: Double
    ) {
        coreMutablePointCollection.addPointXYZ(x, y, z)
    }

    /**
     * Adds a point at the given index of this MutablePointCollection.
     *
     * @param pointIndex index of where to insert the point
     * @param x x coordinate
     * @param y y coordinate
     */
    public fun add(
        pointIndex: Int,
        x: Double,
        y: Double
    ) {
        coreMutablePointCollection.insertPointXY(pointIndex.toLong(), x, y)
    }

    /**
     * Adds a point at the given index of this MutablePointCollection.
     *
     * @param pointIndex index of where to insert the point
     * @param x x coordinate
     * @param y y coordinate
     * @param z z coordinate
     */
    public fun add(
        pointIndex: Int,
        x: Double,
        y: Double,
        z: Double
    ) {
        coreMutablePointCollection.insertPointXYZ(pointIndex.toLong(), x, y, z)
    }
}
