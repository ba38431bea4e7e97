/*
 * Creates a native display filter definition from a vector of filters and wraps existing handles.
 * getFilters reads the vector back as a new CoreVector wrapper, or null for a zero handle.
 */
package com.sytenix.internal.jni;

public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {


  public CoreScaleDisplayFilterDefinition() {
  }

  public CoreScaleDisplayFilterDefinition(CoreVector vector) {
    // A null vector reaches nativeCreate as handle 0.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  public static CoreScaleDisplayFilterDefinition createCoreScaleDisplayFilterDefinitionFromHandle(final long handle) {
    CoreScaleDisplayFilterDefinition result = null;
    if (handle != 0) {
      result = new CoreScaleDisplayFilterDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getFilters() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFilters(getHandle()));
  }

  private static native long nativeCreate(long vector);
  private static native long nativeGetFilters(long handle);
}
