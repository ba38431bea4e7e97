package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geometry editor geometry.
 */
public class GeometryEditorGeometry internal constructor(
  internal val coreGeometryEditorGeometry: CoreGeometryEditorGeometry
) : GeometryEditorElement(coreGeometryEditorGeometry) {
  /**
   * Cache for geometry. It is converted from the core element on the first read and reused after
   * that.
   */
  private var _geometry: Geometry? = null

  /**
   * The geometry that the geometry editor geometry represents. It is read from the core element on first
   * access and cached.
   */
  public val geometry: Geometry
    get() = _geometry ?: Geometry.Factory.convertToPublic(
      coreGeometryEditorGeometry.geometry
    )!!.also { It ->
      _geometry = It
    }

  /**
   * Wraps an existing core geometry element in a GeometryEditorGeometry.
   */
  internal object Factory :
    WrappingFactory<CoreGeometryEditorGeometry, GeometryEditorGeometry>(::GeometryEditorGeometry)
}
