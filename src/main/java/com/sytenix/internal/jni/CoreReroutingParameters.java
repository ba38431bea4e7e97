/*
 * Holds a native rerouting parameters handle, built from a route task and route parameters or
 * adopted from an existing handle. Getters turn returned handles back into wrappers: the route
 * task, the route parameters and the feature table go through their factories, and the strategy
 * goes through CoreReroutingStrategy.fromValue. Setters send plain values or another wrapper's
 * handle to native code, using 0 for a null table. Disposal happens once, from close, dispose or
 * finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native rerouting parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreReroutingParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreReroutingParameters() {
  }

  public CoreReroutingParameters(CoreRouteTask routeTask, CoreRouteParameters routeParameters) {
    // Either argument may be null; a null argument is passed as a zero handle.
    mHandle = nativeCreateWithRouteTaskRouteParameters((routeTask != null ? routeTask.getHandle() : 0), (routeParameters != null ? routeParameters.getHandle() : 0));
  }

  public static CoreReroutingParameters createCoreReroutingParametersFromHandle(long handle) {
    CoreReroutingParameters result = null;
    if (handle != 0) {
      result = new CoreReroutingParameters();
      // The handle is set after construction because the no-argument constructor creates no native
      // object.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArcGISFeatureTable getNetworkEdgeGeometries() {
    return CoreArcGISFeatureTable.createFromHandle(nativeGetNetworkEdgeGeometries(getHandle()));
  }

  public CoreRouteParameters getRouteParameters() {
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetRouteParameters(getHandle()));
  }

  public CoreRouteTask getRouteTask() {
    return CoreRouteTask.createCoreRouteTaskFromHandle(nativeGetRouteTask(getHandle()));
  }

  public CoreReroutingStrategy getStrategy() {
    // The native int is mapped back to the enum with fromValue; setStrategy sends getValue in the
    // other direction.
    return CoreReroutingStrategy.fromValue(nativeGetStrategy(getHandle()));
  }

  public boolean getVisitFirstStopOnStart() {
    return nativeGetVisitFirstStopOnStart(getHandle());
  }

  public void setNetworkEdgeGeometries(CoreArcGISFeatureTable arcGISFeatureTable) {
    nativeSetNetworkEdgeGeometries(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0));
  }

  public void setStrategy(CoreReroutingStrategy reroutingStrategy) {
    // A null strategy throws NullPointerException here, before native code is reached. Unlike the
    // table setter, there is no fallback to zero.
    nativeSetStrategy(getHandle(), reroutingStrategy.getValue());
  }

  public void setVisitFirstStopOnStart(boolean value) {
    nativeSetVisitFirstStopOnStart(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag lets only the first of dispose, close or the finalizer destroy the native
    // object.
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
      System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetVisitFirstStopOnStart(long handle);
  private static native int nativeGetStrategy(long handle);
  private static native long nativeCreateWithRouteTaskRouteParameters(long routeTask, long routeParameters);
  private static native long nativeGetNetworkEdgeGeometries(long handle);
  private static native long nativeGetRouteParameters(long handle);
  private static native long nativeGetRouteTask(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetNetworkEdgeGeometries(long handle, long arcGISFeatureTable);
  private static native void nativeSetStrategy(long handle, int reroutingStrategy);
  private static native void nativeSetVisitFirstStopOnStart(long handle, boolean value);
}
