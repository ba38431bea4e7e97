package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipartBuilder

/**
 * A builder for creating [Multipart] geometries.
 * This class is extended by [PolylineBuilder] and [PolygonBuilder].
 */
public sealed class MultipartBuilder<T : Multipart>(
  internal val coreMultipartBuilder: CoreMultipartBuilder
) : GeometryBuilder<T>(coreMultipartBuilder) {

  private lateinit var _parts: MutablePartCollection

  /** The [PartCollection] of the underlying multi-part geometry.
   * @see PolylineBuilder.parts
   * @see PolygonBuilder.parts
   */
  public var parts: MutablePartCollection
    get() {
      // Converts the core collection once and caches the result. Later reads reuse that wrapper
      // until the setter replaces it.
      if (!this::_parts.isInitialized) {
        _parts = MutablePartCollection.Factory.convertToPublic(coreMultipartBuilder.parts)!!
      }
      return _parts
    }
    set(value) {
      // The cache and the core builder are updated together, so the getter returns this same
      // collection without converting again. Changing only one of the two would make reads
      // disagree with what the builder holds.
      _parts = value
      coreMultipartBuilder.parts = value.coreMutablePartCollection
    }

  /** Add a [Point] to the underlying multi-part geometry.
   * @param point [Point] to be added
   * @return Returns the index of the point
   * @see PolygonBuilder.addPoint
   * @see PolylineBuilder.addPoint
   */
  public fun addPoint(point: Point): Int = coreMultipartBuilder.addPoint(point.corePoint).toInt()

  /** Add a [Point] to the underlying multi-part geometry.
   * @param x X coordinate of the point
   * @param y Y coordinate of the point
   * @return Returns the index of the point
   * @see PolygonBuilder.addPoint
   * @see PolylineBuilder.addPoint
   */
  public fun addPoint(x: Double, y: Double): Int = coreMultipartBuilder.addPointXY(x, y).toInt()

  /** Add a [Point] to the underlying multi-part geometry.
   * @param x X coordinate of the point
   * @param y Y coordinate of the point
   * @param z Z coordinate of the point
   * @return Returns the index of the point
   * @see PolygonBuilder.addPoint
   * @see PolylineBuilder.addPoint
   */
  public fun addPoint(x: Double, y: Double, z: Double): Int = coreMultipartBuilder.addPointXYZ(x, y, z).toInt()

  public object Factory : MultipartBuilderFactory()
}
