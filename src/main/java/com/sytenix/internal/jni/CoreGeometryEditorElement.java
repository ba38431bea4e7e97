/*
 * Wraps a native geometry editor element handle and reads its capability flags, extent and type
 * through static native methods. createFromHandle asks the native side for the element's type and
 * hands the handle to the matching subclass factory, so callers get a geometry, part, vertex or
 * mid-vertex wrapper, or null for handle 0. Disposal runs once through disposeInner, reached from
 * close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditorElement implements Closeable {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;


	/**
	 * Adopts the given handle; the no-argument constructor allocates nothing and leaves mHandle at
	 * 0. A handle of 0 yields null.
	 */
	public static CoreGeometryEditorElement createCoreGeometryEditorElementFromHandle(long handle) {
    CoreGeometryEditorElement object;
    if (handle != 0) {
      object = new CoreGeometryEditorElement();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
        object.mHandle = 0;
      }
      object.mHandle = handle;
    }
    else {
      object = null;
    }

    return object;
  }

	/**
	 * Dispatches on the native type code: for example, code 2 maps through fromValue to
	 * GEOMETRYEDITORVERTEX, so the handle is wrapped by CoreGeometryEditorVertex. An unknown code
	 * already throws inside fromValue.
	 */
	public static CoreGeometryEditorElement createFromHandle(long handle) {
    CoreGeometryEditorElement value;
    if (handle != 0) {
      CoreGeometryEditorElementType objectType = CoreGeometryEditorElementType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case GEOMETRYEDITORGEOMETRY:
          value = CoreGeometryEditorGeometry.createCoreGeometryEditorGeometryFromHandle(handle);
          break;
        case GEOMETRYEDITORMIDVERTEX:
          value = CoreGeometryEditorMidVertex.createCoreGeometryEditorMidVertexFromHandle(handle);
          break;
        case GEOMETRYEDITORPART:
          value = CoreGeometryEditorPart.createCoreGeometryEditorPartFromHandle(handle);
          break;
        case GEOMETRYEDITORVERTEX:
          value = CoreGeometryEditorVertex.createCoreGeometryEditorVertexFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    else {
      value = null;
    }

    return value;
  }

	static {
		ArcGISEnvironment.initialize();
	}

	public CoreGeometryEditorElement() {
		super();
	}

	/**
	 * compareAndSet makes the release happen once; afterwards mHandle is 0 and the getters pass 0
	 * to the native side.
	 */
	private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());

      mHandle = 0;
    }
  }

	public static native void nativeDestroy(long nativeHandle);

	private static native boolean nativeGetCanDelete(long handle);

	private static native boolean nativeGetCanMove(long handle);

	private static native boolean nativeGetCanRotate(long handle);

	private static native boolean nativeGetCanScale(long handle);

	private static native long nativeGetExtent(long handle);

	private static native int nativeGetObjectType(long handle);

	@Override
	public void close() {
    dispose();
  }

	public void dispose() {
    disposeInner();
  }

	@Override
  @SuppressWarnings("Finalize")
	public void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorElement.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

	public boolean getCanDelete() {
		return nativeGetCanDelete(getHandle());
  }

	public boolean getCanMove() {
		return nativeGetCanMove(getHandle());
  }

	public boolean getCanRotate() {
		return nativeGetCanRotate(getHandle());
  }

	public boolean getCanScale() {
		return nativeGetCanScale(getHandle());
  }

	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

	public long getHandle() {
    return mHandle;
  }

	public CoreGeometryEditorElementType getObjectType() {
		return CoreGeometryEditorElementType.fromValue(nativeGetObjectType(getHandle()));
  }

}
