/*
 * Wraps a core editor part element, exposing its index, read from the core object on each access,
 * and its part, converted to the public type once.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Part
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.wrapping.WrappingFactory

public class GeometryEditorPart internal constructor(
  internal val coreGeometryEditorPart: CoreGeometryEditorPart
) : GeometryEditorElement(coreGeometryEditorPart) {

  /**
   * The part.
   */
  public val part: Part by lazy {
    coreGeometryEditorPart.getPart().let {
      // The lazy block runs only on first access and keeps that Part; !! throws if conversion
      // yields null.
      Part.Factory.convertToPublic(it)!!
    }
  }

  /**
   * The part index.
   */
  public val partIndex: Int
    get() = coreGeometryEditorPart.getPartIndex().toInt()

  /**
   * A factory for creating a GeometryEditorPart.
   */
  internal object Factory : WrappingFactory<CoreGeometryEditorPart, GeometryEditorPart>(::GeometryEditorPart)
}
