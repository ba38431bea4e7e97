/*
 * Immutable value holding the screen coordinate at which a drag ended.
 */
package com.sytenix.mapping.view

public data class GeometryEditorDragEndEvent(
  public val screenCoordinate: DoubleXY,
)
