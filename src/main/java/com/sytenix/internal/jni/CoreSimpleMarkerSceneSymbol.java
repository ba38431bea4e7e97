/*
 * Builds and edits native 3D marker symbols for scenes. The full constructor takes a style, a
 * color, width, height and depth, and an anchor position. Six static factories build cone, cube,
 * cylinder, diamond, sphere and tetrahedron symbols from fewer size values. Every path turns a
 * null color into handle 0 and each enum into its int code before calling native code. Every
 * factory wraps the returned handle through createCoreSimpleMarkerSceneSymbolFromHandle, so a zero
 * handle gives null. mHandle is inherited from CoreMarkerSceneSymbol.
 */
package com.sytenix.internal.jni;

public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol {


  public CoreSimpleMarkerSceneSymbol() {
  }

  public CoreSimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbolStyle simpleMarkerSceneSymbolStyle, CoreColor color, double width, double height, double depth, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // Width, height and depth go to native code as three separate values; the style and the anchor
    // must be non-null because getValue is called on them.
    mHandle = nativeCreate(simpleMarkerSceneSymbolStyle.getValue(), (color != null ? color.getHandle() : 0), width, height, depth, sceneSymbolAnchorPosition.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimpleMarkerSceneSymbol createCoreSimpleMarkerSceneSymbolFromHandle(final long handle) {
    CoreSimpleMarkerSceneSymbol result = null;
    if (handle != 0) {
      result = new CoreSimpleMarkerSceneSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // The cone factory takes a diameter and a height, two size values rather than the
    // constructor's three, plus a color and an anchor.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, sceneSymbolAnchorPosition.getValue()));
  }

  public static CoreSimpleMarkerSceneSymbol cubeWithColorSizeAnchorPosition(CoreColor color, double size, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // The cube factory takes a single size value, with no separate height.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSizeAnchorPosition((color != null ? color.getHandle() : 0), size, sceneSymbolAnchorPosition.getValue()));
  }

  public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // The cylinder factory, like the cone factory, takes a diameter and a height.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, sceneSymbolAnchorPosition.getValue()));
  }

  public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // The diamond factory takes a size plus a separate height.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeightAnchorPosition((color != null ? color.getHandle() : 0), size, height, sceneSymbolAnchorPosition.getValue()));
  }

  public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameterAnchorPosition(CoreColor color, double diameter, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // The sphere factory takes only a diameter besides the color and the anchor.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameterAnchorPosition((color != null ? color.getHandle() : 0), diameter, sceneSymbolAnchorPosition.getValue()));
  }

  public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition) {
    // Takes the same arguments as the diamond factory: color, size, height and anchor.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeightAnchorPosition((color != null ? color.getHandle() : 0), size, height, sceneSymbolAnchorPosition.getValue()));
  }

  public CoreSimpleMarkerSceneSymbol clone() {
    // Returns a new wrapper over a native copy, or null if native code returns 0.
    return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreSimpleMarkerSceneSymbolStyle getStyle() {
    // The native int code is mapped back to the style enum.
    return CoreSimpleMarkerSceneSymbolStyle.fromValue(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreSimpleMarkerSceneSymbolStyle style) {
    // Updates the style of this native symbol through its int code; a null style throws
    // NullPointerException.
    nativeSetStyle(getHandle(), style.getValue());
  }

  private static native long nativeCreate(int simpleMarkerSceneSymbolStyle, long color, double width, double height, double depth, int sceneSymbolAnchorPosition);
  private static native long nativeConeWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int sceneSymbolAnchorPosition);
  private static native long nativeCubeWithColorSizeAnchorPosition(long color, double size, int sceneSymbolAnchorPosition);
  private static native long nativeCylinderWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int sceneSymbolAnchorPosition);
  private static native long nativeDiamondWithColorSizeHeightAnchorPosition(long color, double size, double height, int sceneSymbolAnchorPosition);
  private static native long nativeSphereWithColorDiameterAnchorPosition(long color, double diameter, int sceneSymbolAnchorPosition);
  private static native long nativeTetrahedronWithColorSizeHeightAnchorPosition(long color, double size, double height, int sceneSymbolAnchorPosition);
  private static native long nativeClone(long handle);
  private static native int nativeGetStyle(long handle);
  private static native void nativeSetStyle(long handle, int style);
}
