/*
 * Wraps a native dynamic-entity data-source info object behind a long handle and exposes its
 * description, entity-id field name, fields, full extent and spatial reference through static
 * native calls. An instance comes either from the two-argument constructor, which creates the
 * native object, or from createCoreDynamicEntityDataSourceInfoFromHandle, which adopts an existing
 * handle. close, dispose and the finalizer all lead to disposeInner, which destroys the handle at
 * most once. Each getter and setter reads mHandle at the time of the call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityDataSourceInfo implements Closeable {

	static {
		// Runs once when the class loads, so ArcGISEnvironment.initialize is called before any of
		// the native methods below.
		ArcGISEnvironment.initialize();
	}

	@Override
	public void close() {
		dispose();
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Catches the case where close was never called. An exception from disposal is printed instead
	 * of thrown, so super.finalize still runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			disposeInner();
		}catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourceInfo.\n" + e.getMessage());
			e.printStackTrace();
		}finally {
			super.finalize();
		}
	}

	/**
	 * Native handle. A value of 0 means there is no native object, either because none was created
	 * or because it has already been destroyed.
	 */
	protected long mHandle;

	/**
	 * Changes from false to true on the first disposal, so a later close, dispose or finalizer
	 * call does not destroy the same handle a second time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreDynamicEntityDataSourceInfo() {
		mHandle = 0;
	}

	private void disposeInner() {
		// compareAndSet lets only one caller through, even if close and the finalizer race; every
		// later call does nothing.
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {nativeDestroy(getHandle());}
			mHandle = 0;
		}
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Native code builds the object from the id field name and the fields array's handle. A null
	 * fields argument is sent as 0.
	 */
	public CoreDynamicEntityDataSourceInfo(String entityIdFieldName, CoreArray fields) {
		long fields_nativeRep = fields != null ? fields.getHandle() : 0;
		mHandle = nativeCreateWithIdFieldNameAndFields(entityIdFieldName, fields_nativeRep);
	}

	/**
	 * Returns null for handle 0. Otherwise the new wrapper takes the handle and destroys it when
	 * disposed. The no-argument constructor leaves mHandle at 0, so the destroy step before
	 * adoption is skipped.
	 */
	public static CoreDynamicEntityDataSourceInfo createCoreDynamicEntityDataSourceInfoFromHandle(long handle) {
		CoreDynamicEntityDataSourceInfo kotlinObject = null;
		if (handle != 0) {
			kotlinObject = new CoreDynamicEntityDataSourceInfo();
			long kotlinObject_toBeDeleted = kotlinObject.getHandle();
			if (kotlinObject_toBeDeleted != 0) {
				CoreDynamicEntityDataSourceInfo.nativeDestroy(kotlinObject_toBeDeleted);
			}
			kotlinObject.mHandle = handle;
		}
		return kotlinObject;
	}

	/**
	 * Native code returns UTF-8 bytes, which are decoded here. A null array gives null rather than
	 * an empty string.
	 */
	public String getDescription() {
		byte[] rtnRaw = nativeGetDescription(getHandle());
		if (rtnRaw != null) {
			return new String(rtnRaw, StandardCharsets.UTF_8);
		}
		return null;
	}

	public String getEntityIdFieldName() {
		byte[] rtnRaw = nativeGetEntityIdFieldName(getHandle());
		if (rtnRaw != null) {
			return new String(rtnRaw, StandardCharsets.UTF_8);
		}
		return null;
	}

	/**
	 * Each call wraps the native handle returned at that moment through the target type's factory.
	 */
	public CoreArray getFields() {
		return CoreArray.createFromHandle(nativeGetFields(getHandle()));
	}

	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	public void setDescription(String value) {
		nativeSetDescription(getHandle(), value);
	}

	/**
	 * A null envelope is sent to native code as handle 0; setSpatialReference does the same.
	 */
	public void setFullExtent(CoreEnvelope value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetFullExtent(getHandle(), value_nativeRep);
	}

	public void setSpatialReference(CoreSpatialReference value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetSpatialReference(getHandle(), value_nativeRep);
	}

	private static native long nativeCreateWithIdFieldNameAndFields(
		String nativeArg_entityIdFieldName, long nativeArg_fields
	);

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle
	);

	private static native byte[] nativeGetEntityIdFieldName(long handle
	);

	private static native long nativeGetFields(long handle
	);

	private static native long nativeGetFullExtent(long handle
	);

	private static native long nativeGetSpatialReference(long handle
	);

	private static native void nativeSetDescription(long handle, String value

	);

	private static native void nativeSetFullExtent(long handle, long value
	);

	private static native void nativeSetSpatialReference(long handle, long value
	);

}
