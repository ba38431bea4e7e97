package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * partIndex and segmentIndex are read from the core object on every access; only point is cached.
 */
public class GeometryEditorMidVertex internal constructor(
  internal val coreGeometryEditorMidVertex: CoreGeometryEditorMidVertex
) : GeometryEditorElement(coreGeometryEditorMidVertex) {

  /**
   * The part index of the mid vertex.
   */
  public val partIndex: Int
    get() = coreGeometryEditorMidVertex.getPartIndex().toInt()

  /**
   * The point of the mid vertex.
   */
  public val point: Point by lazy {
    // Converted once on first access and then reused; the !! throws if the conversion returns
    // null.
    coreGeometryEditorMidVertex.getPoint().let {
      Point.Factory.convertToPublic(it)!!
    }
  }

  /**
   * The segment index of the mid vertex.
   */
  public val segmentIndex: Int
    get() = coreGeometryEditorMidVertex.getSegmentIndex().toInt()

  /**
   * A factory for creating a GeometryEditorMidVertex.
   */
  internal object Factory : WrappingFactory<CoreGeometryEditorMidVertex, GeometryEditorMidVertex>(::GeometryEditorMidVertex)
}
