package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 Passed into the `DynamicEntityChanged` event on a dynamic entity via
 `setDynamicEntityChangedEventCallback`. This object holds information
 in response to the entity changing, such as the new observation or an observation being
 purged (when `dynamicEntityPurged` returns true).

 Under normal circumstances, the DynamicEntityChanged event is fired every time a new
 observation is received for a dynamic entity. However, in the case of
 `purge on new` retention strategies, the DynamicEntityChanged event can be raised when the entity
 is purged (when the `DynamicEntityDataSource` receives a new observation).

 Note that the attributes in the `purgedObservation` are guaranteed to be the same as the
 attributes of the entity itself at the time it was purged.
 */
public class CoreDynamicEntityChangedInfo implements Closeable {
    static {
        // Runs once when the class loads, so the environment is initialized before any native
        // method here is called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Takes ownership of the native handle and returns null for 0. An instance handed to a
     * changed-event listener is not disposed by CoreDynamicEntity, so the listener must dispose
     * it.
     */
    public static CoreDynamicEntityChangedInfo createCoreDynamicEntityChangedInfoFromHandle(long handle) {
        CoreDynamicEntityChangedInfo result = null;

        if (handle != 0) {
            result = new CoreDynamicEntityChangedInfo();

            // Destroys any native object the constructor already allocated, so each wrapper owns
            // exactly one handle.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.mHandle = handle;
        }

        return result;
    }

    protected long mHandle;

    /**
     * Guarantees a single native destroy across dispose, close and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // Fallback for instances that are never disposed. Errors are printed so that
        // super.finalize still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityChangedInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     Boolean indicating if the changed event that fired was a result of a purged observation or
     not. When the value is true, the state of the entity that triggered the DynamicEntityChanged
     event has been overwritten by the receivedObservation, and the previousState that was purged
     is available via purgedObservation.

     Normally, this is false and the dynamic entity is in its natural state according to the
     retention strategy of the entity data source.
     */
    public boolean getDynamicEntityPurged() {
        boolean result;

        // True means receivedObservation replaced the entity's state and purgedObservation holds
        // what was lost.
        result = nativeGetDynamicEntityPurged(getHandle());

        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     The observation that was purged. When `dynamicEntityPurged` returns true, the
     receivedObservation has purged all the historical data for the dynamic entity and the
     information from this observation have been lost. However, a copy has been decoupled from
     the dynamic entity data source and have been preserved for reference.

     If no event was purged and the dynamic entity is its natural state, then this returns null.
     */
    public CoreDynamicEntityObservation getPurgedObservation() {
        CoreDynamicEntityObservation result = null;

        // A native handle of 0 becomes null, which the contract above describes as the case when
        // nothing was purged.
        result = CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetPurgedObservation(getHandle()));

        return result;
    }

    /**
     The observation that was received. A received observation always fires the
     `DynamicEntityChanged` event.

     The receivedObservation's geometry is always the one used to set the geometry on the dynamic
     entity.
     */
    public CoreDynamicEntityObservation getReceivedObservation() {
        CoreDynamicEntityObservation result = null;

        // The returned wrapper owns its own handle and must be disposed separately from this info
        // object.
        result = CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetReceivedObservation(getHandle()));

        return result;
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Zeroed so that calls made after disposal pass 0 to native code.
            mHandle = 0;
        }
    }

    public static native void nativeDestroy(long handle);

    private static native boolean nativeGetDynamicEntityPurged(long handle);

    private static native long nativeGetPurgedObservation(long handle);

    private static native long nativeGetReceivedObservation(long handle);
}
