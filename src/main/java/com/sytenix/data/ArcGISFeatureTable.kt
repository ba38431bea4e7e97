package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureTable
import java.util.concurrent.CancellationException
import com.sytenix.internal.jni.CoreElement

/**
 * A feature table is a collection of features that have similar characteristics.
 */
public sealed class ArcGISFeatureTable(internal val coreArcGISFeatureTable: CoreArcGISFeatureTable) :
  FeatureTable(coreArcGISFeatureTable, false) {

  /**
   * The fields below are per-instance caches for the lazily converted properties. Each is filled
   * on first read of its public property.
   */
  private lateinit var _contingentValuesDefinition: ContingentValuesDefinition
  /**
   * Null doubles as "not fetched yet", so a table without a default subtype is never cached.
   */
  private var _defaultSubtypeCode: Any? = null
  /**
   * Null doubles as "not fetched yet", as with _defaultSubtypeCode.
   */
  private var _layerInfo: ArcGISFeatureLayerInfo? = null
  /**
   * lateinit until the first read of unknownJson. isInitialized guards every access.
   */
  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
  /**
   * lateinit until the first read of unsupportedJson. isInitialized guards every access.
   */
  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

  /**
   * Creates a new feature with the given [featureSubtype] and optional [geometry].
   *
   * @param featureSubtype the feature subtype to create the new feature with.
   * @param geometry represents the geometry of the new feature.
   */
  public fun createFeature(featureSubtype: FeatureSubtype, geometry: Geometry? = null): ArcGISFeature {
      // !! turns a null conversion into a NullPointerException. It is not caught, so it reaches
      // the caller directly rather than as a Result.
      return ArcGISFeature.Factory.convertToPublic(
          coreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(
              featureSubtype.coreFeatureSubtype,
              geometry?.coreGeometry
          )
      )!!
  }

    /**
     * Creates a new feature with the given [featureTemplate] and optional [geometry].
     *
     * @param featureTemplate The feature template used to initialize the new feature.
     * @param geometry The geometry of the new feature, if available.
     */
    public fun createFeature(featureTemplate: FeatureTemplate, geometry: Geometry? = null): ArcGISFeature {
        // A null conversion throws NullPointerException here, as with the subtype overload.
        return ArcGISFeature.Factory.convertToPublic(
            coreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(
                featureTemplate.coreFeatureTemplate,
                geometry?.coreGeometry
            )
        )!!
    }

    /**
     * Creates a new feature for the specified [FeatureType] and optional [geometry].
     *
     * @param featureType the feature type to create the new feature with.
     * @param geometry represents the geometry of the new feature.
     */
    public fun createFeature(featureType: FeatureType, geometry: Geometry? = null): ArcGISFeature {
        // A null conversion throws NullPointerException here, as with the other createFeature
        // overloads.
        return ArcGISFeature.Factory.convertToPublic(
            coreArcGISFeatureTable.createFeatureWithTypeAndGeometry(
                featureType.coreFeatureType,
                geometry?.coreGeometry
            )
        )!!
    }

  /**
   * Queries the number of features related to the [feature]. Optionally by providing [parameters] to
   * only count related features matching the given [RelatedQueryParameters].
   * In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun queryRelatedFeatureCount(
      feature: ArcGISFeature,
      parameters: RelatedQueryParameters? = null
  ): Result<Long> {
      val result = runCatching {
          // A null parameters argument picks the core overload that counts all related features.
          // Otherwise only features matching the parameters are counted.
          if (parameters != null) {
              CoreTaskWrapper.Factory.convertToPublic(
                  coreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(
                      feature.coreArcGISFeature,
                      parameters.coreRelatedQueryParameters
                  )
              )!!.await { coreElement -> coreElement.valueAsUInt64 }
          } else {
              // The core count arrives as an unsigned 64-bit value and is read into the Long
              // result.
              CoreTaskWrapper.Factory.convertToPublic(
                  coreArcGISFeatureTable.queryRelatedFeatureCount(
                      feature.coreArcGISFeature
                  )
              )!!.await { coreElement -> coreElement.valueAsUInt64 }
          }
      }
      // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
      // cancellation working. Every other failure stays inside the returned Result, and the same
      // pattern repeats in each suspend query below.
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Query for all features related to the [feature], optionally restricted by the [parameters].
   * In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun queryRelatedFeatures(
      feature: ArcGISFeature,
      parameters: RelatedQueryParameters? = null
  ): Result<List<RelatedFeatureQueryResult>> {
      val result = runCatching {
          // Null parameters query all related features. Each element of the core array is
          // converted to a RelatedFeatureQueryResult.
          if (parameters != null) {
              CoreTaskWrapper.Factory.convertToPublic(
                  coreArcGISFeatureTable.queryRelatedFeaturesWithParameters(
                      feature.coreArcGISFeature,
                      parameters.coreRelatedQueryParameters
                  )
              )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>() }
          } else {
              CoreTaskWrapper.Factory.convertToPublic(
                  coreArcGISFeatureTable.queryRelatedFeatures(
                      feature.coreArcGISFeature
                  )
              )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>() }
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets all features in this feature table that have been added, but not yet applied to the geodatabase.
   * In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getAddedFeatures(): Result<FeatureQueryResult> {
      val result = runCatching {
          // !! inside await means a null core task, or a null converted result, becomes a failed
          // Result instead of a null value.
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.addedFeatures)!!.await { coreElement ->
              FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets a count of all features in this feature table that have been added, but not yet applied to the
   * geodatabase. In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getAddedFeaturesCount(): Result<Long> {
      val result = runCatching {
          // Counts are read as signed 64-bit values, unlike queryRelatedFeatureCount, which reads
          // an unsigned value.
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.addedFeaturesCount)!!.await { coreElement ->
              coreElement.valueAsInt64
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets all features in this feature table that have been deleted, but not yet removed from the geodatabase.
   *
   * In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getDeletedFeatures(): Result<FeatureQueryResult> {
      val result = runCatching {
          // This mirrors getAddedFeatures but reads the edits that are pending deletion.
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.deletedFeatures)!!.await { coreElement ->
              FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets a count of all features in this feature table that have been deleted, but not yet removed from the
   * geodatabase. In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getDeletedFeaturesCount(): Result<Long> {
      val result = runCatching {
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.deletedFeaturesCount)!!.await { coreElement ->
              coreElement.valueAsInt64
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets the added, updated, and deleted features in this feature table that have not yet been
   * applied to the geodatabase. In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getLocalEdits(): Result<LocalFeatureEditsResult> {
      val result = runCatching {
          // Added, updated and deleted edits are returned together in one LocalFeatureEditsResult.
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.localEdits)!!.await { coreElement ->
              LocalFeatureEditsResult.Factory.convertToPublic(coreElement.valueAsLocalFeatureEditsResult)!!
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets a count of all features in this feature table that have been added, updated or deleted, but not yet
   * applied to the geodatabase. In case of failure, a [Result.failure] with the associated [Throwable]
   * is returned; a [CancellationException] is rethrown.
   */
  public suspend fun getLocalEditsCount(): Result<Long> {
      // This counts added, updated and deleted edits together.
      val result = runCatching {
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.localEditsCount)!!.await { coreElement ->
              coreElement.valueAsInt64
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets all features in this feature table that have been changed, but not yet applied to
   * the geodatabase. In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getUpdatedFeatures(): Result<FeatureQueryResult> {
      val result = runCatching {
          // This mirrors getAddedFeatures but reads the edits that are pending update.
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.updatedFeatures)!!.await { coreElement ->
              FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Gets a count of all features in this feature table that have been changed, but not yet
   * applied to the geodatabase. In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun getUpdatedFeaturesCount(): Result<Long> {
      // The count is read as a signed 64-bit value, like the other local edit counts.
      val result = runCatching {
          CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.updatedFeaturesCount)!!.await { coreElement ->
              coreElement.valueAsInt64
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * Checks if any feature relationship rule behaviors are violated when the requested [feature] is edited or deleted.
   * In case of failure, a [Result.failure] with the associated [Throwable] is returned;
   * a [CancellationException] is rethrown.
   */
  public suspend fun validateRelationshipConstraints(
      feature: ArcGISFeature
  ): Result<RelationshipConstraintViolation> {
      val result = runCatching {
          // This validates a single feature against the relationship rules. A failure is reported
          // through the Result, not thrown.
          CoreTaskWrapper.Factory.convertToPublic(
              coreArcGISFeatureTable.validateRelationshipConstraintsAsync(
                  feature.coreArcGISFeature
              )
          )!!.await { coreElement ->
              RelationshipConstraintViolation.Factory.convertToPublic(coreElement.valueAsRelationshipConstraintViolation)
          }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
  }

  /**
   * The contingent values definition associated with the feature table.
   * It is created on first access and cached.
   */
  public val contingentValuesDefinition: ContingentValuesDefinition
      get() {
          // The first read fixes the cached definition. Later reads return that same object and do
          // not consult the core table again.
          if (!::_contingentValuesDefinition.isInitialized) {
              _contingentValuesDefinition = ContingentValuesDefinition.Factory.convertToPublic(
                  coreArcGISFeatureTable.contingentValuesDefinition
              )!!
          }
          return _contingentValuesDefinition
      }

  /**
   * Gets the [ContingentValuesResult] for the [feature] and [field] if present; otherwise returns null.
   */
  public fun getContingentValuesOrNull(
      feature: ArcGISFeature,
      field: String
  ): ContingentValuesResult? =
      try {
          // Any Throwable, including the NullPointerException from !! when conversion yields null,
          // is turned into a null result.
          ContingentValuesResult.Factory.convertToPublic(
              coreArcGISFeatureTable.getContingentValues(feature.coreArcGISFeature, field)
          )!!
      } catch (e: Throwable) {
          null
      }

  /**
   * The default subtype code defined for this feature table.
   * Returns `null` if a default subtype is not defined.
   */
  public val defaultSubtypeCode: Any?
      get() {
          // Null doubles as "not fetched yet". A table with no default subtype therefore asks the
          // core table again on every read, while a non-null code is cached for the life of this
          // object.
          if (_defaultSubtypeCode == null) {
              _defaultSubtypeCode = coreArcGISFeatureTable.defaultSubtypeCode?.convertToPublic()
          }
          return _defaultSubtypeCode
      }

  /**
   * List of editable attribute fields for the feature table.
   */
  public val editableAttributeFields: List<Field>
      get() = coreArcGISFeatureTable.editableAttributeFields.convertToPublic()


  /**
   * Gets the feature subtypes of the feature table.
   */
  public val featureSubtypes: List<FeatureSubtype>
      get() = coreArcGISFeatureTable.featureSubtypes.convertToPublic()

  /**
   * Gets a feature template based on the given [name].
   * Returns `null` if the template cannot be retrieved.
   *
   * ## Notes
   * Requires a [LoadStatus.Loaded] feature table.
   */
  public fun getFeatureTemplate(name: String): FeatureTemplate? {
      // check runs outside the try, so a table that is not loaded throws IllegalStateException
      // instead of returning null. Only failures of the lookup itself become null.
      check(this.loadStatus.value == LoadStatus.Loaded)
      return try {
          FeatureTemplate.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureTemplate(name))
      } catch (e: Throwable) {
          null
      }
  }

  /**
   * Gets the feature templates of the feature table.
   */
  public val featureTemplates: List<FeatureTemplate>
      get() = coreArcGISFeatureTable.featureTemplates.convertToPublic()

  /**
   * Gets a feature type based on the given [name].
   * Returns `null` if the feature type cannot be retrieved.
   *
   * ## Notes
   * Requires a [LoadStatus.Loaded] feature table.
   */
  public fun getFeatureType(name: String): FeatureType? {
      // This is the same rule as getFeatureTemplate: an unloaded table throws
      // IllegalStateException, and lookup failures return null.
      check(this.loadStatus.value == LoadStatus.Loaded)
      return try {
          FeatureType.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureType(name))
      } catch (e: Throwable) {
          null
      }
  }

  /**
   * Gets the feature types of the feature table.
   */
  public val featureTypes: List<FeatureType>
      get() = coreArcGISFeatureTable.featureTypes.convertToPublic()

  /**
   * Gets the GlobalID Field name.
   */
  public val globalIdField: String
    get() = coreArcGISFeatureTable.globalIdField

  /**
   * Returns whether the feature table has attachments or not.
   */
  public val hasAttachments: Boolean
      get() = coreArcGISFeatureTable.hasAttachments

  /**
   * The layer information associated with the feature table.
   * It is created on first access and cached.
   */
  public val layerInfo: ArcGISFeatureLayerInfo?
    get() {
        // Null means "not fetched yet", so a null layer info is looked up again on every read. The
        // first non-null value is kept for good, and later changes in the core table are not seen.
        if (_layerInfo == null) {
            _layerInfo = ArcGISFeatureLayerInfo.Factory.convertToPublic(coreArcGISFeatureTable.layerInfo)
        }
        return _layerInfo
    }

  /**
   * Gets the ObjectID Field name.
   */
  public val objectIdField: String
    get() = coreArcGISFeatureTable.objectIdField

  /**
   * Gets the related tables of the feature table.
   */
  public val relatedTables: List<ArcGISFeatureTable>
      get() = coreArcGISFeatureTable.relatedTables.convertToPublic()

  /**
   * Returns the ID of the layer in the service.
   */
  public val serviceLayerId: Long
    get() = coreArcGISFeatureTable.serviceLayerId

  /**
   * Gets Subtype Field name.
   */
  public val subtypeField: String
      get() = coreArcGISFeatureTable.subtypeField

  /**
   * The type id field name associated with the feature table.
   */
  public val typeIdField: String
      get() = coreArcGISFeatureTable.typeIdField

  /**
   * Any JSON property that is not officially supported in the API is stored in this dictionary.
   * It is created on first access and cached.
   */
  public val unknownJson: Map<String, Any?>
    get() {
        // The dictionary converted on first read is cached and returned on every later read. It is
        // exposed only as a read-only Map.
        if (!::_unknownJson.isInitialized) {
            _unknownJson = coreArcGISFeatureTable.unknownJSON.convertToPublic()
        }
        return _unknownJson
    }

  /**
   * JSON elements that are not supported in the API get stored in this dictionary.
   * It is created on first access and cached.
   */
  public val unsupportedJson: Map<String, Any?>
      get() {
          // This is cached on first read like unknownJson, so later changes in the core table do
          // not show through this property.
          if (!::_unsupportedJson.isInitialized) {
              _unsupportedJson = coreArcGISFeatureTable.unsupportedJSON.convertToPublic()
          }
          return _unsupportedJson
      }

  /**
   * The user name associated with the feature table.
   */
  public val username: String
    get() = coreArcGISFeatureTable.username

  /**
   * Whether advanced symbology is used.
   */
  public var useAdvancedSymbology: Boolean
      get() = coreArcGISFeatureTable.useAdvancedSymbology
      set(value) { coreArcGISFeatureTable.useAdvancedSymbology = value }

  /**
   * Returns `true` if the table contains local edits, otherwise returns `false`
   */
  public fun hasLocalEdits(): Boolean {
      // This answers synchronously, while the edit counts and lists above are fetched by
      // suspending calls.
      return coreArcGISFeatureTable.hasLocalEdits()
  }

  /**
   * Gets the related tables for a given [relationshipInfo] from the feature table.
   * Returns an empty list if the related tables cannot be retrieved.
   */
  public fun tryGetRelatedTables(relationshipInfo: RelationshipInfo): List<ArcGISFeatureTable> {
      // Any failure yields an empty list, so callers cannot tell "no related tables" apart from a
      // failed lookup.
      return try {
          coreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.coreRelationshipInfo)
              .convertToPublic()
      } catch (e: Throwable) {
          emptyList()
      }
  }

  /**
   * Validates all contingency constraints of the [feature] and returns all violations.
   */
  public fun validateContingencyConstraints(feature: ArcGISFeature): List<ContingencyConstraintViolation> {
      // Unlike tryGetRelatedTables, nothing is caught here, so core failures reach the caller. An
      // empty list means no violations were found.
      return coreArcGISFeatureTable.validateContingencyConstraints(feature.coreArcGISFeature)
          .convertToPublic()
  }

  /**
   * Factory is the entry point used elsewhere in this file to wrap core objects, such as
   * ArcGISFeature.Factory and FeatureTemplate.Factory.
   */
  public object Factory : ArcGISFeatureTableFactory()
}

/**
 * fromArcGISFeatureTable is called on every read because the value is not stored.
 */
internal val ArcGISFeatureTable.coreElementForArcGISFeatureTable: CoreElement
    get() = CoreElement.fromArcGISFeatureTable(coreArcGISFeatureTable)
