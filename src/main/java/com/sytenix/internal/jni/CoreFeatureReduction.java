/*
 * Wraps a native feature-reduction object by handle and owns that handle: dispose, close or the
 * finalizer destroys it once and then zeroes the field. createFromHandle is the dispatching entry
 * point and reads the native object type to choose a subclass wrapper.
 * createCoreFeatureReductionFromHandle instead wraps a handle as this base class directly.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureReduction implements Closeable
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Runs the environment initializer when the class loads, before any of its native methods can
	 * be called.
	 */
	static
	{
		ArcGISEnvironment.initialize();
	}

	protected long mHandle;

	public static CoreFeatureReduction createCoreFeatureReductionFromHandle(long handle)
	{
		CoreFeatureReduction coreFeatureReduction = null;
		if (handle != 0)
		{
			coreFeatureReduction = new CoreFeatureReduction();
			if (coreFeatureReduction.mHandle != 0)
				CoreFeatureReduction.nativeDestroy(coreFeatureReduction.mHandle);
			coreFeatureReduction.mHandle = handle;
		}
		return coreFeatureReduction;
	}

	/**
	 * Handle 0 gives null. Otherwise the type code is read first: code 1 yields a clustering
	 * wrapper, and an unknown code already throws inside fromValue before the switch.
	 */
	public static CoreFeatureReduction createFromHandle(long handle)
	{
		CoreFeatureReduction result = null;
		if (handle != 0)
		{
			CoreFeatureReductionType objectType = CoreFeatureReductionType.fromValue(nativeGetObjectType(handle));
			switch (objectType)
			{
				case CLUSTERINGFEATUREREDUCTION:
					result = CoreClusteringFeatureReduction.createCoreClusteringFeatureReductionFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
			}
		}
		return result;
	}

	public static native void nativeDestroy(long handle);

	private static native boolean nativeGetEnabled(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native void nativeSetEnabled(long handle, boolean enabled);

	/**
	 * Lets the wrapper be used in try-with-resources, with the same effect as dispose.
	 */
	@Override
	public void close()
	{
		dispose();
	}

	/**
	 * After the first call the handle is 0, so any later getter or setter passes 0 to native code.
	 */
	private void disposeInner()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			mHandle = 0;
		}
	}

	public void dispose()
	{
		disposeInner();
	}

	/**
	 * Destroys the handle if dispose was never called. Exceptions are printed instead of escaping
	 * the finalizer.
	 */
	@Override
	public void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreFeatureReduction.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public boolean getEnabled()
	{
		return nativeGetEnabled(getHandle());
	}

	public long getHandle()
	{
		return mHandle;
	}

	public CoreFeatureReductionType getObjectType()
	{
		return CoreFeatureReductionType.fromValue(nativeGetObjectType(getHandle()));
	}

	public void setEnabled(boolean enabled)
	{
		nativeSetEnabled(getHandle(), enabled);
	}
}
