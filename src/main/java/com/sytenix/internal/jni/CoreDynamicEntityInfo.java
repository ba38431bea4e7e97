/*
 * Wraps a native dynamic-entity info handle whose only accessor returns the linked
 * CoreDynamicEntity. Its lifetime follows the same pattern as the other handle wrappers. The
 * compareAndSet in disposeInner lets close, dispose or the finalizer destroy the handle only once,
 * after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityInfo implements Closeable {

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
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityInfo.\n" + e.getMessage());
			e.printStackTrace();
		}finally {
			super.finalize();
		}
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreDynamicEntityInfo() {
		mHandle = 0;
	}

	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {nativeDestroy(getHandle());}
			mHandle = 0;
		}
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Handle 0 gives null. Any other handle is adopted and is destroyed when the wrapper is
	 * disposed.
	 */
	public static CoreDynamicEntityInfo createCoreDynamicEntityInfoFromHandle(long handle) {
		CoreDynamicEntityInfo kotlinObject = null;
		if (handle != 0) {
			kotlinObject = new CoreDynamicEntityInfo();
			long kotlinObject_toBeDeleted = kotlinObject.getHandle();
			if (kotlinObject_toBeDeleted != 0) {
				CoreDynamicEntityInfo.nativeDestroy(kotlinObject_toBeDeleted);
			}
			kotlinObject.mHandle = handle;
		}
		return kotlinObject;
	}

	/**
	 * Each call asks native code again and wraps the returned handle through CoreDynamicEntity's
	 * factory.
	 */
	public CoreDynamicEntity getDynamicEntity() {
		return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetDynamicEntity(long handle
	);

}
