/*
 * Holds the symbols and opacity a geometry editor uses to draw its elements, backed by a core
 * style object. Each symbol property caches the public Symbol it last returned or was given in its
 * backing field, and the getter converts the core symbol only while that field is null. The setter
 * writes both the field and the core object so the two stay matched. Opacity has no cache and
 * passes straight through to the core object.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

/**
 * The internal constructor wraps an existing core style, as the Factory does; the public
 * no-argument constructor creates a fresh core style to wrap.
 */
public class GeometryEditorStyle internal constructor(
  internal val coreGeometryEditorStyle: CoreGeometryEditorStyle
) {

  /**
   * Creates a new GeometryEditorStyle.
   */
  public constructor() : this(CoreGeometryEditorStyle())

  /**
   * The symbol for the bounding box handle.
   */
  public var boundingBoxHandleSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getBoundingBoxHandleSymbol()).also {
      // Caching means repeated reads return the same Symbol instance; if conversion returns null,
      // the field stays null and the next read asks the core object again.
      field = it
    }
    set(value) {
      // Storing the caller's object keeps later reads returning that exact instance rather than a
      // new conversion of the core symbol.
      field = value
      // A null value passes null to the core setter, and because the field is then null, the next
      // read converts whatever the core object returns.
      coreGeometryEditorStyle.setBoundingBoxHandleSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the bounding box.
   */
  public var boundingBoxSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getBoundingBoxSymbol()).also {
      // Same cache-on-first-read rule as the handle symbol: a null conversion is not cached.
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setBoundingBoxSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the feedback line.
   */
  public var feedbackLineSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getFeedbackLineSymbol()).also {
      field = it
    }
    set(value) {
      // Field and core are updated together; changing only one would let reads and drawing
      // disagree.
      field = value
      coreGeometryEditorStyle.setFeedbackLineSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the feedback vertex.
   */
  public var feedbackVertexSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getFeedbackVertexSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setFeedbackVertexSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the fill.
   */
  public var fillSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getFillSymbol()).also {
      // The cached fill symbol is returned as is, so edits made directly on the core style after
      // the first read are not reflected here.
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setFillSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the line.
   */
  public var lineSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getLineSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setLineSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the mid vertex.
   */
  public var midVertexSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getMidVertexSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setMidVertexSymbol(value?.coreSymbol)
    }

  /**
   * The opacity of the style.
   */
  public var opacity: Float
    get() = coreGeometryEditorStyle.getOpacity()
    set(value) = coreGeometryEditorStyle.setOpacity(value)

  /**
   * The symbol for the rotate handle.
   */
  public var rotateHandleSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getRotateHandleSymbol()).also {
      // Converted once and then cached, like the other symbols.
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setRotateHandleSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the selected mid vertex.
   */
  public var selectedMidVertexSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getSelectedMidVertexSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setSelectedMidVertexSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the selected vertex.
   */
  public var selectedVertexSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getSelectedVertexSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setSelectedVertexSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the vertex.
   */
  public var vertexSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getVertexSymbol()).also {
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setVertexSymbol(value?.coreSymbol)
    }

  /**
   * The symbol for the vertex text.
   */
  public var vertexTextSymbol: Symbol? = null
    get() = field ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.getVertexTextSymbol()).also {
      // As with each symbol, a null result leaves the cache empty for the next read.
      field = it
    }
    set(value) {
      field = value
      coreGeometryEditorStyle.setVertexTextSymbol(value?.coreSymbol)
    }

  /**
   * A factory for creating a GeometryEditorStyle.
   */
  internal object Factory : WrappingFactory<CoreGeometryEditorStyle, GeometryEditorStyle>(::GeometryEditorStyle)
}
