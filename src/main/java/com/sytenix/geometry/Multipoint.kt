package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of vertices stored in a [PointCollection] object.
 */
public class Multipoint internal constructor(
  internal val coreMultipoint: CoreMultipoint
) : Geometry(coreMultipoint) {

  private lateinit var _points: PointCollection

  /**
   * Creates a Multipoint from an Iterable of [Point] objects. An optional
   * [SpatialReference] may be provided to assign a spatial reference to the built Multipoint.
   *
   * See also:
   * @see [MultipointBuilder]
   */
  @Throws
  public constructor(
    points: Iterable<Point>,
    spatialReference: SpatialReference? = null
  ) : this(MultipointBuilder(points, spatialReference).toGeometry().coreMultipoint)

  /**
   * Gets the [PointCollection] of the multipoint geometry, created on first access.
   */
  public val points: PointCollection
    get() {
      // Wraps the core point collection on first read and caches it, so repeated reads return the
      // same PointCollection.
      if (!this::_points.isInitialized) {
        _points = PointCollection.Factory.convertToPublic(coreMultipoint.points)!!
      }
      return _points
    }

  /**
   * Wraps an existing CoreMultipoint as it is. The public constructor instead builds the points
   * through MultipointBuilder and keeps the core object of the built geometry.
   */
  public object Factory : WrappingFactory<CoreMultipoint, Multipoint>(::Multipoint)
}
