package com.sytenix.arcgisservices

import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryType
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapServiceSublayerInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Information about the layer such as its drawing information, fields, domains, type id field and template.
 */
public class ArcGISMapServiceSublayerInfo internal constructor(internal val coreArcGISMapServiceSublayerInfo: CoreArcGISMapServiceSublayerInfo) :
    JsonSerializable {

    /**
     * Serialization is handed to this helper, which wraps the same core object that every getter
     * below reads, so toJson reflects that core state.
     */
    private val delegate: JsonSerializableImpl = JsonSerializableImpl(coreArcGISMapServiceSublayerInfo)

    /**
     * The attribution text.
     */
    public val attribution: String
        get() = coreArcGISMapServiceSublayerInfo.attribution

    /**
     * Flag indicating whether the layer can be modified.
     */
    public val canModifyLayer: Boolean
        get() = coreArcGISMapServiceSublayerInfo.canModifyLayer

    /**
     * Indicates if symbols can be scaled.
     */
    public val canScaleSymbols: Boolean
        get() = coreArcGISMapServiceSublayerInfo.canScaleSymbols

    /**
     * The capabilities of the layer.
     */
    public val capabilities: MapServiceCapabilities
        get() = _capabilities ?: MapServiceCapabilities.Factory.convertToPublic(
            coreArcGISMapServiceSublayerInfo.capabilities)!!.also {
            // The first read converts the core value and stores the wrapper here, and later reads
            // return that same instance. The `!!` makes a null conversion throw
            // NullPointerException instead of returning null.
            _capabilities = it
        }

    /**
     * Cache for capabilities; null until the first read.
     */
    private var _capabilities: MapServiceCapabilities? = null

    /**
     * The default subtype code.
     */
    public val defaultSubtypeCode: Any?
        get() = _defaultSubtypeCode ?:
        coreArcGISMapServiceSublayerInfo.defaultSubtypeCode?.convertToPublic<Any?>().also {
            // The `?:` skips the core call only when a non-null value is cached. A sublayer with
            // no default subtype code therefore stores null and fetches again on every read.
            _defaultSubtypeCode = it
        }

    /**
     * Cache for defaultSubtypeCode; null means either not yet read or no code present.
     */
    private var _defaultSubtypeCode: Any? = null

    /**
     * The default value to set as the visibility of the layer.
     */
    public val defaultVisibility: Boolean
        get() = coreArcGISMapServiceSublayerInfo.defaultVisibility

    /**
     * A definition expression using SQL.
     */
    public val definitionExpression: String
        get() = coreArcGISMapServiceSublayerInfo.definitionExpression

    /**
     * The description of the layer.
     */
    public val description: String
        get() = coreArcGISMapServiceSublayerInfo.description

    /**
     * The field used to display features of the layer.
     */
    public val displayFieldName: String
        get() = coreArcGISMapServiceSublayerInfo.displayFieldName

    /**
     * The drawing information.
     */
    public val drawingInfo: DrawingInfo?
        get() = _drawingInfo ?: DrawingInfo.Factory.convertToPublic(
            coreArcGISMapServiceSublayerInfo.drawingInfo).also {
            // Drawing info may be absent. Storing null does not stop the next read from converting
            // again, so only a non-null wrapper is reused.
            _drawingInfo = it
        }

    /**
     * Cache for drawingInfo; only a non-null value short-circuits the getter.
     */
    private var _drawingInfo: DrawingInfo? = null

    /**
     * The effective maximum scale of the layer. `null` if
     * the effective maximum scale is unspecified.
     */
    public val effectiveMaxScale: Double?
        get() = coreArcGISMapServiceSublayerInfo.effectiveMaxScale.takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The effective minimum scale of the layer. `null` if
     * the effective minimum scale is unspecified.
     */
    public val effectiveMinScale: Double?
        get() = coreArcGISMapServiceSublayerInfo.effectiveMinScale.takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The layer's default extent.
     */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(
            coreArcGISMapServiceSublayerInfo.extent).also {
            // As with drawingInfo, once a non-null envelope is stored, later reads return that
            // instance and never query the core again.
            _extent = it
        }

    /**
     * Cache for extent; stays null while the core reports no extent.
     */
    private var _extent: Envelope? = null

    /**
     * The list of [FeatureSubtype]s.
     */
    public val featureSubtypes: List<FeatureSubtype>
        get() = coreArcGISMapServiceSublayerInfo.featureSubtypes.convertToPublic()

    /**
     * The list of [FeatureType]s.
     */
    public val featureTypes: List<FeatureType>
        get() = coreArcGISMapServiceSublayerInfo.featureTypes.convertToPublic()

    /**
     * Returns the field with the given name, or `null` if there is none.
     */
    public fun getField(fieldName: String): Field? =
        Field.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.getField(fieldName))

    /**
     * The fields contained in the layer.
     */
    public val fields: List<Field>
        get() = coreArcGISMapServiceSublayerInfo.fields.convertToPublic()

    /**
     * The geometry type.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.geometryType)

    /**
     * If the layer has attachments.
     */
    public val hasAttachments: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasAttachments

    /**
     * If the layer has labels defined.
     */
    public val hasLabels: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasLabels

    /**
     * If the layer's features have measure values.
     */
    public val hasM: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasM

    /**
     * If the layer's features have Z values.
     */
    public val hasZ: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasZ

    /**
     * The max record count returned by the source when more features exist.
     */
    public val maxRecordCount: Long
        get() = coreArcGISMapServiceSublayerInfo.maxRecordCount

    /**
     * The minimum scale for which the layer will draw.
     */
    public val maxScale: Double?
        get() = coreArcGISMapServiceSublayerInfo.maxScale.takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The maximum scale for which the layer will draw.
     */
    public val minScale: Double?
        get() = coreArcGISMapServiceSublayerInfo.minScale.takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The owner field-based access controlled information associated with the layer.
     */
    public val ownershipBasedAccessControl: OwnershipBasedAccessControlInfo?
        get() = _ownershipBasedAccessControl ?: OwnershipBasedAccessControlInfo.Factory
            .convertToPublic(coreArcGISMapServiceSublayerInfo.ownershipBasedAccessControl)
            .also { _ownershipBasedAccessControl = it }

    /**
     * Cache for ownershipBasedAccessControl; a null result is re-fetched on each read.
     */
    private var _ownershipBasedAccessControl: OwnershipBasedAccessControlInfo? = null

    /**
     * The parent group layer information.
     */
    public val parentLayerInfo: IdInfo?
        get() = _parentLayerInfo ?: IdInfo.Factory.convertToPublic(
            coreArcGISMapServiceSublayerInfo.parentLayerInfo).also {
        // Cached only when non-null, so a top-level sublayer with no parent calls the core on
        // every read.
        _parentLayerInfo = it
    }

    /**
     * Cache for parentLayerInfo.
     */
    private var _parentLayerInfo: IdInfo? = null

    /**
     * The list of relationship information.
     */
    public val relationshipInfos: List<RelationshipInfo>
        get() = coreArcGISMapServiceSublayerInfo.relationshipInfos.convertToPublic()

    /**
     * The layer's id in the service.
     */
    public val serviceLayerId: Long
        get() = coreArcGISMapServiceSublayerInfo.serviceLayerId

    /**
     * The name of the layer in the service.
     */
    public val serviceLayerName: String
        get() = coreArcGISMapServiceSublayerInfo.serviceLayerName

    /**
     * The sublayer infos.
     */
    public val sublayerInfos: List<IdInfo>
        get() = coreArcGISMapServiceSublayerInfo.sublayerInfos.convertToPublic()

    /**
     * The sublayer type.
     */
    public val sublayerType: ArcGISMapServiceSublayerType
        get() = ArcGISMapServiceSublayerType.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.sublayerType)

    /**
     * The field used for the subtype.
     */
    public val subtypeField: String
        get() = coreArcGISMapServiceSublayerInfo.subtypeField

    /**
     * Flag indicating whether the layer supports advanced queries.
     */
    public val supportsAdvancedQueries: Boolean
        get() = coreArcGISMapServiceSublayerInfo.supportsAdvancedQueries

    /**
     * Flag indicating whether statistics calculations are supported by the layer.
     */
    public val supportsStatistics: Boolean
        get() = coreArcGISMapServiceSublayerInfo.supportsStatistics

    /**
     * The layer time info.
     */
    public val timeInfo: LayerTimeInfo?
        get() = _timeInfo ?: LayerTimeInfo.Factory.convertToPublic(
            coreArcGISMapServiceSublayerInfo.timeInfo).also {
        // A layer without time info stores null here and converts again on the next read. A
        // non-null value is reused.
        _timeInfo = it
    }

    /**
     * Cache for timeInfo.
     */
    private var _timeInfo: LayerTimeInfo? = null

    /**
     * The field which contains the unique value for the unique typeID in the layer.
     */
    public val typeIdFieldName: String
        get() = coreArcGISMapServiceSublayerInfo.typeIdFieldName

    /**
     * Converted once, on first access. Later reads return that same map without asking the core
     * again.
     */
    internal val unknownJson: Map<String, Any?>
        by lazy { coreArcGISMapServiceSublayerInfo.unknownJSON.convertToPublic() }

    /**
     * Same one-time conversion as unknownJson, applied to the unsupported JSON entries.
     */
    internal val unsupportedJson: Map<String, Any?>
        by lazy { coreArcGISMapServiceSublayerInfo.unsupportedJSON.convertToPublic() }

    /**
     * The URL of the layer.
     */
    public val url: String?
        get() = coreArcGISMapServiceSublayerInfo.url

    /**
     * Flag indicating if standardized queries should be used.
     */
    public val useStandardizedQueries: Boolean
        get() = coreArcGISMapServiceSublayerInfo.useStandardizedQueries

    /**
     * The version of the layer.
     */
    public val version: String
        get() = coreArcGISMapServiceSublayerInfo.version

    /**
     * Flag indicating if the layer's data is versioned.
     */
    public val isDataVersioned: Boolean
        get() = coreArcGISMapServiceSublayerInfo.isDataVersioned

    /**
     * The output comes from the core object, including any unknown or unsupported entries it still
     * holds.
     */
    public override fun toJson(): String = delegate.toJson()

    public companion object {
        /**
         * Parses the given JSON encoded string and attempts to deserialize it into a
         * [ArcGISMapServiceSublayerInfo].
         *
         * If the JSON is invalid, null is returned.
         */
        public fun fromJsonOrNull(json: String): ArcGISMapServiceSublayerInfo? = runCatching {
            // runCatching turns any Throwable from parsing or wrapping into null. Invalid JSON and
            // other failures therefore look the same to the caller.
            Factory.convertToPublic(CoreArcGISMapServiceSublayerInfo.fromJSON(json))
        }.getOrNull()
    }

    /**
     * A wrapping factory for the [ArcGISMapServiceSublayerInfo] class.
     *
     * @suppress
     */
    public object Factory : WrappingFactory<CoreArcGISMapServiceSublayerInfo, ArcGISMapServiceSublayerInfo>(
        ::ArcGISMapServiceSublayerInfo
    )
}
