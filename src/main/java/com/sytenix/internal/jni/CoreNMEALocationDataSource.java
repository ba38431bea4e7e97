/*
 * Wraps a native NMEA data source that takes raw NMEA bytes through pushData. The receiver and
 * output spatial references and the datum transformation are fixed when the source is created, and
 * the getters read them back as new wrappers. setSatellitesChangedCallback registers this object
 * with the native side, which then calls onSatellitesChanged with an array handle that is passed
 * on to a weakly held listener. dispose removes that callback registration before the base class
 * disposes the source.
 */
package com.sytenix.internal.jni;


import java.lang.ref.WeakReference;

/**
 * A data source that reads NMEA sentences pushed to it.
 */
public class CoreNMEALocationDataSource extends CoreLocationDataSource {

  // The handle to the native NMEALocationDataSourceSatellitesChangedCallback object; 0 when none is set.
  private long mSatellitesChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreSatellitesChangedCallbackListener> mSatellitesChangedCallbackListener;

  /** Used by the FromHandle factory, which owns the given handle. */
  private CoreNMEALocationDataSource(final long handle) {
    super(handle);
  }

  public CoreNMEALocationDataSource(final CoreSpatialReference receiverSpatialReference, final CoreSpatialReference outputSpatialReference, final CoreDatumTransformation outputDatumTransformation) {
    // A null reference or transformation is passed as handle 0 rather than rejected, so each of
    // the three may be left unset.
    mHandle = nativeCreate((receiverSpatialReference != null ? receiverSpatialReference.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (outputDatumTransformation != null ? outputDatumTransformation.getHandle() : 0));
  }

  public CoreDatumTransformation getOutputDatumTransformation() {
    // Each call wraps the handle returned by the native getter in a new Java object, so two calls
    // give two separate wrappers.
    return CoreDatumTransformation.createFromHandle(nativeGetOutputDatumTransformation(getHandle()));
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreSpatialReference getReceiverSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetReceiverSpatialReference(getHandle()));
  }

  public void pushData(final byte[] data) {
    // The bytes go straight to the native side; nothing is buffered or parsed in Java.
    nativePushData(getHandle(), data);
  }

  public void setSatellitesChangedCallback(final CoreSatellitesChangedCallbackListener callback) {
    // Any earlier registration is destroyed first, so an instance holds at most one native
    // callback, and passing null just clears it.
    disposeSatellitesChangedCallback();
    if (callback != null) {
      mSatellitesChangedCallbackListener = new WeakReference<>(callback);
      // The native side gets this object, not the listener, so it calls onSatellitesChanged, which
      // resolves the weak reference; the returned handle is kept for teardown.
      mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(mHandle, this);
    }
  }

  public void onSatellitesChanged(long satellites) {
    // The native side hands over an array handle, which is wrapped here before any listener
    // lookup.
    CoreArray satellitesValue = CoreArray.createFromHandle(satellites);
    CoreSatellitesChangedCallbackListener l = mSatellitesChangedCallbackListener != null ? mSatellitesChangedCallbackListener.get() : null;
    if (l != null) {
      l.satellitesChanged(satellitesValue);
    } else {
      // With no live listener, the array is disposed here so its native object is not left behind;
      // when a listener exists, it receives the array and disposal is left to it.
      if (satellitesValue != null) satellitesValue.dispose();
    }
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreNMEALocationDataSource createCoreNMEALocationDataSourceFromHandle(final long handle) {
    CoreNMEALocationDataSource result = null;
    if (handle != 0) {
      result = new CoreNMEALocationDataSource(handle);
    }
    return result;
  }

  @Override
  public void dispose() {
    // The callback is removed first because its destroy call takes mHandle, which must still refer
    // to the data source.
    disposeSatellitesChangedCallback();
    super.dispose();
  }

  private void disposeSatellitesChangedCallback() {
    if (mSatellitesChangedCallbackHandle != 0) {
      nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(mHandle, mSatellitesChangedCallbackHandle);
      // Zeroing the handle makes a second call to disposeSatellitesChangedCallback do nothing.
      mSatellitesChangedCallbackHandle = 0;
      mSatellitesChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(long receiverSpatialReference, long outputSpatialReference, long outputDatumTransformation);
  private static native long nativeGetOutputDatumTransformation(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetReceiverSpatialReference(long handle);
  private static native void nativePushData(long handle, byte[] data);
  private static native long nativeSetSatellitesChangedCallback(long handle, Object callback);
  private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long handle, long callbackHandle);
}
