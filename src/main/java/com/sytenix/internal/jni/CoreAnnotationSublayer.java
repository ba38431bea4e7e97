/*
 * Exposes read-only properties of a native annotation sublayer held through the handle inherited
 * from CoreArcGISSublayer. Each getter passes that handle to a static native method and returns
 * its value. The definition expression arrives as UTF-8 bytes and is decoded, and the factory
 * adopts an existing handle into a new wrapper.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreAnnotationSublayer extends CoreArcGISSublayer {


  public CoreAnnotationSublayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreAnnotationSublayer createCoreAnnotationSublayerFromHandle(final long handle) {
    CoreAnnotationSublayer result = null;
    if (handle != 0) {
      result = new CoreAnnotationSublayer();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    // A null byte array from native code yields null rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  public long getSublayerId() {
    return nativeGetSublayerId(getHandle());
  }

  private static native byte[] nativeGetDefinitionExpression(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native float nativeGetOpacity(long handle);
  private static native boolean nativeGetScaleSymbols(long handle);
  private static native long nativeGetSublayerId(long handle);
}
