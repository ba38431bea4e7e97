package com.sytenix.arcgisservices

import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureTemplate
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryType
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The ArcGISFeatureLayerInfo class is used to represent all the layer definition
 * information of a feature service layer or table.
 */
public class ArcGISFeatureLayerInfo internal constructor(
    internal val coreArcGISFeatureLayerInfo: CoreArcGISFeatureLayerInfo
) {

    /**
     * Indicates whether the geometry of the features in the feature table can be
     * changed, or if existing features can be reshaped.
     */
    public val allowGeometryUpdates: Boolean
        get() = coreArcGISFeatureLayerInfo.allowGeometryUpdates

    /**
     * Specifies which company or organization supplied the data for this service.
     */
    public val attribution: String
        get() = coreArcGISFeatureLayerInfo.attribution

    /**
     * Converted on first read and then kept. The cache is never cleared, so later reads return the
     * same wrapper even if the core value changes. Concurrent first reads may each convert, and
     * the last write wins.
     */
    private var _capabilities: FeatureServiceCapabilities? = null

    /**
     * The capabilities of this layer/table.
     */
    public val capabilities: FeatureServiceCapabilities
        get() = _capabilities
            ?: FeatureServiceCapabilities.Factory.convertToPublic(coreArcGISFeatureLayerInfo.capabilities)!!
                .also { _capabilities = it }

    /**
     * The version of the CIM (Esri Cartographic Information Model).
     */
    public val cimVersion: String
        get() = coreArcGISFeatureLayerInfo.cimVersion

    /**
     * Indicates whether the data table is enabled for versioning.
     */
    public val dataIsVersioned: Boolean
        get() = coreArcGISFeatureLayerInfo.dataVersioned

    /**
     * A null code is never kept: the elvis falls through on null, so every read re-queries the
     * core object until a non-null code comes back. A non-null code is converted once and then
     * reused.
     */
    private var _defaultSubtypeCode: Any? = null

    /**
     * The subtype code of the default subtype used for this subtype-enabled feature table.
     */
    public val defaultSubtypeCode: Any?
        get() = _defaultSubtypeCode
            ?: coreArcGISFeatureLayerInfo.defaultSubtypeCode?.convertToPublic<Any?>()
                .also { _defaultSubtypeCode = it }

    /**
     * A user-friendly description for the feature table.
     */
    public val description: String
        get() = coreArcGISFeatureLayerInfo.description

    /**
     * The field used for display and identification in the feature table.
     */
    public val displayFieldName: String
        get() = coreArcGISFeatureLayerInfo.displayFieldName

    /**
     * Same lazy caching as the capabilities property. The first converted DrawingInfo is returned
     * from then on.
     */
    private var _drawingInfo: DrawingInfo? = null

    /**
     * The layer drawing information (renderer, scale dependent transparency), as well as
     * the label definitions for the layer.
     */
    public val drawingInfo: DrawingInfo
        get() = _drawingInfo
            ?: DrawingInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.drawingInfo)!!
                .also { _drawingInfo = it }

    /**
     * Cached after the first conversion, like the other wrapper-typed properties. The core object
     * is read at most once once a value is stored.
     */
    private var _editFieldsInfo: EditFieldsInfo? = null

    /**
     * The [EditFieldsInfo] to record editing information of field values on a Table,
     * such as the editor tracking, creation data and last edited date.
     */
    public val editFieldsInfo: EditFieldsInfo
        get() = _editFieldsInfo
            ?: EditFieldsInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.editFieldsInfo)!!
                .also { _editFieldsInfo = it }

    /**
     * The effective maximum scale at which the service is visible.
     * Returns null if the scale has not been set.
     */
    public val effectiveMaxScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.effectiveMaxScale.lte(0.0) ||
            coreArcGISFeatureLayerInfo.effectiveMaxScale.isNaN()
        ) null else coreArcGISFeatureLayerInfo.effectiveMaxScale

    /**
     * The effective minimum scale at which the service is visible.
     * Returns null if the scale has not been set.
     */
    public val effectiveMinScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.effectiveMinScale.lte(0.0) ||
            coreArcGISFeatureLayerInfo.effectiveMinScale.isNaN()
        ) null else coreArcGISFeatureLayerInfo.effectiveMinScale

    /**
     * The Envelope is converted once and reused. A change to the core extent after the first read
     * is not seen through this property.
     */
    private var _extent: Envelope? = null

    /**
     * Gets the geographic extent of this data table.
     */
    public val extent: Envelope
        get() = _extent
            ?: Envelope.Factory.convertToPublic(coreArcGISFeatureLayerInfo.extent)!!
                .also { _extent = it }

    /**
     * The [ArcGISFeatureLayerInfoServiceType] of this ArcGISFeatureLayerInfo.
     */
    public val featureServiceType: ArcGISFeatureLayerInfoServiceType
        get() = ArcGISFeatureLayerInfoServiceType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.serviceType)

    /**
     * Returns a list of [FeatureSubtype] objects on the feature dataset.
     */
    public val featureSubtypes: List<FeatureSubtype>
        get() = coreArcGISFeatureLayerInfo.featureSubtypes.convertToPublic()

    /**
     * Returns a list of [FeatureTemplate] objects.
     */
    public val featureTemplates: List<FeatureTemplate>
        get() = coreArcGISFeatureLayerInfo.featureTemplates.convertToPublic()

    /**
     * Returns the [FeatureType] with the given name.
     */
    public fun getFeatureType(name: String): FeatureType {
        // Nothing is cached here, unlike the wrapper properties. Every call asks the core object
        // again and converts its result.
        return FeatureType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.getFeatureType(name))!!
    }

    /**
     * Returns a list of [FeatureType] objects.
     * A FeatureType defines a category of a feature and it can contain default and editable columns
     * and property domains that restrict the field values.
     */
    public val featureTypes: List<FeatureType>
        get() = coreArcGISFeatureLayerInfo.featureTypes.convertToPublic()

    /**
     * Gets the table field with the given name.
     */
    public fun getField(fieldName: String): Field {
        // Each call looks the field up by name on the core object and converts the result. Nothing
        // is memoized, so repeated lookups repeat the conversion.
        return Field.Factory.convertToPublic(coreArcGISFeatureLayerInfo.getField(fieldName))!!
    }

    /**
     * Returns a list of the field definitions of this feature dataset.
     */
    public val fields: List<Field>
        get() = coreArcGISFeatureLayerInfo.fields.convertToPublic()

    /**
     * Gets the geometry type of this feature table.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.geometryType)

    /**
     * Gets the name of the GlobalID field for this feature table.
     */
    public val globalIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.globalIdFieldName

    /**
     * Indicates whether the service has attachments.
     */
    public val hasAttachments: Boolean
        get() = coreArcGISFeatureLayerInfo.hasAttachments

    /**
     * Indicates whether the geometry contains M-values.
     */
    public val hasM: Boolean
        get() = coreArcGISFeatureLayerInfo.hasM

    /**
     * Indicates whether the geometry contains Z-values.
     */
    public val hasZ: Boolean
        get() = coreArcGISFeatureLayerInfo.hasZ

    /**
     * The maximum number of records returned for a query.
     */
    public val maxRecordCount: Long
        get() = coreArcGISFeatureLayerInfo.maxRecordCount

    /**
     * The maximum scale at which the feature table can be displayed, or null if it has not been set.
     */
    public val maxScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.maxScale.lte(0.0) ||
            coreArcGISFeatureLayerInfo.maxScale.isNaN()
        ) null else coreArcGISFeatureLayerInfo.maxScale

    /**
     * The minimum scale at which the feature table can be displayed, or null if it has not been set.
     */
    public val minScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.minScale.lte(0.0) ||
            coreArcGISFeatureLayerInfo.minScale.isNaN()
        ) null else coreArcGISFeatureLayerInfo.minScale

    /**
     * The name of the integer-valued field storing the unique identifier for each
     * feature.
     */
    public val objectIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.objectIdFieldName

    /**
     * Lazily converted and then held, matching the other cached wrapper properties in this class.
     */
    private var _ownershipBasedAccessControl: OwnershipBasedAccessControlInfo? = null

    /**
     * The [OwnershipBasedAccessControlInfo] of this layer/table.
     */
    public val ownershipBasedAccessControl: OwnershipBasedAccessControlInfo
        get() = _ownershipBasedAccessControl
            ?: OwnershipBasedAccessControlInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.ownershipBasedAccessControl)!!
                .also { _ownershipBasedAccessControl = it }

    /**
     * The [ServiceType] of this ArcGISFeatureLayerInfo.
     */
    public val sourceServiceType: ServiceType
        get() = ServiceType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.serviceSourceType)

    /**
     * A list of the relationships defined for the source layer/table.
     */
    public val relationshipInfos: List<RelationshipInfo>
        get() = coreArcGISFeatureLayerInfo.relationshipInfos.convertToPublic()

    /**
     * The ID of this layer as it is represented in the source service.
     */
    public val serviceLayerId: Long
        get() = coreArcGISFeatureLayerInfo.serviceLayerId

    /**
     * The layer name of the layer/table for the service.
     */
    public val serviceLayerName: String
        get() = coreArcGISFeatureLayerInfo.serviceLayerName

    /**
     * The field used for the subtype code.
     */
    public val subtypeField: String
        get() = coreArcGISFeatureLayerInfo.subtypeField

    /**
     * The LayerTimeInfo is converted on first access and returned unchanged afterward.
     */
    private var _timeInfo: LayerTimeInfo? = null

    /**
     * The [LayerTimeInfo] with properties that define how the features or map images carry time aware info,
     * and appear in a time enabled map.
     */
    public val timeInfo: LayerTimeInfo
        get() = _timeInfo
            ?: LayerTimeInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.timeInfo)!!
                .also { _timeInfo = it }

    /**
     * The field used for the type ID.
     */
    public val typeIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.typeIdFieldName

    /**
     * Returns a unique resource locator (URL) to the feature table on the service.
     */
    public val url: String
        get() = coreArcGISFeatureLayerInfo.url

    /**
     * The feature server version of the service.
     */
    public val version: String
        get() = coreArcGISFeatureLayerInfo.version

    /**
     * Indicates whether the feature table supports the execution of advanced
     * queries (including target and related parameters).
     */
    public val supportsAdvancedQueries: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsAdvancedQueries

    /**
     * Indicates whether the feature table supports query pagination.
     */
    public val supportsPagination: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsPagination

    /**
     * Indicates whether the feature table supports query extent.
     */
    public val supportsQueryExtent: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsQueryExtent

    /**
     * Indicates whether the service supports the rollbackOnFailure parameter.
     */
    public val supportsRollbackOnFailureParameter: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsRollbackOnFailureParameter

    /**
     * Indicates whether the feature table supports the execution of statistical queries
     * (such as Min, Max, Count, etc.).
     */
    public val supportsStatistics: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsStatistics

    /**
     * Indicates if the feature layer/table supports ownership-based access control
     * for anonymous users.
     */
    public val supportsObacForAnonymousUsers: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsOBACForAnonymousUsers

    /**
     * The default z-value (elevation) for the geometry when the source geometry
     * is 2D, or if the [zDefaultsEnabled] property is set to true. This property
     * allows you to apply default z-values for 2D sources.
     */
    public val zDefault: Double
        get() = coreArcGISFeatureLayerInfo.zDefault

    /**
     * Whether to apply default z-values to features with 2D geometry. If true, the default
     * z-value is assigned from the [zDefault] property.
     */
    public val zDefaultsEnabled: Boolean
        get() = coreArcGISFeatureLayerInfo.zDefaultsEnabled

    /**
     * If true, features are visible by default.
     */
    public fun isVisibleByDefault(): Boolean {
        // Exposed as a function, but it only forwards the core defaultVisibility flag on each
        // call.
        return coreArcGISFeatureLayerInfo.defaultVisibility
    }

    /**
     * Builds instances through the internal constructor, so a public wrapper is obtained only from
     * an existing core object.
     */
    internal object Factory : WrappingFactory<CoreArcGISFeatureLayerInfo, ArcGISFeatureLayerInfo>(
        ::ArcGISFeatureLayerInfo
    )
}
