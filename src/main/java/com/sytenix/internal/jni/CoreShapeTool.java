/*
 * Wraps a native geometry editor shape tool, created by the static create method from a
 * CoreShapeToolType code. Getters and setters pass getHandle() and converted values to static
 * native calls. The configuration travels as a handle, with null sent as 0, and the shape type
 * travels as an int enum code. mHandle and getHandle are inherited from CoreGeometryEditorTool.
 */
package com.sytenix.internal.jni;

public class CoreShapeTool extends CoreGeometryEditorTool {


  public CoreShapeTool() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreShapeTool createCoreShapeToolFromHandle(final long handle) {
    CoreShapeTool result = null;
    if (handle != 0) {
      result = new CoreShapeTool();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreShapeTool create(CoreShapeToolType shapeToolType) {
    // The enum is reduced to its int value for native code; a zero handle coming back gives null
    // through the factory.
    return CoreShapeTool.createCoreShapeToolFromHandle(nativeCreate(shapeToolType.getValue()));
  }

  public CoreInteractionConfiguration getConfiguration() {
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  public void setConfiguration(CoreInteractionConfiguration configuration) {
    // A null configuration is passed as handle 0.
    nativeSetConfiguration(getHandle(), (configuration != null ? configuration.getHandle() : 0));
  }

  public CoreShapeToolType getShapeType() {
    // The int code from native code becomes a CoreShapeToolType through fromValue.
    return CoreShapeToolType.fromValue(nativeGetShapeType(getHandle()));
  }

  private static native long nativeCreate(int shapeToolType);
  private static native long nativeGetConfiguration(long handle);
  private static native void nativeSetConfiguration(long handle, long configuration);
  private static native int nativeGetShapeType(long handle);
}
