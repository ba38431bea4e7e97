/*
 * Maps each kind of geometry editor element to the integer code returned by the native type query,
 * and back; fromValue scans the constants linearly and throws UnsupportedOperationException for an
 * unlisted code such as 4.
 */
package com.sytenix.internal.jni;


public enum CoreGeometryEditorElementType {
	GEOMETRYEDITORGEOMETRY(0),
	GEOMETRYEDITORPART(1),
	GEOMETRYEDITORVERTEX(2),
	GEOMETRYEDITORMIDVERTEX(3);


	public static CoreGeometryEditorElementType fromValue(int value) {
    CoreGeometryEditorElementType returnValue = null;
    for (CoreGeometryEditorElementType item : values()) {
      if (value == item.getValue()) {
        returnValue = item;
        break;
      }
    }

    if (returnValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorElementType.values()");
    }

    return returnValue;
  }

	private final int mValue;

	CoreGeometryEditorElementType(int value) {
    mValue = value;
  }

	public int getValue() {
    return mValue;
  }
}
