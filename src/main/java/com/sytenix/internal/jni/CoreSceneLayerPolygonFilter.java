/*
 * Wraps a native scene-layer polygon filter, which holds a vector of polygons and a spatial
 * relationship, behind a long handle. The two-argument constructor creates the native object,
 * while createCoreSceneLayerPolygonFilterFromHandle adopts an existing handle. Either way the
 * wrapper owns the handle until close, dispose or the finalizer frees it once through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneLayerPolygonFilter implements Closeable {

	static
	{
		ArcGISEnvironment.initialize();
	}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * Leaves mHandle at 0 with no native object; the from-handle factory calls it before attaching
     * a handle.
     */
    public CoreSceneLayerPolygonFilter() {
    }

    /**
     * Null polygons are sent as handle 0; a null relationship throws NullPointerException before
     * any native call.
     */
    public CoreSceneLayerPolygonFilter(CoreVector polygons, CoreSceneLayerPolygonFilterSpatialRelationship spatialRelationship) {
        mHandle = nativeCreateWithPolygonsAndSpatialRelationship(polygons != null ? polygons.getHandle() : 0, spatialRelationship.getValue());
    }

    /**
     * Handle 0 gives null; otherwise the new wrapper takes over the handle and destroys it when
     * disposed.
     */
    public static CoreSceneLayerPolygonFilter createCoreSceneLayerPolygonFilterFromHandle(long handle) {
        CoreSceneLayerPolygonFilter value = null;

        if (handle != 0) {
            value = new CoreSceneLayerPolygonFilter();
            long oldHandle = value.mHandle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }

            value.mHandle = handle;
        }

        return value;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneLayerPolygonFilter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getPolygons() {
        return CoreVector.createCoreVectorFromHandle(nativeGetPolygons(getHandle()));
    }

    public CoreSceneLayerPolygonFilterSpatialRelationship getSpatialRelationship() {
        return CoreSceneLayerPolygonFilterSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }

    /**
     * Null is sent to native code as handle 0.
     */
    public void setPolygons(CoreVector value) {
        nativeSetPolygons(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * A null value throws NullPointerException from getValue before anything reaches native code.
     */
    public void setSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship value) {
        nativeSetSpatialRelationship(getHandle(), value.getValue());
    }

    /**
     * Only the first call among close, dispose and finalize destroys the handle; mHandle is then
     * 0, so later getters and setters pass 0 to native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    private static native long nativeCreateWithPolygonsAndSpatialRelationship(long polygons, int spatialRelationship);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetPolygons(long handle);

    private static native int nativeGetSpatialRelationship(long handle);

    private static native void nativeSetPolygons(long handle, long value);

    private static native void nativeSetSpatialRelationship(long handle, int value);
}
