/*
 * Wraps one native dynamic entity data source behind a Java object that holds its pointer as a
 * long handle. Every operation passes that handle to a static native method and turns the result
 * into a wrapper object or an enum. For events, each setter registers this object with native code
 * and keeps the caller's listener only through a weak reference. Native code then calls the
 * matching on* method, which forwards the event to the listener, or disposes the event's payload
 * when no listener is alive. Teardown from dispose, close or the finalizer all goes through
 * disposeInner, which removes callback registrations before it destroys the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityDataSource implements Closeable, CoreInstanceId, CoreLoadable, CoreRemoteResource {

  // A pointer to the native instance of this CoreDynamicEntityDataSource object
  protected long mHandle;

  /**
   * Changes from false to true at most once, inside disposeInner. compareAndSet lets only the
   * first of dispose, close or the finalizer run the teardown, even when they race or repeat.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // The handle to the native DynamicEntityDataSourceConnectionRequestedEventCallback object
  private long mConnectionRequestedEventCallbackHandle;

  // The listener to the callback for the connection requested event.
  private WeakReference<CoreConnectionRequestedCallbackListener> mConnectionRequestedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceConnectionStatusChangedEventCallback object
  private long mConnectionStatusChangedEventCallbackHandle;

  // The listener to the callback for the connection status changed event.
  private WeakReference<CoreConnectionStatusChangedCallbackListener> mConnectionStatusChangedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceDisconnectionRequestedEventCallback object
  private long mDisconnectionRequestedEventCallbackHandle;

  // The listener to the callback for the disconnection requested event.
  private WeakReference<CoreDisconnectionRequestedCallbackListener> mDisconnectionRequestedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceDoneLoadingCallback object
  private long mDoneLoadingCallbackHandle;

  // The listener to the callback for the done loading event.
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  // The handle to the native DynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback object
  private long mDynamicEntityObservationPurgedEventCallbackHandle;

  // The listener to the callback for the dynamic entity observation purged event.
  private WeakReference<CoreDynamicEntityObservationPurgedCallbackListener> mDynamicEntityObservationPurgedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback object
  private long mDynamicEntityObservationReceivedEventCallbackHandle;

  // The listener to the callback for the dynamic entity observation received event.
  private WeakReference<CoreDynamicEntityObservationReceivedCallbackListener> mDynamicEntityObservationReceivedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceDynamicEntityPurgedEventCallback object
  private long mDynamicEntityPurgedEventCallbackHandle;

  // The listener to the callback for the dynamic entity purged event.
  private WeakReference<CoreDynamicEntityPurgedCallbackListener> mDynamicEntityPurgedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceDynamicEntityReceivedEventCallback object
  private long mDynamicEntityReceivedEventCallbackHandle;

  // The listener to the callback for the dynamic entity received event.
  private WeakReference<CoreDynamicEntityReceivedCallbackListener> mDynamicEntityReceivedEventCallbackListener;

  // The ID of this CoreDynamicEntityDataSource object instance.
  private volatile Long mInstanceId;

  // The handle to the native DynamicEntityDataSourceLoadRequestedEventCallback object
  private long mLoadRequestedEventCallbackHandle;

  // The listener to the callback for the load requested event.
  private WeakReference<CoreLoadRequestedCallbackListener> mLoadRequestedEventCallbackListener;

  // The handle to the native DynamicEntityDataSourceLoadStatusChangedCallback object
  private long mLoadStatusChangedCallbackHandle;

  // The listener to the callback for the load status changed event.
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  // The handle to the native DynamicEntityDataSourceRequestRequiredCallback object
  private long mRequestRequiredCallbackHandle;

  // The listener to the callback for the request required event.
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Wraps an existing native handle as this exact class without checking its native type; a zero
   * handle yields null. The no-arg constructor has already allocated a native object through
   * nativeCreate, so that object is destroyed before the given handle is adopted. Without this the
   * object would leak. The wrapper then owns the adopted handle and destroys it on dispose.
   */
  public static CoreDynamicEntityDataSource createCoreDynamicEntityDataSourceFromHandle(long handle) {
    CoreDynamicEntityDataSource result = null;
    if (handle != 0) {
      result = new CoreDynamicEntityDataSource();
      // if there's already a native object we need to destroy it
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Chooses the wrapper class from the type that native code reports for the handle, so callers
   * get the most specific wrapper; a zero handle returns null. Java matches case labels wherever
   * default is written, so only types other than the two listed reach the exception. For example,
   * a handle reported as ARCGISSTREAMSERVICE goes to the stream service factory. That result is
   * stored in a CoreDynamicEntityDataSource variable, so that wrapper is assignable to this type.
   */
  public static CoreDynamicEntityDataSource createFromHandle(long handle) {
    CoreDynamicEntityDataSource result = null;
    if (handle != 0) {
      int objectType = nativeGetObjectType(handle);
      CoreDynamicEntityDataSourceType type = CoreDynamicEntityDataSourceType.fromValue(objectType);
      switch (type) {
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
        case ARCGISSTREAMSERVICE:
          result = CoreArcGISStreamService.createCoreArcGISStreamServiceFromHandle(handle);
          break;
        case DYNAMICENTITYDATASOURCE:
          result = CoreDynamicEntityDataSource.createCoreDynamicEntityDataSourceFromHandle(handle);
          break;
      }
    }
    return result;
  }

  static {
    // Runs once when the class is first loaded, before any constructor or static factory can reach
    // a native method, so the environment is set up before the first native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * Each instance starts out owning a new native object, including instances built by
   * createCoreDynamicEntityDataSourceFromHandle, which then replaces it.
   */
  public CoreDynamicEntityDataSource() {
    mHandle = nativeCreate();
  }

  public void addObservation(CoreGeometry geometry, CoreDictionary attributes) {
    // A null geometry or attributes argument goes to native code as handle 0 instead of failing
    // here; each non-null argument contributes its own native handle.
    nativeAddObservation(getHandle(), geometry != null ? geometry.getHandle() : 0, attributes != null ? attributes.getHandle() : 0);
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Delegates to dispose, so a second close, or a close after dispose, does nothing because of the
   * mDisposed guard.
   */
  @Override
  public void close() {
    dispose();
  }

  /**
   * Returns at once with a CoreTask that wraps the handle of the native asynchronous operation; no
   * waiting happens on the Java side.
   */
  public CoreTask connectAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeConnectAsync(getHandle()));
  }

  /**
   * The Java side does no check on entityId; the string goes straight to the native call.
   */
  public CoreTask deleteEntityAsync(String entityId) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteEntityAsync(getHandle(), entityId));
  }

  public CoreTask disconnectAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeDisconnectAsync(getHandle()));
  }

  /**
   * After this the handle is 0, so any later method call on this object passes 0 to its native
   * method.
   */
  public void dispose() {
    disposeInner();
  }

  /**
   * Covers wrappers that are never disposed by running the same guarded teardown when the object
   * is finalized. Exceptions are printed instead of rethrown, so the finally block still reaches
   * super.finalize.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each call wraps the handle returned by native code in a new CoreError object.
   */
  public CoreError getConnectionError() {
    return CoreError.createCoreErrorFromHandle(nativeGetConnectionError(getHandle()));
  }

  /**
   * Native code reports the status as an int, which fromValue maps to the enum; getLoadStatus and
   * getObjectType convert their values the same way.
   */
  public CoreConnectionStatus getConnectionStatus() {
    int retVal = nativeGetConnectionStatus(getHandle());
    return CoreConnectionStatus.fromValue(retVal);
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Fetches the id from native code on the first call only and keeps it in the volatile field,
    // so later calls skip the native call. If two threads make the first call together, both may
    // fetch, and the last write is kept.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    int retVal = nativeGetLoadStatus(getHandle());
    return CoreLoadStatus.fromValue(retVal);
  }

  public int getMaximumReconnectionAttempts() {
    return nativeGetMaximumReconnectionAttempts(getHandle());
  }

  /**
   * Asks native code on every call; createFromHandle uses the same query to choose a wrapper
   * class.
   */
  public CoreDynamicEntityDataSourceType getObjectType() {
    int retVal = nativeGetObjectType(getHandle());
    return CoreDynamicEntityDataSourceType.fromValue(retVal);
  }

  /**
   * Each call wraps a freshly returned native handle in a new options object.
   */
  public CoreDynamicEntityDataSourcePurgeOptions getPurgeOptions() {
    return CoreDynamicEntityDataSourcePurgeOptions.createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(nativeGetPurgeOptions(getHandle()));
  }

  /**
   * Passes the native value through unchanged; setReconnectionInterval writes the same property.
   */
  public double getReconnectionInterval() {
    return nativeGetReconnectionInterval(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Native code calls this once setConnectionRequestedEventCallback has registered it. The
   * listener is held weakly, so if it was never set or has been garbage collected, the event is
   * dropped without notice. Every on* method here resolves its listener this way.
   */
  public void onConnectionRequestedEvent() {
    CoreConnectionRequestedCallbackListener l=null;
    if (mConnectionRequestedEventCallbackListener!=null) {
      l=mConnectionRequestedEventCallbackListener.get();
    }
    if (l != null) {
      l.connectionRequested();
    }
  }

  /**
   * The int status from native code is turned into a CoreConnectionStatus before the listener sees
   * it.
   */
  public void onConnectionStatusChangedEvent(int connectionStatus) {
    CoreConnectionStatusChangedCallbackListener l=null;
    if (mConnectionStatusChangedEventCallbackListener!=null) {
      l=mConnectionStatusChangedEventCallbackListener.get();
    }
    if (l != null) {
      l.connectionStatusChanged(CoreConnectionStatus.fromValue(connectionStatus));
    }
  }

  public void onDisconnectionRequestedEvent() {
    CoreDisconnectionRequestedCallbackListener l=null;
    if (mDisconnectionRequestedEventCallbackListener!=null) {
      l=mDisconnectionRequestedEventCallbackListener.get();
    }
    if (l != null) {
      l.disconnectionRequested();
    }
  }

  /**
   * The error is wrapped before the listener lookup so that it can be released when no one
   * receives it. With a live listener, the wrapper passes to the listener and is not disposed
   * here. For example, if the listener has been collected, get() returns null and the error is
   * disposed straight away.
   */
  public void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreDoneLoadingCallbackListener l=null;
    if (mDoneLoadingCallbackListener!=null) {
      l=mDoneLoadingCallbackListener.get();
    }
    if (l != null) {
      l.doneLoading(error);
    } else {
      // The null check covers a wrapper factory returning null, which is what the factories in
      // this class do for handle 0.
      if (error != null) {
        error.dispose();
      }
    }
  }

  /**
   * Follows the same ownership rule as onDoneLoading: the observation info wrapper goes either to
   * the listener or to dispose, never to both.
   */
  public void onDynamicEntityObservationPurgedEvent(long dynamicEntityObservationInfoHandle) {
    CoreDynamicEntityObservationInfo observationInfo = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(dynamicEntityObservationInfoHandle);
    CoreDynamicEntityObservationPurgedCallbackListener l=null;
    if (mDynamicEntityObservationPurgedEventCallbackListener!=null) {
      l=mDynamicEntityObservationPurgedEventCallbackListener.get();
    }
    if (l != null) {
      l.dynamicEntityObservationPurged(observationInfo);
    } else {
      if (observationInfo != null) {
        observationInfo.dispose();
      }
    }
  }

  /**
   * Handles received observations with the same flow as the purged case: wrap, look up the weak
   * listener, then hand over the wrapper or dispose it.
   */
  public void onDynamicEntityObservationReceivedEvent(long dynamicEntityObservationInfoHandle) {
    CoreDynamicEntityObservationInfo observationInfo = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(dynamicEntityObservationInfoHandle);
    CoreDynamicEntityObservationReceivedCallbackListener l=null;
    if (mDynamicEntityObservationReceivedEventCallbackListener!=null) {
      l=mDynamicEntityObservationReceivedEventCallbackListener.get();
    }
    if (l != null) {
      l.dynamicEntityObservationReceived(observationInfo);
    } else {
      if (observationInfo != null) {
        observationInfo.dispose();
      }
    }
  }

  /**
   * The entity info wrapper belongs to the listener if one is alive; otherwise it is disposed at
   * once so its native handle is released.
   */
  public void onDynamicEntityPurgedEvent(long dynamicEntityInfoHandle) {
    CoreDynamicEntityInfo entityInfo = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(dynamicEntityInfoHandle);
    CoreDynamicEntityPurgedCallbackListener l=null;
    if (mDynamicEntityPurgedEventCallbackListener!=null) {
      l=mDynamicEntityPurgedEventCallbackListener.get();
    }
    if (l != null) {
      l.dynamicEntityPurged(entityInfo);
    } else {
      if (entityInfo != null) {
        entityInfo.dispose();
      }
    }
  }

  /**
   * Handles received entities with the same wrap, hand-over or dispose rule as
   * onDynamicEntityPurgedEvent.
   */
  public void onDynamicEntityReceivedEvent(long dynamicEntityInfoHandle) {
    CoreDynamicEntityInfo entityInfo = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(dynamicEntityInfoHandle);
    CoreDynamicEntityReceivedCallbackListener l=null;
    if (mDynamicEntityReceivedEventCallbackListener!=null) {
      l=mDynamicEntityReceivedEventCallbackListener.get();
    }
    if (l != null) {
      l.dynamicEntityReceived(entityInfo);
    } else {
      if (entityInfo != null) {
        entityInfo.dispose();
      }
    }
  }

  /**
   * Carries no payload, so nothing needs releasing when the listener is missing.
   */
  public void onLoadRequestedEvent() {
    CoreLoadRequestedCallbackListener l=null;
    if (mLoadRequestedEventCallbackListener!=null) {
      l=mLoadRequestedEventCallbackListener.get();
    }
    if (l != null) {
      l.loadRequested();
    }
  }

  /**
   * The int from native code is mapped with CoreLoadStatus.fromValue before it reaches the
   * listener.
   */
  public void onLoadStatusChanged(int status) {
    CoreLoadStatusChangedCallbackListener l=null;
    if (mLoadStatusChangedCallbackListener!=null) {
      l=mLoadStatusChangedCallbackListener.get();
    }
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(status));
    }
  }

  /**
   * Wraps the request with CoreRequest.createFromHandle rather than a fixed-type factory. If no
   * listener takes the request, it is disposed so its native handle is not left open.
   */
  public void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    CoreRequestRequiredCallbackListener l=null;
    if (mRequestRequiredCallbackListener!=null) {
      l=mRequestRequiredCallbackListener.get();
    }
    if (l != null) {
      l.requestRequired(request);
    } else {
      if (request != null) {
        request.dispose();
      }
    }
  }

  /**
   * Like the other async methods, this returns a CoreTask that wraps the native operation handle
   * without waiting.
   */
  public CoreTask purgeAllAsync() {
    return CoreTask.createCoreTaskFromHandle(nativePurgeAllAsync(getHandle()));
  }

  /**
   * Forwards to native code; retrying depends on the native load state, not on any Java field.
   */
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Removes any earlier registration first, so each event has at most one native callback and its
   * handle is never overwritten and lost. Native code receives this object, not the listener, so
   * events arrive at onConnectionRequestedEvent, which looks up the weak listener. Callers must
   * keep a strong reference to the listener or events stop once it is collected. A null callback
   * only clears the registration.
   */
  public void setConnectionRequestedEventCallback(CoreConnectionRequestedCallbackListener callback) {
    disposeConnectionRequestedEventCallback();
    if (callback != null) {
      mConnectionRequestedEventCallbackListener = new WeakReference<>(callback);
      mConnectionRequestedEventCallbackHandle = nativeSetConnectionRequestedEventCallback(mHandle, this);
    }
  }

  /**
   * status must not be null, because status.getValue() would throw a NullPointerException.
   * errorMessage is passed to native code as a plain Object and is not read on the Java side.
   */
  public void setConnectionStatusAndError(CoreConnectionStatus status, int errorCode, Object errorMessage) {
    nativeSetConnectionStatusAndError(getHandle(), status.getValue(), errorCode, errorMessage);
  }

  /**
   * Unlike setConnectionStatusAndError, this variant has no error code and passes a
   * retryConnection flag to native code together with the status.
   */
  public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus status, Object errorMessage, boolean retryConnection) {
    nativeSetConnectionStatusAndErrorWithReconnect(getHandle(), status.getValue(), errorMessage, retryConnection);
  }

  /**
   * Follows the same replace-then-register rule as setConnectionRequestedEventCallback, for status
   * changes.
   */
  public void setConnectionStatusChangedEventCallback(CoreConnectionStatusChangedCallbackListener callback) {
    disposeConnectionStatusChangedEventCallback();
    if (callback != null) {
      mConnectionStatusChangedEventCallbackListener = new WeakReference<>(callback);
      mConnectionStatusChangedEventCallbackHandle = nativeSetConnectionStatusChangedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule, for disconnection requests.
   */
  public void setDisconnectionRequestedEventCallback(CoreDisconnectionRequestedCallbackListener callback) {
    disposeDisconnectionRequestedEventCallback();
    if (callback != null) {
      mDisconnectionRequestedEventCallbackListener = new WeakReference<>(callback);
      mDisconnectionRequestedEventCallbackHandle = nativeSetDisconnectionRequestedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule; the native registration delivers events to
   * onDoneLoading.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule, for purged observations.
   */
  public void setDynamicEntityObservationPurgedEventCallback(CoreDynamicEntityObservationPurgedCallbackListener callback) {
    disposeDynamicEntityObservationPurgedEventCallback();
    if (callback != null) {
      mDynamicEntityObservationPurgedEventCallbackListener = new WeakReference<>(callback);
      mDynamicEntityObservationPurgedEventCallbackHandle = nativeSetDynamicEntityObservationPurgedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule, for received observations.
   */
  public void setDynamicEntityObservationReceivedEventCallback(CoreDynamicEntityObservationReceivedCallbackListener callback) {
    disposeDynamicEntityObservationReceivedEventCallback();
    if (callback != null) {
      mDynamicEntityObservationReceivedEventCallbackListener = new WeakReference<>(callback);
      mDynamicEntityObservationReceivedEventCallbackHandle = nativeSetDynamicEntityObservationReceivedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule, for purged entities.
   */
  public void setDynamicEntityPurgedEventCallback(CoreDynamicEntityPurgedCallbackListener callback) {
    disposeDynamicEntityPurgedEventCallback();
    if (callback != null) {
      mDynamicEntityPurgedEventCallbackListener = new WeakReference<>(callback);
      mDynamicEntityPurgedEventCallbackHandle = nativeSetDynamicEntityPurgedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule, for received entities.
   */
  public void setDynamicEntityReceivedEventCallback(CoreDynamicEntityReceivedCallbackListener callback) {
    disposeDynamicEntityReceivedEventCallback();
    if (callback != null) {
      mDynamicEntityReceivedEventCallbackListener = new WeakReference<>(callback);
      mDynamicEntityReceivedEventCallbackHandle = nativeSetDynamicEntityReceivedEventCallback(mHandle, this);
    }
  }

  public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo info, Object errorMessage) {
    // A null info argument goes to native code as handle 0; errorMessage is passed through without
    // being read.
    nativeSetLoadInfoAndError(getHandle(), (info != null ? info.getHandle() : 0), errorMessage);
  }

  /**
   * Follows the same replace-then-register rule, for load requests.
   */
  public void setLoadRequestedEventCallback(CoreLoadRequestedCallbackListener callback) {
    disposeLoadRequestedEventCallback();
    if (callback != null) {
      mLoadRequestedEventCallbackListener = new WeakReference<>(callback);
      mLoadRequestedEventCallbackHandle = nativeSetLoadRequestedEventCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register rule; native events reach onLoadStatusChanged.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Passes the value straight to native code with no range check on the Java side.
   */
  public void setMaximumReconnectionAttempts(int maximumReconnectionAttempts) {
    nativeSetMaximumReconnectionAttempts(getHandle(), maximumReconnectionAttempts);
  }

  /**
   * Passes the value straight to native code with no range check on the Java side;
   * getReconnectionInterval reads it back.
   */
  public void setReconnectionInterval(double reconnectionInterval) {
    nativeSetReconnectionInterval(getHandle(), reconnectionInterval);
  }

  /**
   * Follows the same replace-then-register rule as the other setters; native events reach
   * onRequestRequired.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback) {
    disposeRequestRequiredCallback();
    if (callback != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(callback);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Removes every registration in turn. Each helper checks its own handle, so callbacks that were
   * never set are skipped and repeat calls do nothing.
   */
  private void disposeCallbacks() {
    disposeConnectionRequestedEventCallback();
    disposeConnectionStatusChangedEventCallback();
    disposeDisconnectionRequestedEventCallback();
    disposeDoneLoadingCallback();
    disposeDynamicEntityObservationPurgedEventCallback();
    disposeDynamicEntityObservationReceivedEventCallback();
    disposeDynamicEntityPurgedEventCallback();
    disposeDynamicEntityReceivedEventCallback();
    disposeLoadRequestedEventCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * The native destroy call needs the owner handle, so disposeInner must run this before it
   * destroys the native object. Setting the callback handle and the listener to zero and null
   * makes a later call a no-op.
   */
  private void disposeConnectionRequestedEventCallback() {
    if (mConnectionRequestedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(mHandle, mConnectionRequestedEventCallbackHandle);
      mConnectionRequestedEventCallbackHandle = 0;
      mConnectionRequestedEventCallbackListener = null;
    }
  }

  private void disposeConnectionStatusChangedEventCallback() {
    if (mConnectionStatusChangedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(mHandle, mConnectionStatusChangedEventCallbackHandle);
      mConnectionStatusChangedEventCallbackHandle = 0;
      mConnectionStatusChangedEventCallbackListener = null;
    }
  }

  private void disposeDisconnectionRequestedEventCallback() {
    if (mDisconnectionRequestedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(mHandle, mDisconnectionRequestedEventCallbackHandle);
      mDisconnectionRequestedEventCallbackHandle = 0;
      mDisconnectionRequestedEventCallbackListener = null;
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeDynamicEntityObservationPurgedEventCallback() {
    if (mDynamicEntityObservationPurgedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(mHandle, mDynamicEntityObservationPurgedEventCallbackHandle);
      mDynamicEntityObservationPurgedEventCallbackHandle = 0;
      mDynamicEntityObservationPurgedEventCallbackListener = null;
    }
  }

  private void disposeDynamicEntityObservationReceivedEventCallback() {
    if (mDynamicEntityObservationReceivedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(mHandle, mDynamicEntityObservationReceivedEventCallbackHandle);
      mDynamicEntityObservationReceivedEventCallbackHandle = 0;
      mDynamicEntityObservationReceivedEventCallbackListener = null;
    }
  }

  private void disposeDynamicEntityPurgedEventCallback() {
    if (mDynamicEntityPurgedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(mHandle, mDynamicEntityPurgedEventCallbackHandle);
      mDynamicEntityPurgedEventCallbackHandle = 0;
      mDynamicEntityPurgedEventCallbackListener = null;
    }
  }

  private void disposeDynamicEntityReceivedEventCallback() {
    if (mDynamicEntityReceivedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(mHandle, mDynamicEntityReceivedEventCallbackHandle);
      mDynamicEntityReceivedEventCallbackHandle = 0;
      mDynamicEntityReceivedEventCallbackListener = null;
    }
  }

  private void disposeInner() {
    // Only the first caller gets true, so the teardown below runs once per instance.
    if (mDisposed.compareAndSet(false, true)) {
      // Must come before nativeDestroy, because each callback removal passes mHandle to native
      // code and needs the owner object still alive.
      disposeCallbacks();
      // The zero check skips the native call when no native object is held.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Set to zero after destruction, so getHandle returns 0 afterwards.
      mHandle = 0;
    }
  }

  private void disposeLoadRequestedEventCallback() {
    if (mLoadRequestedEventCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(mHandle, mLoadRequestedEventCallbackHandle);
      mLoadRequestedEventCallbackHandle = 0;
      mLoadRequestedEventCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * All native entry points are static and take the raw handle as their first argument; they do
   * not read Java fields of this object.
   */
  private static native void nativeAddObservation(long paramnativeHandle, long geometry, long attributes);

  private static native void nativeCancelLoad(long paramnativeHandle);

  private static native long nativeConnectAsync(long paramnativeHandle);

  /**
   * The handle returned here is owned by the constructor's new instance until dispose destroys it.
   */
  private static native long nativeCreate();

  private static native long nativeDeleteEntityAsync(long paramnativeHandle, String entityId);

  /**
   * Declared public, unlike most of the natives; in this class it is called by
   * createCoreDynamicEntityDataSourceFromHandle and disposeInner.
   */
  public static native void nativeDestroy(long paramnativeHandle);

  private static native void nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(long paramnativeHandle, long callbackHandle);

  private static native void nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(long paramnativeHandle, long callbackHandle);

  private static native long nativeDisconnectAsync(long paramnativeHandle);

  private static native long nativeGetConnectionError(long paramnativeHandle);

  private static native int nativeGetConnectionStatus(long paramnativeHandle);

  private static native long nativeGetInstanceId(long paramnativeHandle);

  private static native long nativeGetLoadError(long paramnativeHandle);

  private static native int nativeGetLoadStatus(long paramnativeHandle);

  private static native int nativeGetMaximumReconnectionAttempts(long paramnativeHandle);

  private static native int nativeGetObjectType(long paramnativeHandle);

  private static native long nativeGetPurgeOptions(long paramnativeHandle);

  private static native double nativeGetReconnectionInterval(long paramnativeHandle);

  private static native void nativeLoad(long paramnativeHandle);

  private static native long nativePurgeAllAsync(long paramnativeHandle);

  private static native void nativeRetryLoad(long paramnativeHandle);

  /**
   * Returns the callback handle that the setter stores and later passes, with the owner handle, to
   * the matching destroy native; the callback argument is this wrapper.
   */
  private static native long nativeSetConnectionRequestedEventCallback(long paramnativeHandle, Object callback);

  /**
   * errorMessage is typed as Object, so the Java side puts no constraint on what is passed.
   */
  private static native void nativeSetConnectionStatusAndError(long paramnativeHandle, int status, int errorCode, Object errorMessage);

  private static native void nativeSetConnectionStatusAndErrorWithReconnect(long paramnativeHandle, int status, Object errorMessage, boolean retryConnection);

  private static native long nativeSetConnectionStatusChangedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDisconnectionRequestedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDoneLoadingCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDynamicEntityObservationPurgedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDynamicEntityObservationReceivedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDynamicEntityPurgedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetDynamicEntityReceivedEventCallback(long paramnativeHandle, Object callback);

  /**
   * info arrives as a raw handle, where 0 stands for a null Java argument.
   */
  private static native void nativeSetLoadInfoAndError(long paramnativeHandle, long info, Object errorMessage);

  private static native long nativeSetLoadRequestedEventCallback(long paramnativeHandle, Object callback);

  private static native long nativeSetLoadStatusChangedCallback(long paramnativeHandle, Object callback);

  private static native void nativeSetMaximumReconnectionAttempts(long paramnativeHandle, int maximumReconnectionAttempts);

  private static native void nativeSetReconnectionInterval(long paramnativeHandle, double reconnectionInterval);

  /**
   * Shares the contract of the other registration natives: the returned handle must be kept and
   * later released through nativeDestroyDynamicEntityDataSourceRequestRequiredCallback.
   */
  private static native long nativeSetRequestRequiredCallback(long paramnativeHandle, Object callback);
}
