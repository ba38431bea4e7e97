/*
 * Wraps a native vector marker symbol element, which pairs a geometry with a multilayer symbol,
 * behind a Java object that keeps the native handle in mHandle. The constructors or the handle
 * factory fill mHandle, and every getter and setter passes it to a static native method, sending a
 * null argument as handle 0. close, dispose and finalize all end in disposeInner, which destroys
 * the native object once and zeroes mHandle, so calls made after disposal hand 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorMarkerSymbolElement implements Closeable, CoreInstanceId {

  static {
    // Runs once when the class is initialized, before any constructor or static method of this
    // class, so the environment is set up ahead of the first native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 means there is no native object: the no-argument constructor leaves it at 0, and disposal
   * resets it to 0.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreVectorMarkerSymbolElement() {
  }

  public CoreVectorMarkerSymbolElement(CoreGeometry geometry, CoreMultilayerSymbol multilayerSymbol) {
    mHandle = nativeCreate((geometry != null ? geometry.getHandle() : 0), (multilayerSymbol != null ? multilayerSymbol.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(final long handle) {
    CoreVectorMarkerSymbolElement result = null;
    if (handle != 0) {
      result = new CoreVectorMarkerSymbolElement();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The id is fetched from native code on first use and cached in the volatile field, so later
    // calls skip the native call.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public CoreMultilayerSymbol getSymbol() {
    return CoreMultilayerSymbol.createCoreMultilayerSymbolFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreMultilayerSymbol symbol) {
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  private static native long nativeCreate(long geometry, long multilayerSymbol);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native long nativeGetSymbol(long handle);
  private static native void nativeSetSymbol(long handle, long symbol);
  public static native void nativeDestroy(long handle);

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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorMarkerSymbolElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
