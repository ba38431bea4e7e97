/*
 * Geometry-editor tool whose interaction configuration is read and written in native code through
 * the inherited handle.
 */
package com.sytenix.internal.jni;

public class CoreVertexTool extends CoreGeometryEditorTool {


  public CoreVertexTool() {
  }

  public static CoreVertexTool createCoreVertexToolFromHandle(final long handle) {
    CoreVertexTool result = null;
    if (handle != 0) {
      result = new CoreVertexTool();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreInteractionConfiguration getConfiguration() {
    // Each call returns a new wrapper over the configuration handle from native code, or null if
    // that handle is 0.
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  public void setConfiguration(CoreInteractionConfiguration configuration) {
    // A null configuration is passed as handle 0; only the handle is handed over, and the Java
    // object is not kept here.
    nativeSetConfiguration(getHandle(), (configuration != null ? configuration.getHandle() : 0));
  }

  private static native long nativeGetConfiguration(long handle);
  private static native void nativeSetConfiguration(long handle, long configuration);
}
