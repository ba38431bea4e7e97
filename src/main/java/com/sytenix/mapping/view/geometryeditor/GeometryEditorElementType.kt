package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElementType

/**
 * The type of a geometry editor element.
 */
public sealed class GeometryEditorElementType(
  internal val coreGeometryEditorElementType: CoreGeometryEditorElementType
) {
  /**
   * Geometry editor element type representing a geometry.
   */
  public object GeometryEditorGeometry :
    GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY)

  /**
   * Geometry editor element type representing a part of a geometry.
   */
  public object GeometryEditorPart :
    GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORPART)

  /**
   * Geometry editor element type representing a vertex of a geometry.
   */
  public object GeometryEditorVertex :
    GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX)

  /**
   * Geometry editor element type representing a midvertex of a geometry.
   */
  public object GeometryEditorMidVertex :
    GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX)
 
  /**
   * Maps each core enum constant one-to-one onto its singleton object, so the results can be
   * compared by identity.
   */
  internal object Factory {
    fun convertToPublic(coreGeometryEditorElementType: CoreGeometryEditorElementType): GeometryEditorElementType {
      // The when has no else branch, so it must cover every core constant. Adding a core type
      // means adding a branch here before this compiles.
      return when (coreGeometryEditorElementType) {
        CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> {
          GeometryEditorGeometry
        }

        CoreGeometryEditorElementType.GEOMETRYEDITORPART -> {
          GeometryEditorPart
        }

        CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> {
          GeometryEditorVertex
        }

        CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> {
          GeometryEditorMidVertex
        }
      }
    }
  }
}
