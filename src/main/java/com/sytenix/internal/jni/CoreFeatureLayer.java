/*
 * Wraps a native feature layer that is reached through a long handle. Each property read, property
 * write and selection call goes to a static native function along with that handle. Object
 * arguments are sent as their own handles, with null sent as 0. Object results come back as
 * handles, and the factory methods of the matching wrapper types turn them into Java objects.
 * Besides the handle, the only Java-side state is one full-time-extent listener:
 * setFullTimeExtentChangedCallback registers this object with native code, native code calls
 * onFullTimeExtentChanged, and an atomic flag lets dispose or finalize unregister it at most once.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureLayer extends CoreLayer implements CoreFloorAware, CorePopupSource, CoreRefreshable, CoreTimeAware
{
	/**
	 * Makes the callback teardown run at most once, even if dispose and the finalizer race,
	 * because compareAndSet lets only the first caller through. The flag guards only this class's
	 * cleanup; dispose still calls super.dispose on every call.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Token returned by native registration of the full-time-extent callback, where 0 means
	 * nothing is registered. disposeFullTimeExtentChangedCallback hands it back to native code to
	 * unregister.
	 */
	private long mFullTimeExtentChangedCallbackHandle;
	/**
	 * Held through a WeakReference, so registering does not keep the listener alive. If the caller
	 * drops its own reference, the listener can be collected and then gets no further
	 * notifications.
	 */
	private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

	/**
	 * Leaves the handle as the base class sets it. createCoreFeatureLayerFromHandle uses this
	 * constructor and then installs an existing handle.
	 */
	public CoreFeatureLayer()
	{
	}

	public CoreFeatureLayer(CoreItem item)
	{
		super();
		// A null item is sent as handle 0, and native creation decides what that yields.
		mHandle = nativeCreateWithFeatureLayerItem(item == null ? 0 : item.getHandle());
	}

	public CoreFeatureLayer(CoreFeatureTable featureTable)
	{
		super();
		mHandle = nativeCreateWithFeatureTable(featureTable == null ? 0 : featureTable.getHandle());
	}

	public CoreFeatureLayer(CoreItem item, long layerId)
	{
		super();
		// Passes layerId unchanged, together with the item handle (0 for null), to native
		// creation.
		mHandle = nativeCreateWithItem(item == null ? 0 : item.getHandle(), layerId);
	}

	/**
	 * Wraps an existing native handle instead of creating a layer, and returns null for handle 0.
	 * Any handle left by the no-argument constructor is destroyed first, so replacing it does not
	 * leak a native object. The returned wrapper then uses the given handle for all later calls.
	 */
	public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle)
	{
		CoreFeatureLayer coreFeatureLayer = null;
		if (handle != 0)
		{
			coreFeatureLayer = new CoreFeatureLayer();
			if (coreFeatureLayer.mHandle != 0)
				CoreLayer.nativeDestroy(coreFeatureLayer.mHandle);
			coreFeatureLayer.mHandle = handle;
		}
		return coreFeatureLayer;
	}

	private static native long nativeCreateWithFeatureLayerItem(long item);

	private static native void nativeClearSelection(long handle);

	private static native long nativeCreateWithFeatureTable(long featureTable);

	private static native long nativeCreateWithItem(long item, long layerId);

	/**
	 * Takes the layer handle as the event source, plus the token that registration returned.
	 */
	private static native void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long eventSource, long handle);

	/**
	 * Returns raw bytes rather than a String; getDefinitionExpression decodes them as UTF-8.
	 */
	private static native byte[] nativeGetDefinitionExpression(long handle);

	private static native long nativeGetDisplayFilterDefinition(long handle);

	private static native long nativeGetFeatureReduction(long handle);

	private static native long nativeGetFeatureTable(long handle);

	private static native long nativeGetFloorDefinition(long handle);

	private static native long nativeGetFullTimeExtent(long handle);

	private static native boolean nativeGetIsPopupEnabled(long handle);

	private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

	private static native long nativeGetLabelDefinitions(long handle);

	private static native boolean nativeGetLabelsEnabled(long handle);

	private static native long nativeGetPopupDefinition(long handle);

	private static native long nativeGetRefreshInterval(long handle);

	private static native long nativeGetRenderer(long handle);

	private static native int nativeGetRenderingMode(long handle);

	private static native boolean nativeGetScaleSymbols(long handle);

	private static native long nativeGetSceneProperties(long handle);

	private static native long nativeGetSelectedFeatures(long handle);

	private static native long nativeGetSelectionColor(long handle);

	private static native double nativeGetSelectionWidth(long handle);

	private static native boolean nativeGetSupportsTimeFiltering(long handle);

	private static native int nativeGetTilingMode(long handle);

	private static native long nativeGetTimeInterval(long handle);

	private static native long nativeGetTimeOffset(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native void nativeResetFeaturesVisible(long handle);

	private static native void nativeResetRenderer(long handle);

	private static native void nativeSelectFeature(long handle, long feature);

	private static native void nativeSelectFeatures(long handle, long features);

	/**
	 * Returns a task handle; selectionMode arrives as its enum integer.
	 */
	private static native long nativeSelectFeaturesWithQuery(long handle, long queryParameters, int selectionMode);

	private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);

	private static native void nativeSetDisplayFilterDefinition(long handle, long displayFilter);

	private static native void nativeSetFeatureVisible(long handle, long feature, boolean isVisible);

	private static native void nativeSetFeaturesVisible(long handle, long features, boolean isVisible);

	private static native void nativeSetFloorDefinition(long handle, long floorDefinition);

	/**
	 * Receives the Java object to call back and returns the token stored in
	 * mFullTimeExtentChangedCallbackHandle.
	 */
	private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackFuncObj);

	private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

	private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

	private static native void nativeSetLabelDefinitions(long handle, long labelDefinitions);

	private static native void nativeSetLabelsEnabled(long handle, boolean areLabelsEnabled);

	private static native void nativeSetPopupDefinition(long handle, long popupDefinition);

	private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

	private static native void nativeSetRenderer(long handle, long renderer);

	private static native void nativeSetRenderingMode(long handle, int renderingMode);

	private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

	private static native void nativeSetSceneProperties(long handle, long sceneProperties);

	private static native void nativeSetSelectionColor(long handle, long selectionColor);

	private static native void nativeSetSelectionWidth(long handle, double selectionWidth);

	private static native void nativeSetTilingMode(long handle, int value);

	private static native void nativeSetTimeOffset(long handle, long timeOffset);

	private static native void nativeUnselectFeature(long handle, long feature);

	private static native void nativeUnselectFeatures(long handle, long features);

	public void clearSelection()
	{
		nativeClearSelection(getHandle());
	}

	/**
	 * Unregisters with native code only when a token exists, then clears both the token and the
	 * listener. Calling it again, or with nothing registered, does nothing. It passes mHandle
	 * directly as the event source, and dispose runs it before super.dispose, while mHandle is
	 * still set.
	 */
	private void disposeFullTimeExtentChangedCallback()
	{
		if (mFullTimeExtentChangedCallbackHandle != 0)
		{
			nativeDestroyFeatureLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}

	/**
	 * The first call flips mDisposed and releases the callbacks. Any later call, from dispose or
	 * finalize, skips the body.
	 */
	private void disposeInner()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			disposeCallbacks();
		}
	}

	private void disposeCallbacks()
	{
		disposeFullTimeExtentChangedCallback();
	}

	@Override
	public void dispose()
	{
		// The finally block makes the base-class dispose run even if callback teardown throws.
		try
		{
			disposeInner();
		}
		finally
		{
			super.dispose();
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		// Only the callback teardown runs here, not super.dispose. Its exceptions are printed
		// rather than propagated, and super.finalize still runs.
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreFeatureLayer.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public String getDefinitionExpression()
	{
		// A null array stays null. Otherwise the bytes are decoded as UTF-8, so for example the
		// bytes of "POP > 1000" come back as that same string.
		byte[] byteArrayValue = nativeGetDefinitionExpression(getHandle());
		return byteArrayValue != null ? new String(byteArrayValue, StandardCharsets.UTF_8) : null;
	}

	public CoreDisplayFilterDefinition getDisplayFilterDefinition()
	{
		return CoreDisplayFilterDefinition.createFromHandle(nativeGetDisplayFilterDefinition(getHandle()));
	}

	public CoreFeatureReduction getFeatureReduction()
	{
		// Handle 0 gives null. Otherwise CoreFeatureReduction.createFromHandle reads the native
		// object type and returns the matching subclass wrapper, or throws for a type it cannot
		// wrap.
		return CoreFeatureReduction.createFromHandle(nativeGetFeatureReduction(getHandle()));
	}

	public CoreFeatureTable getFeatureTable()
	{
		return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
	}

	@Override
	public CoreLayerFloorDefinition getFloorDefinition()
	{
		return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
	}

	@Override
	public CoreTimeExtent getFullTimeExtent()
	{
		return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
	}

	@Override
	public boolean getIsPopupEnabled()
	{
		return nativeGetIsPopupEnabled(getHandle());
	}

	@Override
	public boolean getIsTimeFilteringEnabled()
	{
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}

	public CoreVector getLabelDefinitions()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public boolean getLabelsEnabled()
	{
		return nativeGetLabelsEnabled(getHandle());
	}

	@Override
	public CorePopupDefinition getPopupDefinition()
	{
		return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
	}

	@Override
	public long getRefreshInterval()
	{
		// The interval is returned exactly as native code reports it, with no unit conversion
		// here.
		return nativeGetRefreshInterval(getHandle());
	}

	public CoreRenderer getRenderer()
	{
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	public CoreFeatureRenderingMode getRenderingMode()
	{
		// Maps the native int through fromValue: 0, 1 and 2 give AUTOMATIC, STATIC and DYNAMIC,
		// and any other value throws UnsupportedOperationException.
		return CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
	}

	public boolean getScaleSymbols()
	{
		return nativeGetScaleSymbols(getHandle());
	}

	public CoreLayerSceneProperties getSceneProperties()
	{
		return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
	}

	public CoreTask getSelectedFeatures()
	{
		// Returns a task wrapper rather than the features themselves; callers get the selected
		// features through that task.
		return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
	}

	public CoreColor getSelectionColor()
	{
		return CoreColor.createFromHandle(nativeGetSelectionColor(getHandle()));
	}

	public double getSelectionWidth()
	{
		return nativeGetSelectionWidth(getHandle());
	}

	@Override
	public boolean getSupportsTimeFiltering()
	{
		return nativeGetSupportsTimeFiltering(getHandle());
	}

	public CoreFeatureTilingMode getTilingMode()
	{
		return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
	}

	@Override
	public CoreTimeValue getTimeInterval()
	{
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
	}

	@Override
	public CoreTimeValue getTimeOffset()
	{
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
	}

	public CoreDictionary getUnknownJSON()
	{
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	public CoreDictionary getUnsupportedJSON()
	{
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	/// <summary>
	/// Called from the native layer when the full time extent changes;
	/// forwards the notification to the registered listener, if it is still alive.
	/// </summary>
	public void onFullTimeExtentChanged()
	{
		// Reads the field once into a local, so the null check and the call use the same listener
		// even if it is replaced at that moment. Both an absent reference and a cleared one end
		// with no call.
		CoreFullTimeExtentChangedCallbackListener listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
		if (listener != null)
		{
			listener.fullTimeExtentChanged();
		}
	}

	public void resetFeaturesVisible()
	{
		nativeResetFeaturesVisible(getHandle());
	}

	public void resetRenderer()
	{
		nativeResetRenderer(getHandle());
	}

	public void selectFeature(CoreFeature feature)
	{
		// As in the other methods that take an object, a null feature is sent as handle 0.
		nativeSelectFeature(getHandle(), feature == null ? 0 : feature.getHandle());
	}

	public void selectFeatures(CoreVector features)
	{
		nativeSelectFeatures(getHandle(), features == null ? 0 : features.getHandle());
	}

	public CoreTask selectFeaturesWithQuery(CoreQueryParameters queryParameters, CoreSelectionMode selectionMode)
	{
		// queryParameters may be null and is then sent as 0. selectionMode must be non-null,
		// because getValue is called on it directly.
		return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(getHandle(), queryParameters == null ? 0 : queryParameters.getHandle(), selectionMode.getValue()));
	}

	public void setDefinitionExpression(String definitionExpression)
	{
		// Passes the Java String straight to native code, while the getter receives bytes and
		// decodes them.
		nativeSetDefinitionExpression(getHandle(), definitionExpression);
	}

	public void setDisplayFilterDefinition(CoreDisplayFilterDefinition displayFilter)
	{
		nativeSetDisplayFilterDefinition(getHandle(), displayFilter == null ? 0 : displayFilter.getHandle());
	}

	public void setFeatureVisible(CoreFeature feature, boolean isVisible)
	{
		nativeSetFeatureVisible(getHandle(), feature == null ? 0 : feature.getHandle(), isVisible);
	}

	public void setFeaturesVisible(CoreVector features, boolean isVisible)
	{
		// The whole vector is passed as one handle, so native code applies isVisible to every
		// feature it holds.
		nativeSetFeaturesVisible(getHandle(), features == null ? 0 : features.getHandle(), isVisible);
	}

	@Override
	public void setFloorDefinition(CoreLayerFloorDefinition floorDefinition)
	{
		nativeSetFloorDefinition(getHandle(), floorDefinition == null ? 0 : floorDefinition.getHandle());
	}

	/// <summary>
	/// Replaces any registered full time extent changed listener.
	/// The listener is held weakly; passing null only removes the current one.
	/// </summary>
	/// <param name="listener">Callback to be called when the value of full time extent changes.</param>
	@Override
	public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener)
	{
		// Releasing the old token first means this layer never holds more than one native
		// registration. A null listener stops after this step.
		disposeFullTimeExtentChangedCallback();

		if (listener != null)
		{
			// The listener is stored before registering, so a notification that arrives right
			// after registration finds it in place.
			mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
			// Passes this object, not the listener, to native code, so every notification goes
			// through onFullTimeExtentChanged and its weak lookup.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setIsPopupEnabled(boolean isPopupEnabled)
	{
		nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
	}

	@Override
	public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled)
	{
		nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
	}

	public void setLabelDefinitions(CoreVector labelDefinitions)
	{
		nativeSetLabelDefinitions(getHandle(), labelDefinitions == null ? 0 : labelDefinitions.getHandle());
	}

	public void setLabelsEnabled(boolean areLabelsEnabled)
	{
		nativeSetLabelsEnabled(getHandle(), areLabelsEnabled);
	}

	@Override
	public void setPopupDefinition(CorePopupDefinition popupDefinition)
	{
		nativeSetPopupDefinition(getHandle(), popupDefinition == null ? 0 : popupDefinition.getHandle());
	}

	@Override
	public void setRefreshInterval(long refreshInterval)
	{
		nativeSetRefreshInterval(getHandle(), refreshInterval);
	}

	public void setRenderer(CoreRenderer renderer)
	{
		nativeSetRenderer(getHandle(), renderer == null ? 0 : renderer.getHandle());
	}

	public void setRenderingMode(CoreFeatureRenderingMode renderingMode)
	{
		// renderingMode must be non-null. Native code receives its integer, for example 2 for
		// DYNAMIC.
		nativeSetRenderingMode(getHandle(), renderingMode.getValue());
	}

	public void setScaleSymbols(boolean scaleSymbols)
	{
		nativeSetScaleSymbols(getHandle(), scaleSymbols);
	}

	public void setSceneProperties(CoreLayerSceneProperties sceneProperties)
	{
		nativeSetSceneProperties(getHandle(), sceneProperties == null ? 0 : sceneProperties.getHandle());
	}

	public void setSelectionColor(CoreColor selectionColor)
	{
		nativeSetSelectionColor(getHandle(), selectionColor == null ? 0 : selectionColor.getHandle());
	}

	public void setSelectionWidth(double selectionWidth)
	{
		nativeSetSelectionWidth(getHandle(), selectionWidth);
	}

	public void setTilingMode(CoreFeatureTilingMode value)
	{
		// value must be non-null, because getValue is called on it directly.
		nativeSetTilingMode(getHandle(), value.getValue());
	}

	@Override
	public void setTimeOffset(CoreTimeValue timeOffset)
	{
		// A null time offset is sent as handle 0.
		nativeSetTimeOffset(getHandle(), timeOffset == null ? 0 : timeOffset.getHandle());
	}

	public void unselectFeature(CoreFeature feature)
	{
		nativeUnselectFeature(getHandle(), feature == null ? 0 : feature.getHandle());
	}

	public void unselectFeatures(CoreVector features)
	{
		nativeUnselectFeatures(getHandle(), features == null ? 0 : features.getHandle());
	}
}
