/*
 * Adds service-table operations on top of CoreFeatureTable, using the handle stored in the
 * inherited mHandle field. Property getters make one native call each. Edit listings, their
 * counts, related-feature queries and relationship validation return a CoreTask wrapper rather
 * than the value itself. Methods taking wrapper arguments pass each argument's handle and
 * substitute 0 for null. Disposal runs this class's own one-time step and then calls the
 * superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISFeatureTable extends CoreFeatureTable {
  /**
   * Belongs to this subclass only; it records whether this class's disposeInner has run, apart
   * from any state kept by CoreFeatureTable.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the inherited handle at its default until a factory assigns one.
   */
  public CoreArcGISFeatureTable() {
  }

  /**
   * Handle 0 gives null. Otherwise the handle goes into the inherited mHandle of a new
   * CoreArcGISFeatureTable, so the result's class is fixed here without asking native code.
   */
  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    CoreArcGISFeatureTable result = null;
    if (handle != 0) {
      result = new CoreArcGISFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Delegates to CoreFeatureTable.createFromHandle and casts the result. If that factory returns a
   * different CoreFeatureTable subclass, the cast throws ClassCastException; a null result passes
   * through the cast as null.
   */
  public static CoreArcGISFeatureTable createFromHandle(long handle) {
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(handle);
  }

  /**
   * Hands back a task wrapper, not the features, and the value is reached through the CoreTask.
   * The other CoreTask-returning methods of this class work the same way, including the Count
   * variants.
   */
  public CoreTask getAddedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeatures(getHandle()));
  }

  public CoreTask getAddedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetAddedFeaturesCount(getHandle()));
  }

  public CoreContingentValuesDefinition getContingentValuesDefinition() {
    return CoreContingentValuesDefinition.createCoreContingentValuesDefinitionFromHandle(nativeGetContingentValuesDefinition(getHandle()));
  }

  public CoreElement getDefaultSubtypeCode() {
    return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
  }

  public CoreTask getDeletedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeatures(getHandle()));
  }

  public CoreTask getDeletedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDeletedFeaturesCount(getHandle()));
  }

  public CoreArray getEditableAttributeFields() {
    return CoreArray.createFromHandle(nativeGetEditableAttributeFields(getHandle()));
  }

  public CoreArray getFeatureSubtypes() {
    return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
  }

  public CoreArray getFeatureTemplates() {
    return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
  }

  public CoreArray getFeatureTypes() {
    return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
  }

  public String getGlobalIdField() {
    return nativeGetGlobalIdField(getHandle());
  }

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }

  /**
   * Uses the factory shown for CoreArcGISFeatureLayerInfo, so native 0 gives null. Any other
   * handle gives a new wrapper on each call, and that wrapper destroys its handle when closed or
   * finalized.
   */
  public CoreArcGISFeatureLayerInfo getLayerInfo() {
    return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }

  public CoreTask getLocalEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeGetLocalEdits(getHandle()));
  }

  public CoreTask getLocalEditsCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetLocalEditsCount(getHandle()));
  }

  public String getObjectIdField() {
    return nativeGetObjectIdField(getHandle());
  }

  /**
   * Returns every related table as one array; getRelatedTablesWithRelationshipInfo below narrows
   * the set by a relationship.
   */
  public CoreArray getRelatedTables() {
    return CoreArray.createFromHandle(nativeGetRelatedTables(getHandle()));
  }

  public long getServiceLayerId() {
    return nativeGetServiceLayerId(getHandle());
  }

  public String getSubtypeField() {
    return nativeGetSubtypeField(getHandle());
  }

  public String getTypeIdField() {
    return nativeGetTypeIdField(getHandle());
  }

  /**
   * Both JSON getters wrap a native dictionary handle through CoreDictionary's factory, and native
   * code decides what each one contains.
   */
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public CoreTask getUpdatedFeatures() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeatures(getHandle()));
  }

  public CoreTask getUpdatedFeaturesCount() {
    return CoreTask.createCoreTaskFromHandle(nativeGetUpdatedFeaturesCount(getHandle()));
  }

  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }

  public String getUsername() {
    return nativeGetUsername(getHandle());
  }

  /**
   * Writes straight to native code, and getUseAdvancedSymbology reads the value back from there,
   * since no Java field stores it.
   */
  public void setUseAdvancedSymbology(boolean value) {
    nativeSetUseAdvancedSymbology(getHandle(), value);
  }

  /**
   * Each argument becomes its handle, with null mapped to 0, so native code receives 0 for a
   * missing subtype or geometry. The new feature's handle is wrapped by CoreArcGISFeature's
   * factory.
   */
  public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype featureSubtype, CoreGeometry geometry) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), (featureSubtype != null ? featureSubtype.getHandle() : 0), (geometry != null ? geometry.getHandle() : 0)));
  }

  /**
   * Same null-to-0 mapping and wrapping as the subtype variant, with a template as the first
   * argument.
   */
  public CoreArcGISFeature createFeatureWithTemplateAndGeometry(CoreFeatureTemplate featureTemplate, CoreGeometry geometry) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTemplateAndGeometry(getHandle(), (featureTemplate != null ? featureTemplate.getHandle() : 0), (geometry != null ? geometry.getHandle() : 0)));
  }

  /**
   * Same pattern again, with a feature type as the first argument.
   */
  public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType featureType, CoreGeometry geometry) {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithTypeAndGeometry(getHandle(), (featureType != null ? featureType.getHandle() : 0), (geometry != null ? geometry.getHandle() : 0)));
  }

  /**
   * field is passed unchanged as a Java string, together with the feature's handle or 0.
   */
  public CoreContingentValuesResult getContingentValues(CoreArcGISFeature arcGISFeature, String field) {
    return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(nativeGetContingentValues(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), field));
  }

  public CoreFeatureTemplate getFeatureTemplate(String name) {
    return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetFeatureTemplate(getHandle(), name));
  }

  public CoreFeatureType getFeatureType(String name) {
    return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), name));
  }

  /**
   * The relationship handle, or 0 for null, is passed to native code along with the table handle
   * to select the related tables.
   */
  public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
    return CoreArray.createFromHandle(nativeGetRelatedTablesWithRelationshipInfo(getHandle(), (relationshipInfo != null ? relationshipInfo.getHandle() : 0)));
  }

  /**
   * Returns a boolean synchronously, whereas getLocalEdits and getLocalEditsCount return tasks.
   */
  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }

  public CoreTask queryRelatedFeatureCount(CoreArcGISFeature arcGISFeature) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCount(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0)));
  }

  /**
   * The WithParameters variants pass a second handle for the query parameters, and both arguments
   * map null to 0.
   */
  public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature arcGISFeature, CoreRelatedQueryParameters relatedQueryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatureCountWithParameters(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), (relatedQueryParameters != null ? relatedQueryParameters.getHandle() : 0)));
  }

  public CoreTask queryRelatedFeatures(CoreArcGISFeature arcGISFeature) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeatures(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0)));
  }

  public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature arcGISFeature, CoreRelatedQueryParameters relatedQueryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithParameters(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), (relatedQueryParameters != null ? relatedQueryParameters.getHandle() : 0)));
  }

  /**
   * Returns the result array directly, whereas validateRelationshipConstraintsAsync below returns
   * a task.
   */
  public CoreArray validateContingencyConstraints(CoreArcGISFeature arcGISFeature) {
    return CoreArray.createFromHandle(nativeValidateContingencyConstraints(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0)));
  }

  public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature arcGISFeature) {
    return CoreTask.createCoreTaskFromHandle(nativeValidateRelationshipConstraintsAsync(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0)));
  }

  /**
   * This class's step runs before super.dispose, so the subclass flag is already set when the
   * superclass disposal begins.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    // Only the first call flips mDisposed to true; later calls from dispose or finalize leave it
    // unchanged.
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  /**
   * Calls disposeInner, not dispose, so super.dispose is not reached from here. Any Exception is
   * printed rather than rethrown, and the superclass finalizer always runs in finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Every native function takes the inherited handle first. Every long result is a handle for a
   * wrapper factory except nativeGetServiceLayerId, whose value getServiceLayerId returns
   * directly.
   */
  private static native String nativeGetGlobalIdField(long handle);
  private static native String nativeGetObjectIdField(long handle);
  private static native String nativeGetSubtypeField(long handle);
  private static native String nativeGetTypeIdField(long handle);
  private static native String nativeGetUsername(long handle);
  private static native boolean nativeGetHasAttachments(long handle);
  private static native boolean nativeGetUseAdvancedSymbology(long handle);
  private static native boolean nativeHasLocalEdits(long handle);
  private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long featureSubtype, long geometry);
  private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long featureTemplate, long geometry);
  private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long featureType, long geometry);
  private static native long nativeGetAddedFeatures(long handle);
  private static native long nativeGetAddedFeaturesCount(long handle);
  private static native long nativeGetContingentValues(long handle, long arcGISFeature, String field);
  private static native long nativeGetContingentValuesDefinition(long handle);
  private static native long nativeGetDefaultSubtypeCode(long handle);
  private static native long nativeGetDeletedFeatures(long handle);
  private static native long nativeGetDeletedFeaturesCount(long handle);
  private static native long nativeGetEditableAttributeFields(long handle);
  private static native long nativeGetFeatureSubtypes(long handle);
  private static native long nativeGetFeatureTemplate(long handle, String name);
  private static native long nativeGetFeatureTemplates(long handle);
  private static native long nativeGetFeatureType(long handle, String name);
  private static native long nativeGetFeatureTypes(long handle);
  private static native long nativeGetLayerInfo(long handle);
  private static native long nativeGetLocalEdits(long handle);
  private static native long nativeGetLocalEditsCount(long handle);
  private static native long nativeGetRelatedTables(long handle);
  private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfo);
  private static native long nativeGetServiceLayerId(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeGetUpdatedFeatures(long handle);
  private static native long nativeGetUpdatedFeaturesCount(long handle);
  private static native long nativeQueryRelatedFeatureCount(long handle, long arcGISFeature);
  private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long arcGISFeature, long relatedQueryParameters);
  private static native long nativeQueryRelatedFeatures(long handle, long arcGISFeature);
  private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long arcGISFeature, long relatedQueryParameters);
  private static native long nativeValidateContingencyConstraints(long handle, long arcGISFeature);
  private static native long nativeValidateRelationshipConstraintsAsync(long handle, long arcGISFeature);
  private static native void nativeSetUseAdvancedSymbology(long handle, boolean value);
}
