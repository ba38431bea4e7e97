/*
 * Immutable value holding the screen coordinate reached during a drag move.
 */
package com.sytenix.mapping.view

public data class GeometryEditorDragMoveEvent(
  public val screenCoordinate: DoubleXY,
)
