/*
 * Wraps a native raster elevation source built from a vector of inputs. It returns the file paths
 * and full extent as new wrappers over handles that the native side hands back; handle storage and
 * disposal come from CoreElevationSource.
 */
package com.sytenix.internal.jni;

public class CoreRasterElevationSource extends CoreElevationSource {


  public CoreRasterElevationSource() {
  }

  public CoreRasterElevationSource(CoreVector vector) {
    // A null vector is passed as handle 0, which leaves the native side to decide how to treat a
    // missing input.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRasterElevationSource createCoreRasterElevationSourceFromHandle(final long handle) {
    CoreRasterElevationSource result = null;
    if (handle != 0) {
      result = new CoreRasterElevationSource();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getFilePaths() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFilePaths(getHandle()));
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  private static native long nativeCreate(long vector);
  private static native long nativeGetFilePaths(long handle);
  private static native long nativeGetFullExtent(long handle);
}
