/*
 * Wraps a native error object identified by a long handle, reading its code, domain, messages,
 * extra information and nested error through static native getters that each take the current
 * handle. Instances come from createCoreErrorFromHandle, which returns null for a zero handle. The
 * handle is released once by disposeInner, reached through close, dispose or finalization, after
 * which it is zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreError implements Closeable {

    /*
     * The pointer to the underlying native object.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs when the class first loads, before any native method here is called.
        ArcGISEnvironment.initialize();
    }


    /**
     * Returns a new CoreError object provided that the handle is valid.
     */
    public static CoreError createCoreErrorFromHandle(final long handle) {
        CoreError jObject = null;
        if (0 != handle) {
            jObject = new CoreError();
            if (0 != jObject.mHandle) {
                nativeDestroy(jObject.mHandle);
            }
            // The object takes ownership of the handle, and disposal later destroys it.
            jObject.mHandle = handle;
        }
        return jObject;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of concurrent or repeated calls destroy the handle, so
        // close after dispose, or the finalizer after close, does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }


    public static native void nativeDestroy(long handle);


    private static native long nativeGetAdditionalInformation(long handle);
    private static native byte[] nativeGetAdditionalMessage(long handle);
    private static native int nativeGetCode(long handle);
    private static native int nativeGetDomain(long handle);
    private static native byte[] nativeGetMessage(long handle);
    private static native long nativeGetUnderlyingError(long handle);
    private static native Object nativeGetUserDefinedFailure(long handle);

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
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreDictionary getAdditionalInformation() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalInformation(getHandle()));
    }
    public String getAdditionalMessage() {
        // Native strings arrive as UTF-8 bytes; a null array gives a null string rather than an
        // empty one.
        byte[] bytes = nativeGetAdditionalMessage(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }
    public int getCode() {
        return nativeGetCode(getHandle());
    }
    public CoreErrorDomainType getDomain() {
        return CoreErrorDomainType.fromValue(nativeGetDomain(getHandle()));
    }

    public long getHandle() {
       return mHandle;
    }

    public String getMessage() {
        byte[] bytes = nativeGetMessage(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreError getUnderlyingError() {
        // A zero handle from native code yields null, ending a walk down the chain of underlying
        // errors.
        return CoreError.createCoreErrorFromHandle(nativeGetUnderlyingError(getHandle()));
    }
    public Object getUserDefinedFailure() {
        return nativeGetUserDefinedFailure(getHandle());
    }

}
