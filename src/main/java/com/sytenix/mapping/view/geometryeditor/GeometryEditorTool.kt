package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorTool

public sealed class GeometryEditorTool(
  internal val coreGeometryEditorTool: CoreGeometryEditorTool
) {

  internal val objectType: GeometryEditorToolType
    get() = coreGeometryEditorTool.getObjectType().let {
      GeometryEditorToolType.Factory.convertToPublic(it)
    }

  /**
   * Cache for style; stays null until the first read or write.
   */
  private var _style: GeometryEditorStyle? = null

  /**
   * The style to apply to a geometry editor tool. It contains the styling
   * information necessary to visualize each part of the GeometryEditor.
   */
  public var style: GeometryEditorStyle
    get() = _style ?: GeometryEditorStyle.Factory.convertToPublic(coreGeometryEditorTool.getStyle())!!.also {
      // Unlike the symbol getters, style is non-nullable, so the !! throws if the core style
      // converts to null; the wrapper is cached after the first read.
      _style = it
    }
    set(value) {
      _style = value
      coreGeometryEditorTool.setStyle(value.coreGeometryEditorStyle)
    }

  /**
   * A factory for creating a GeometryEditorTool.
   */
  internal object Factory : GeometryEditorToolFactory()
}
