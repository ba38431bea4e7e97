/*
 * Connects a layer of dynamic entities to native code. The layer is created from a
 * CoreDynamicEntityDataSource or adopted from a handle. It forwards popup, label, renderer, scene
 * and track-display settings, plus entity and observation selection, to static native methods
 * keyed by the inherited handle. Getters wrap each returned handle through that type's factory.
 * Setters and selection calls send a null argument as handle 0. Handle storage and disposal come
 * from CoreLayer, and the CorePopupSource overrides supply the popup members.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityLayer extends CoreLayer implements CorePopupSource{

	/**
	 * Used only by the factory, which sets mHandle directly afterwards.
	 */
	private CoreDynamicEntityLayer(){}

	/**
	 * Native code builds the layer from the data source's handle; a null data source becomes 0.
	 */
	public CoreDynamicEntityLayer(CoreDynamicEntityDataSource dataSource) {
		long dataSource_nativeRep = dataSource != null ? dataSource.getHandle() : 0;
		mHandle = nativeCreateWithDynamicEntityDataSource(dataSource_nativeRep);
	}

	/**
	 * Returns null for handle 0, otherwise a wrapper that holds the given handle. Any earlier
	 * handle is destroyed through CoreLayer.nativeDestroy, because the handle field belongs to the
	 * CoreLayer base type.
	 */
	public static CoreDynamicEntityLayer createCoreDynamicEntityLayerFromHandle(long handle) {
		CoreDynamicEntityLayer kotlinObject = null;
		if (handle != 0) {
			kotlinObject = new CoreDynamicEntityLayer();
			long kotlinObject_toBeDeleted = kotlinObject.getHandle();
			if (kotlinObject_toBeDeleted != 0) {
				CoreLayer.nativeDestroy(kotlinObject_toBeDeleted);
			}
			kotlinObject.mHandle = handle;
		}
		return kotlinObject;
	}

	/**
	 * Clears the selection kept in the native layer. No selection is stored on the Java side.
	 */
	public void clearSelection() {
		nativeClearSelection(getHandle());
	}

	/**
	 * Wraps the data-source handle that native code returns on each call.
	 */
	public CoreDynamicEntityDataSource getDataSource() {
		return CoreDynamicEntityDataSource.createFromHandle(nativeGetDataSource(getHandle()));
	}

	/**
	 * Popup enablement and the popup definition are stored in native code, which is how this class
	 * meets the CorePopupSource contract.
	 */
	@Override
	public boolean getIsPopupEnabled() {
		return nativeGetIsPopupEnabled(getHandle());
	}

	/**
	 * Label definitions and the labelsEnabled flag are separate native properties, and each has
	 * its own getter and setter.
	 */
	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	@Override
	public CorePopupDefinition getPopupDefinition() {
		return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
	}

	public CoreRenderer getRenderer() {
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	public CoreLayerSceneProperties getSceneProperties() {
		return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
	}

	/**
	 * Entity selections and observation selections have separate getters. Each also has select and
	 * unselect methods, in a single-item form and a CoreVector form.
	 */
	public CoreArray getSelectedDynamicEntities() {
		return CoreArray.createFromHandle(nativeGetSelectedDynamicEntities(getHandle()));
	}

	public CoreArray getSelectedDynamicEntityObservations() {
		return CoreArray.createFromHandle(nativeGetSelectedDynamicEntityObservations(getHandle()));
	}

	public CoreTrackDisplayProperties getTrackDisplayProperties() {
		return CoreTrackDisplayProperties.createCoreTrackDisplayPropertiesFromHandle(nativeGetTrackDisplayProperties(getHandle()));
	}

	/**
	 * Vector form of selectDynamicEntity. The whole collection is passed as one handle, and null
	 * becomes 0.
	 */
	public void selectDynamicEntities(CoreVector dynamicEntities) {
		long dynamicEntities_nativeRep = dynamicEntities != null ? dynamicEntities.getHandle() : 0;
		nativeSelectDynamicEntities(getHandle(), dynamicEntities_nativeRep);
	}

	public void selectDynamicEntity(CoreDynamicEntity dynamicEntity) {
		long dynamicEntity_nativeRep = dynamicEntity != null ? dynamicEntity.getHandle() : 0;
		nativeSelectDynamicEntity(getHandle(), dynamicEntity_nativeRep);
	}

	/**
	 * Selects a single observation rather than a whole entity. A null observation is sent as
	 * handle 0.
	 */
	public void selectDynamicEntityObservation(CoreDynamicEntityObservation dynamicEntityObservation) {
		long dynamicEntityObservation_nativeRep = dynamicEntityObservation != null ? dynamicEntityObservation.getHandle() : 0;
		nativeSelectDynamicEntityObservation(getHandle(), dynamicEntityObservation_nativeRep);
	}

	public void selectDynamicEntityObservations(CoreVector dynamicEntityObservations) {
		long dynamicEntityObservations_nativeRep = dynamicEntityObservations != null ? dynamicEntityObservations.getHandle() : 0;
		nativeSelectDynamicEntityObservations(getHandle(), dynamicEntityObservations_nativeRep);
	}

	@Override
	public void setIsPopupEnabled(boolean value) {
		nativeSetIsPopupEnabled(getHandle(), value);
	}

	/**
	 * Replaces the label definitions with the whole vector passed in. Null is sent as handle 0.
	 */
	public void setLabelDefinitions(CoreVector value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetLabelDefinitions(getHandle(), value_nativeRep);
	}

	public void setLabelsEnabled(boolean value) {
		nativeSetLabelsEnabled(getHandle(), value);
	}

	@Override
	public void setPopupDefinition(CorePopupDefinition value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetPopupDefinition(getHandle(), value_nativeRep);
	}

	/**
	 * Setters for the renderer and scene properties pass the object's handle, or 0 for null. The
	 * native layer then holds the new value.
	 */
	public void setRenderer(CoreRenderer value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetRenderer(getHandle(), value_nativeRep);
	}

	public void setSceneProperties(CoreLayerSceneProperties value) {
		long value_nativeRep = value != null ? value.getHandle() : 0;
		nativeSetSceneProperties(getHandle(), value_nativeRep);
	}

	/**
	 * Mirrors selectDynamicEntities and removes the given entities from the native selection.
	 */
	public void unselectDynamicEntities(CoreVector dynamicEntities) {
		long dynamicEntities_nativeRep = dynamicEntities != null ? dynamicEntities.getHandle() : 0;
		nativeUnselectDynamicEntities(getHandle(), dynamicEntities_nativeRep);
	}

	public void unselectDynamicEntity(CoreDynamicEntity dynamicEntity) {
		long dynamicEntity_nativeRep = dynamicEntity != null ? dynamicEntity.getHandle() : 0;
		nativeUnselectDynamicEntity(getHandle(), dynamicEntity_nativeRep);
	}

	/**
	 * Mirrors selectDynamicEntityObservation for removal; null is sent as 0.
	 */
	public void unselectDynamicEntityObservation(CoreDynamicEntityObservation dynamicEntityObservation) {
		long dynamicEntityObservation_nativeRep = dynamicEntityObservation != null ? dynamicEntityObservation.getHandle() : 0;
		nativeUnselectDynamicEntityObservation(getHandle(), dynamicEntityObservation_nativeRep);
	}

	public void unselectDynamicEntityObservations(CoreVector dynamicEntityObservations) {
		long dynamicEntityObservations_nativeRep = dynamicEntityObservations != null ? dynamicEntityObservations.getHandle() : 0;
		nativeUnselectDynamicEntityObservations(getHandle(), dynamicEntityObservations_nativeRep);
	}

	/**
	 * Every native entry point here takes the layer handle first. Object arguments arrive as
	 * handles, with 0 for null.
	 */
	private static native void nativeClearSelection(long handle
	);

	private static native long nativeCreateWithDynamicEntityDataSource(
		long nativeArg_dataSource
	);

	private static native long nativeGetDataSource(long handle
	);

	private static native boolean nativeGetIsPopupEnabled(long handle
	);

	private static native long nativeGetLabelDefinitions(long handle
	);

	private static native boolean nativeGetLabelsEnabled(long handle
	);

	private static native long nativeGetPopupDefinition(long handle
	);

	private static native long nativeGetRenderer(long handle
	);

	private static native long nativeGetSceneProperties(long handle
	);

	private static native long nativeGetSelectedDynamicEntities(long handle
	);

	private static native long nativeGetSelectedDynamicEntityObservations(long handle
	);

	private static native long nativeGetTrackDisplayProperties(long handle
	);

	private static native void nativeSelectDynamicEntities(long handle, long nativeArg_dynamicEntities
	);

	private static native void nativeSelectDynamicEntity(long handle, long nativeArg_dynamicEntity
	);

	private static native void nativeSelectDynamicEntityObservation(long handle, long nativeArg_dynamicEntityObservation
	);

	private static native void nativeSelectDynamicEntityObservations(long handle, long nativeArg_dynamicEntityObservations
	);

	private static native void nativeSetIsPopupEnabled(long handle, boolean value
	);

	private static native void nativeSetLabelDefinitions(long handle, long value
	);

	private static native void nativeSetLabelsEnabled(long handle, boolean value
	);

	private static native void nativeSetPopupDefinition(long handle, long value
	);

	private static native void nativeSetRenderer(long handle, long value
	);

	private static native void nativeSetSceneProperties(long handle, long value
	);

	private static native void nativeUnselectDynamicEntities(long handle, long nativeArg_dynamicEntities
	);

	private static native void nativeUnselectDynamicEntity(long handle, long nativeArg_dynamicEntity
	);

	private static native void nativeUnselectDynamicEntityObservation(long handle, long nativeArg_dynamicEntityObservation
	);

	private static native void nativeUnselectDynamicEntityObservations(long handle, long nativeArg_dynamicEntityObservations
	);

}
