/*
 * Wraps a native datum transformation and reads its type, spatial references, inverse, name, hash
 * and projection-file status through native calls on its handle. createFromHandle reads the native
 * type and returns CoreGeographicTransformation or CoreHorizontalVerticalTransformation for those
 * types, or a plain instance for any other. Returned spatial references and inverses are new
 * wrappers, or null when native code gives handle 0. Disposal uses a single flag shared by close,
 * dispose and the finalizer, so the handle is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native datum transformation; createFromHandle picks the subclass of its type.
 */
public class CoreDatumTransformation implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreDatumTransformation() {
  }

  public CoreDatumTransformationType getObjectType() {
    // Reads the type through nativeGetObjectType2, while createFromHandle uses
    // nativeGetObjectType; both map the integer through CoreDatumTransformationType.fromValue.
    return CoreDatumTransformationType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public CoreSpatialReference getInputSpatialReference() {
    // Each call builds a new wrapper, or returns null when native code gives handle 0.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetInputSpatialReference(getHandle()));
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreDatumTransformation getInverse() {
    // Goes through createFromHandle, so the inverse is wrapped in the subclass its own native type
    // names.
    return CoreDatumTransformation.createFromHandle(nativeGetInverse(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    // A null byte array gives a null name; other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public boolean getIsMissingProjectionEngineFiles() {
    return nativeGetIsMissingProjectionEngineFiles(getHandle());
  }

  public boolean equals(final CoreDatumTransformation other) {
    // A null other is passed as handle 0, leaving the null case to native code.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public static CoreDatumTransformation createCoreDatumTransformationFromHandle(final long handle) {
    CoreDatumTransformation result = null;
    if (handle != 0) {
      result = new CoreDatumTransformation();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreDatumTransformation createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose type maps to GEOGRAPHICTRANSFORMATION becomes a
    // CoreGeographicTransformation; a type with no case here becomes a plain
    // CoreDatumTransformation.
    switch (CoreDatumTransformationType.fromValue(nativeGetObjectType(handle))) {
      case GEOGRAPHICTRANSFORMATION:
        return CoreGeographicTransformation.createCoreGeographicTransformationFromHandle(handle);
      case HORIZONTALVERTICALTRANSFORMATION:
        return CoreHorizontalVerticalTransformation.createCoreHorizontalVerticalTransformationFromHandle(handle);
      default:
        return createCoreDatumTransformationFromHandle(handle);
    }
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The first caller to flip the flag destroys the handle; any later close or finalize finds the
    // flag set and skips it.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Frees the native object of an instance that was never closed, printing any exception and
      // still calling super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native int nativeGetObjectType2(long handle);
  private static native long nativeGetInputSpatialReference(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetInverse(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetHash(long handle);
  private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);
  private static native boolean nativeEquals(long handle, long other);
}
