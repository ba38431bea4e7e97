package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps the geometry, output fields, output spatial reference and where clause of a stream service filter.
 */
public class CoreArcGISStreamServiceFilter implements Closeable {

    /**
     * Lets only the first of close, dispose or finalize destroy the native object, even if they
     * run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Zero means this proxy holds no native object: it was disposed or has just been replaced.
     */
    protected long mHandle = 0;

    static {
        // Runs once when the class is initialized, before any constructor can call nativeCreate.
        ArcGISEnvironment.initialize();
    }

    public CoreArcGISStreamServiceFilter() {
        mHandle = nativeCreate();
    }

    /**
     * Wraps an existing native handle, or returns null for a zero handle.
     */
    public static CoreArcGISStreamServiceFilter createCoreArcGISStreamServiceFilterFromHandle(long handle) {
        // The public constructor creates a native object, and its handle is destroyed below before
        // the given handle replaces it.
        CoreArcGISStreamServiceFilter ret = (handle != 0L) ? new CoreArcGISStreamServiceFilter() : null;
        if( ret != null ) {
            long oldHandle = ret.mHandle;
            // Without this destroy, the native object made by the constructor would leak.
            if( oldHandle != 0L ) { CoreArcGISStreamServiceFilter.nativeDestroy(oldHandle); }
            ret.mHandle = handle;
        }
        return ret;
    }

    private void disposeInner() {
        // Ensure we only close the proxy if we haven't already done so, so mark the object as closed.
        if( mDisposed.compareAndSet(false, true) ) {
            // Explicitly destroy the native object.
            if( getHandle() != 0 ) {
                CoreArcGISStreamServiceFilter.nativeDestroy(getHandle());
            }
            // Persist the closed state by setting the handle to zero.
            mHandle = 0;
        }
    }

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native long nativeGetOutFields(long handle);
    private static native long nativeGetOutSpatialReference(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetGeometry(long handle, long geometryHandle);
    private static native void nativeSetOutFields(long handle, long vectorHandle);
    private static native void nativeSetOutSpatialReference(long handle, long referenceHandle);
    private static native void nativeSetWhereClause(long handle, String whereClause);

    /**
     * Equivalent to disposing/finalizing the proxy. Will release native resources.
     */
    @Override
    public void close() {
        dispose();
    }

    /**
     * Equivalent to disposing/finalizing the proxy. Will release native resources.
     */
    public void dispose() {
        disposeInner();
    }

    @SuppressWarnings("Finalize")
    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from disposal are printed instead of propagated, and super.finalize still
            // runs in the finally block.
            disposeInner();
        }
        catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of " + CoreArcGISStreamServiceFilter.class.getSimpleName() + ".\n" + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Gets the area in which to subscribe to data from the stream service.
     */
    public CoreGeometry getGeometry() {
        CoreGeometry ret = CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
        return ret;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Gets the fields which the stream service will output updates for.
     */
    public CoreVector getOutFields() {
        CoreVector ret = CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
        return ret;
    }

    /**
     * Gets the spatial reference for returned geometries.
     */
    public CoreSpatialReference getOutSpatialReference() {
        CoreSpatialReference ret = CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
        return ret;
    }

    /**
     * Gets the where clause used to filter stream service updates.
     */
    public String getWhereClause() {
        byte[] jniRet = nativeGetWhereClause(getHandle());
        // A null array from the native side gives a null clause. Otherwise the bytes are decoded
        // as UTF-8.
        String ret = (jniRet != null) ? new String(jniRet, StandardCharsets.UTF_8) : null;
        return ret;
    }

    /**
     * Sets the area in which to subscribe to data from the stream service.
     */
    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0. Setters below map a null argument to 0 the same
        // way.
        long geometryHandle = (geometry != null) ? geometry.getHandle() : 0;
        nativeSetGeometry(getHandle(), geometryHandle);
    }

    /**
     * Sets the fields which the stream service will output updates for.
     */
    public void setOutFields(CoreVector fields) {
        long vectorHandle = (fields != null) ? fields.getHandle() : 0;
        nativeSetOutFields(getHandle(), vectorHandle);
    }

    /**
     * Sets the spatial reference for returned geometries.
     */
    public void setOutSpatialReference(CoreSpatialReference reference) {
        long referenceHandle = (reference != null) ? reference.getHandle() : 0;
        nativeSetOutSpatialReference(getHandle(), referenceHandle);
    }

    /**
     * Sets the where clause used to filter stream service updates.
     */
    public void setWhereClause(String whereClause) {
        // The clause is passed as a String, null included, with no check on this side.
        nativeSetWhereClause(getHandle(), whereClause);
    }

}
