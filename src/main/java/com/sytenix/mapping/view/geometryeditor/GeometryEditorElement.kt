package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreGeometryEditorElement

/**
 * Base class for geometry editor elements.
 */
public sealed class GeometryEditorElement(
  internal val coreGeometryEditorElement: CoreGeometryEditorElement
) {

  /**
   * Returns `true` if the element can be deleted.
   */
  public val canDelete: Boolean
    get() = coreGeometryEditorElement.canDelete

  /**
   * Returns `true` if the element can be moved.
   */
  public val canMove: Boolean
    get() = coreGeometryEditorElement.canMove

  /**
   * Returns `true` when the element can be rotated.
   */
  public val canRotate: Boolean
    get() = coreGeometryEditorElement.canRotate

  /**
   * Returns `true` if the element can be scaled.
   */
  public val canScale: Boolean
    get() = coreGeometryEditorElement.canScale

  /**
   * Cache for extent. After the first read, later reads return the same Envelope instance without
   * asking the core element again.
   */
  private var _extent: Envelope? = null

  /**
   * The extent of the geometry editor element. It is read from the core element on first access and cached.
   */
  public val extent: Envelope
    get() = _extent ?: Envelope.Factory.convertToPublic(
      coreGeometryEditorElement.extent
    )!!.also { It ->
      _extent = It
    }

  /**
   * The object type of the element.
   */
  internal val objectType: GeometryEditorElementType
    get() = GeometryEditorElementType.Factory.convertToPublic(
      coreGeometryEditorElement.objectType
    )

  /**
   * Conversion from core elements to the sealed subclasses is delegated to
   * GeometryEditorElementFactory.
   */
  internal object Factory : GeometryEditorElementFactory()
}
