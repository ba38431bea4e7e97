package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 A dynamic entity is a "tracked object," such as a vehicle or a cell phone tower, that sends
 regular updates to its observations which represent an updated geometry and metadata
 (attributes). Dynamic entities have a geometry, have the appropriate shape properties to be
 rendered by a dynamic entity layer, and implement the GeoItem interface to be used by location
 based components.

 Because a dynamic entity is a GeoItem, UpdateGeometry can be used to move the entity to a new
 location, bypassing the ObservationReceived event and eliminating any subsequent effect of
 ObservationUpdateTask.

 You create a dynamic entity instance using DynamicEntityDataSource.

 A dynamic entity is updated via the DynamicEntityObservation Received and Purged events.
 The current state of the dynamic entity, including its geometry and attributes, is kept up to
 date based on these events.

 The observations of a dynamic entity may be queried using DynamicEntityDataSource.queryObservations(DynamicEntity,QueryParameters)

 While the dynamic observation events are meant to handle geometries with data-residing in
 their attributes, a dynamic entity also allows setting the geometry. The UpdateGeometry
 function updates the geometry of the entity alone without changing its attributes, allowing
 the entity to be moved outside the event-based updates. Only the geometry can be forced to
 update this way.
 */
public class CoreDynamicEntity implements Closeable, CoreGeoElement, CoreInstanceId {
    static {
        // Runs once when the class loads, so the environment is initialized before any native
        // method here is called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Wraps a native handle and takes ownership of it. The handle is destroyed on dispose, close
     * or finalization. A zero handle yields null.
     */
    public static CoreDynamicEntity createCoreDynamicEntityFromHandle(long handle) {
        CoreDynamicEntity result = null;

        if (handle != 0) {
            result = new CoreDynamicEntity();

            // Destroys any native object the constructor already allocated, so each wrapper owns
            // exactly one handle.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.mHandle = handle;
        }

        return result;
    }

    /**
     * Zero means there is no native object, either because none was ever assigned or because it
     * has been destroyed.
     */
    protected long mHandle;

    /**
     * Makes disposal happen at most once, even when close, dispose and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void close() {
        dispose();
    }

    @Override
    public CorePoint computeCalloutLocation(CorePoint tapLocation, CoreMapView mapView) {
        CorePoint result = null;

        // A null argument is passed to the native side as handle 0.
        result = CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tapLocation != null ? tapLocation.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));

        return result;
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntity.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public CoreDictionary getAttributes() {
        CoreDictionary result = null;

        result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));

        return result;
    }

    /**
     Gets the entity ID of the entity.
     */
    public long getEntityId() {
        long result;

        result = nativeGetEntityId(getHandle());

        return result;
    }

    @Override
    public CoreGeometry getGeometry() {
        CoreGeometry result = null;

        result = CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));

        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Looked up natively on first use, then served from the volatile field.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     Fetches the latest observation of this entity. If the latest observation has not been loaded
     from the data source, then one is returned from the cached observations.

     Note that observations are cached only on demand; you must view an observation of
     an entity for it to be stored in the local cache.
     */
    public CoreDynamicEntityObservation getLatestObservation() {
        CoreDynamicEntityObservation result = null;

        result = CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetLatestObservation(getHandle()));

        return result;
    }

    /**
     Gets the cached observations for the dynamic entity.

     The observations in this array are kept up to date as their data source sends new
     observations and `purge` events.

     Note that observations are cached only on demand; you must view an observation of an entity
     for it to be stored in the local cache.

     See also `DynamicEntityDataSource.queryObservations`.
     @param capacity the capacity of the observations to return.
     */
    public CoreArray getObservations(int capacity) {
        CoreArray result = null;

        // capacity is passed to the native call without any check here.
        result = CoreArray.createFromHandle(nativeGetObservations(getHandle(), capacity));

        return result;
    }

    /**
     * Called from native code when the entity changes. The info object goes to the listener, which
     * then becomes responsible for disposing it. With no live listener it is disposed here,
     * freeing its native handle.
     */
    public void onDynamicEntityChangedEvent(long handle) {
        CoreDynamicEntityChangedInfo changedInfo = null;
        changedInfo = CoreDynamicEntityChangedInfo.createCoreDynamicEntityChangedInfoFromHandle(handle);

        // The listener is held weakly, so once it has been garbage collected, events are dropped.
        CoreDynamicEntityChangedCallbackListener listener = mDynamicEntityChangedEventCallbackListener != null ? mDynamicEntityChangedEventCallbackListener.get() : null;
        if (listener != null) {
            listener.dynamicEntityChanged(changedInfo);
        } else if (changedInfo != null) {
            changedInfo.dispose();
        }
    }

    /**
     Sets the handler for the DynamicEntityChanged event, which is fired when
     a new observation for this entity is received.
     @warning It is not recommended to update the geometry of a dynamic entity from within this
     callback. If geometries need to be repositioned based on a received observation, consider
     using an ObservationUpdateTask instead.
     */
    public void setDynamicEntityChangedEventCallback(CoreDynamicEntityChangedCallbackListener callback) {
        // Removes any earlier native registration, so at most one callback is active. Passing null
        // only clears it.
        disposeDynamicEntityChangedEventCallback();

        if (callback != null) {
            mDynamicEntityChangedEventCallbackListener = new WeakReference<>(callback);
            // The native side receives this wrapper, not the listener, so events are routed
            // through onDynamicEntityChangedEvent.
            mDynamicEntityChangedEventCallbackHandle = nativeSetDynamicEntityChangedEventCallback(mHandle, this);
        }
    }

    @Override
    public void setGeometry(CoreGeometry geometry) {
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    private void disposeCallbacks() {
        disposeDynamicEntityChangedEventCallback();
    }

    private void disposeDynamicEntityChangedEventCallback() {
        // Zero means nothing is registered. The weak listener is cleared only together with the
        // native registration.
        if (mDynamicEntityChangedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(mHandle, mDynamicEntityChangedEventCallbackHandle);
            mDynamicEntityChangedEventCallbackHandle = 0;
            mDynamicEntityChangedEventCallbackListener = null;
        }
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed before the entity is destroyed, because deregistration passes
            // mHandle while it is still valid.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Zeroed so that calls made after disposal pass 0 to native code instead of a
            // destroyed handle.
            mHandle = 0;
        }
    }

    private static native long nativeComputeCalloutLocation(long handle, long tapLocation, long mapView);

    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(long handle, long listenerHandle);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetEntityId(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLatestObservation(long handle);

    private static native long nativeGetObservations(long handle, int capacity);

    private static native long nativeSetDynamicEntityChangedEventCallback(long handle, Object listener);

    private static native void nativeSetGeometry(long handle, long geometry);

    private long mDynamicEntityChangedEventCallbackHandle;
    private WeakReference<CoreDynamicEntityChangedCallbackListener> mDynamicEntityChangedEventCallbackListener;
    private volatile Long mInstanceId;
}
