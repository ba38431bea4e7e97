package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorScaleMode

/**
 * A [GeometryEditor] scale mode.
 */
public sealed class GeometryEditorScaleMode private constructor(
  internal val coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode
) {

  /**
   * A stretch scale mode.
   */
  public object Stretch : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.STRETCH)

  /**
   * A uniform scale mode.
   */
  public object Uniform : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.UNIFORM)

  /**
   * A factory for converting from CoreGeometryEditorScaleMode to GeometryEditorScaleMode.
   */
  internal object Factory {
    fun convertToPublic(coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode): GeometryEditorScaleMode {
      // This when has no else branch, so it must cover every core value; a new core scale mode
      // will not compile here until it gets a matching public object.
      return when (coreGeometryEditorScaleMode) {
        CoreGeometryEditorScaleMode.STRETCH -> Stretch
        CoreGeometryEditorScaleMode.UNIFORM -> Uniform
      }
    }
  }
}
