/*
 * Wraps a native utility network handle in a Java object. Constructors or the static factory
 * obtain the handle, and each getter, element factory and async query passes it to a matching
 * static native method, then wraps the returned handle or int in another core type. The load calls
 * and two optional listeners let callers follow loading, and the native side calls back into
 * onDoneLoading and onLoadStatusChanged on this object. Both callback registrations and the handle
 * share one teardown path, disposeInner, which is guarded by an atomic flag so native state is
 * released at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetwork implements Closeable, CoreInstanceId, CoreLoadable {
  static {
    // Runs once when the class is initialized, which the JVM does before any constructor or static
    // method here, so this setup comes before every native call the class makes.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer for the wrapped object, where 0 means none: either the no-argument constructor
   * left it unset or disposal cleared it. Every instance method passes this value to native code,
   * so after disposal they all receive 0.
   */
  protected long mHandle;

  /**
   * Set by the first successful compareAndSet in disposeInner. Once it is true, later dispose,
   * close or finalize calls skip all native teardown.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0. createCoreUtilityNetworkFromHandle uses it and fills in the handle
   * afterwards.
   */
  public CoreUtilityNetwork() {
  }

  public CoreUtilityNetwork(String value) {
    // The string goes straight to native creation, and this wrapper owns the returned handle and
    // destroys it on disposal.
    mHandle = nativeCreateWithValue(value);
  }

  public CoreUtilityNetwork(String arg0, CoreMap map) {
    // A null map is passed as handle 0, the same null-to-0 convention used for every object
    // argument in this class.
    mHandle = nativeCreateWithArg0Map(arg0, (map != null ? map.getHandle() : 0));
  }

  /**
   * Adopts an existing native handle. A handle of 0 yields null rather than an empty wrapper,
   * while any nonzero handle yields a new wrapper that now owns it and passes it to nativeDestroy
   * when disposed.
   */
  public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
    CoreUtilityNetwork result = null;
    if (handle != 0) {
      result = new CoreUtilityNetwork();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Token returned by nativeSetDoneLoadingCallback for the current registration. A value of 0
   * means nothing is registered, and disposeDoneLoadingCallback checks this before tearing down.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so the caller must keep its own strong reference to the listener. Once the
   * listener is collected, onDoneLoading finds null and does nothing.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Registration token for the load-status callback, 0 when none is registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  /**
   * Weak like the done-loading listener, so a collected listener silently stops receiving status
   * changes.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreLayer getCoreUtilityNetwork() {
    return CoreLayer.createCoreLayerFromHandle(nativeGetCoreUtilityNetwork(getHandle()));
  }

  public CoreUtilityNetworkDefinition getDefinition() {
    return CoreUtilityNetworkDefinition.createCoreUtilityNetworkDefinitionFromHandle(nativeGetDefinition(getHandle()));
  }

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreServiceGeodatabase getServiceGeodatabase() {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }

  public String getUri() {
    return nativeGetUri(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature arcGISFeature) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeature(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0)));
  }

  public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature arcGISFeature, CoreUtilityTerminal utilityTerminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeatureAndTerminal(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), (utilityTerminal != null ? utilityTerminal.getHandle() : 0)));
  }

  public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType utilityAssetType, CoreGUID guid) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetType(getHandle(), (utilityAssetType != null ? utilityAssetType.getHandle() : 0), (guid != null ? guid.getHandle() : 0)));
  }

  public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType utilityAssetType, CoreGUID guid, CoreUtilityTerminal utilityTerminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetTypeAndTerminal(getHandle(), (utilityAssetType != null ? utilityAssetType.getHandle() : 0), (guid != null ? guid.getHandle() : 0), (utilityTerminal != null ? utilityTerminal.getHandle() : 0)));
  }

  /**
   * Starts an asynchronous association query and returns its task wrapper. A null element is sent
   * as 0.
   */
  public CoreTask getAssociations(CoreUtilityElement utilityElement) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociations(getHandle(), (utilityElement != null ? utilityElement.getHandle() : 0)));
  }

  public CoreTask getAssociationsWithAssociationType(CoreUtilityElement utilityElement, CoreUtilityAssociationType utilityAssociationType) {
    // The association type is converted with getValue and has no null check, so it must not be
    // null. Only the element may be null.
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithAssociationType(getHandle(), (utilityElement != null ? utilityElement.getHandle() : 0), utilityAssociationType.getValue()));
  }

  public CoreTask getAssociationsWithEnvelope(CoreEnvelope envelope) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0)));
  }

  public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope envelope, CoreUtilityAssociationType utilityAssociationType) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelopeAndAssociationType(getHandle(), (envelope != null ? envelope.getHandle() : 0), utilityAssociationType.getValue()));
  }

  public CoreTask getFeaturesForElements(CoreVector vector) {
    return CoreTask.createCoreTaskFromHandle(nativeGetFeaturesForElements(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    // Native code reports the status as an int, which fromValue maps to the enum.
    // onLoadStatusChanged uses the same mapping for values pushed from native code.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * load, retryLoad and cancelLoad return nothing. Their results are observed through
   * getLoadStatus, getLoadError or the two registered callbacks.
   */
  public void load() {
    nativeLoad(getHandle());
  }

  public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters utilityNamedTraceConfigurationQueryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryNamedTraceConfigurations(getHandle(), (utilityNamedTraceConfigurationQueryParameters != null ? utilityNamedTraceConfigurationQueryParameters.getHandle() : 0)));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public CoreTask trace(CoreUtilityTraceParameters utilityTraceParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeTrace(getHandle(), (utilityTraceParameters != null ? utilityTraceParameters.getHandle() : 0)));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * Replaces any existing done-loading registration. The old native callback is destroyed first;
   * then, for a non-null listener, a new one is registered with this object as its target, so
   * native code calls onDoneLoading here. Passing null only clears the registration.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // The returned token is kept so that disposeDoneLoadingCallback can destroy this
      // registration later.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Entry point for native code. arg0 is an error handle, which is wrapped with CoreError before
   * it reaches the listener. If no listener was set, or it has been collected, the call is
   * dropped.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  /**
   * Native teardown needs both the object handle and the token, so this must run while mHandle is
   * still valid. Clearing the token and the listener makes a second call a no-op.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Same replace-then-register sequence as setDoneLoadingCallback, routing native notifications to
   * onLoadStatusChanged.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Receives the status as a raw int from native code and converts it with
   * CoreLoadStatus.fromValue before notifying the listener.
   */
  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  /**
   * Mirrors disposeDoneLoadingCallback for the status-callback token.
   */
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void close() {
    // Lets the wrapper be used with try-with-resources. It simply delegates, so closing and
    // disposing are interchangeable.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller across close, dispose and the finalizer wins this swap, so concurrent
    // calls cannot destroy the handle twice.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before nativeDestroy because their teardown passes mHandle,
      // which would no longer be valid afterwards.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      // Skips destruction for wrappers that never received a handle, such as one made with the
      // no-argument constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes every later method pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Releases native state if the wrapper was never disposed. If mDisposed is already true,
      // this does nothing.
      disposeInner();
    } catch (Exception e) {
      // Exceptions are printed to stderr rather than rethrown, and the finally block still calls
      // super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetwork.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native String nativeGetUri(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateElementWithArcGISFeature(long handle, long arcGISFeature);
  private static native long nativeCreateElementWithArcGISFeatureAndTerminal(long handle, long arcGISFeature, long utilityTerminal);
  private static native long nativeCreateElementWithAssetType(long handle, long utilityAssetType, long guid);
  private static native long nativeCreateElementWithAssetTypeAndTerminal(long handle, long utilityAssetType, long guid, long utilityTerminal);
  private static native long nativeCreateWithArg0Map(String arg0, long map);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetAssociations(long handle, long utilityElement);
  private static native long nativeGetAssociationsWithAssociationType(long handle, long utilityElement, int utilityAssociationType);
  private static native long nativeGetAssociationsWithEnvelope(long handle, long envelope);
  private static native long nativeGetAssociationsWithEnvelopeAndAssociationType(long handle, long envelope, int utilityAssociationType);
  private static native long nativeGetCoreUtilityNetwork(long handle);
  private static native long nativeGetDefinition(long handle);
  private static native long nativeGetFeaturesForElements(long handle, long vector);
  private static native long nativeGetGeodatabase(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetServiceGeodatabase(long handle);
  private static native long nativeQueryNamedTraceConfigurations(long handle, long utilityNamedTraceConfigurationQueryParameters);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeTrace(long handle, long utilityTraceParameters);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
}
