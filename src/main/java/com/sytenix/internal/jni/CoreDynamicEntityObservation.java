/*
 * Wraps a native handle for one observation of a dynamic entity. It implements CoreGeoElement, so
 * it exposes attributes, geometry and callout placement, as well as its parent entity and an
 * observation id. Its handle lifetime matches the other wrappers: it is adopted through the
 * factory and destroyed once by close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityObservation implements Closeable, CoreGeoElement {

	static {
		ArcGISEnvironment.initialize();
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
		}catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservation.\n" + e.getMessage());
			e.printStackTrace();
		}finally {
			super.finalize();
		}
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreDynamicEntityObservation() {
		mHandle = 0;
	}

	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {nativeDestroy(getHandle());}
			// Reset to 0 so that later calls pass 0 to native code instead of a freed handle.
			mHandle = 0;
		}
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Handle 0 gives null. Otherwise the wrapper adopts the handle and destroys it when disposed.
	 */
	public static CoreDynamicEntityObservation createCoreDynamicEntityObservationFromHandle(long handle) {
		CoreDynamicEntityObservation kotlinObject = null;
		if (handle != 0) {
			kotlinObject = new CoreDynamicEntityObservation();
			long kotlinObject_toBeDeleted = kotlinObject.getHandle();
			if (kotlinObject_toBeDeleted != 0) {
				CoreDynamicEntityObservation.nativeDestroy(kotlinObject_toBeDeleted);
			}
			kotlinObject.mHandle = handle;
		}
		return kotlinObject;
	}

	/**
	 * Receives the observation, the click point and the map view as raw handles.
	 */
	private static native long nativeComputeCalloutLocation(long handle, long clickPoint, long mapView);

	@Override
	public CorePoint computeCalloutLocation(CorePoint clickPoint, CoreMapView mapView) {
		long clickPoint_nativeRep = clickPoint != null ? clickPoint.getHandle() : 0;
		long mapView_nativeRep = mapView != null ? mapView.getHandle() : 0;
		long nativeRetVal_nativeRep = nativeComputeCalloutLocation(getHandle(), clickPoint_nativeRep, mapView_nativeRep);
		return CorePoint.createCorePointFromHandle(nativeRetVal_nativeRep);
	}

	@Override
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	/**
	 * Goes from the observation back to its owning entity by wrapping the native handle returned
	 * on each call.
	 */
	public CoreDynamicEntity getDynamicEntity() {
		return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
	}

	@Override
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	/**
	 * Returned as a raw long directly from native code, with no wrapper object.
	 */
	public long getObservationId() {
		return nativeGetObservationId(getHandle());
	}

	/**
	 * A null geometry is sent to native code as handle 0.
	 */
	@Override
	public void setGeometry(CoreGeometry value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetGeometry(getHandle(), value_nativeRep);
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetAttributes(long handle
	);

	private static native long nativeGetDynamicEntity(long handle
	);

	private static native long nativeGetGeometry(long handle
	);

	private static native long nativeGetObservationId(long handle
	);

	private static native void nativeSetGeometry(long handle, long value
	);

}
