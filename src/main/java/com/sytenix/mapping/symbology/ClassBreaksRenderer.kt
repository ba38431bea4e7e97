package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that draws features based on a set of defined numeric ranges of an attribute field
 * used to determine visualization. [ClassBreak]s that represent each range are defined containing
 * the symbol to be shown for features within its range.
 */
class ClassBreaksRenderer(
    internal val coreClassBreaksRenderer: CoreClassBreaksRenderer,
    addToCache: Boolean,
) : Renderer(
    coreClassBreaksRenderer

) {

    /**
     * Registers this wrapper with Factory for its core object, so wrapping that core object later
     * can yield this instance. The public constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreClassBreaksRenderer, this)
        }
    }

    /**
     * Initializes a [ClassBreaksRenderer] instance, with an optional specification of feature
     * attribute field used by the renderer, and optional list of defined [ClassBreak]s.
     * The default parameters yield an empty [ClassBreaksRenderer].
     *
     * @param fieldName the [fieldName] in the layer's feature attribute table to render features
     * @param classBreaks the set of [ClassBreak]s defined for this renderer
     */
    constructor(
        fieldName: String = "",
        classBreaks: Iterable<ClassBreak> = listOf()
    ) : this(
        CoreClassBreaksRenderer(
            fieldName,
            classBreaks.createCoreVector(CoreElementType.CLASSBREAK)
        ),
        true
    )

    /**
     * The cast narrows the core clone's type. The result wraps a new core object, so it is a
     * different wrapper from this one. The non-null assertion relies on a non-null core object
     * always converting.
     */
    final override fun clone(): ClassBreaksRenderer {
        return Factory.convertToPublic(coreClassBreaksRenderer.clone() as CoreClassBreaksRenderer)!!
    }

    /**
     * Holds the wrapper last set or read. A null from the core is never kept, so reads keep
     * querying the core until a symbol exists.
     */
    private var _backgroundFillSymbol: Symbol? = null

    /**
     * The symbol used to render features with values lower or higher than the defined [ClassBreak]
     * range when variation parameters are defined. Can be null.
     */
    var backgroundFillSymbol: Symbol?
        get() = _backgroundFillSymbol
            ?: Symbol.Factory.convertToPublic(
                coreClassBreaksRenderer.backgroundFillSymbol
            ).also { _backgroundFillSymbol = it }
        set(value) {
            // Stored before the core is updated so the getter returns the very instance passed in.
            // Null clears both.
            _backgroundFillSymbol = value
            coreClassBreaksRenderer.setBackgroundFillSymbol(value?.coreSymbol)
        }

    /**
     * Filled on first read. Later reads return the same list object instead of converting the core
     * collection again.
     */
    private var _classBreaks: MutableListImpl<ClassBreak>? = null

    /**
     * Defines ranges of values present in the feature attribute [fieldName] with the specified
     * symbol and label to display features that fall within.
     */
    val classBreaks: List<ClassBreak>
        get() = _classBreaks ?: coreClassBreaksRenderer.classBreaks.convertToPublic<ClassBreak>()
            .also { _classBreaks = it }

    /**
     * Describes the classification method used to calculate the values for classBreaks.
     * See [RendererClassificationMethod] for a list of all possible values.
     */
    val classificationMethod: RendererClassificationMethod
        get() = RendererClassificationMethod.Factory.convertToPublic(coreClassBreaksRenderer.classificationMethod)

    /**
     * The label used for features with values lower or higher than the defined [ClassBreak] range.
     */
    var defaultLabel: String
        get() = coreClassBreaksRenderer.defaultLabel
        set(value) {
            coreClassBreaksRenderer.defaultLabel = value
        }

    /**
     * Same caching rule as the background fill symbol: only non-null wrappers are kept.
     */
    private var _defaultSymbol: Symbol? = null

    /**
     * The default symbol used for features with values lower or higher than the defined
     * [ClassBreak] range. Can be null.
     */
    var defaultSymbol: Symbol?
        get() = _defaultSymbol
            ?: Symbol.Factory.convertToPublic(
                coreClassBreaksRenderer.defaultSymbol
            ).also { _defaultSymbol = it }
        set(value) {
            _defaultSymbol = value
            coreClassBreaksRenderer.setDefaultSymbol(value?.coreSymbol)
        }

    /**
     * The feature attribute field name used for rendering features with the defined [ClassBreak]s.
     */
    var fieldName: String
        get() = coreClassBreaksRenderer.fieldName
        set(value) {
            coreClassBreaksRenderer.fieldName = value
        }

    /**
     * The minimum data value used for the renderer.
     */
    var minValue: Double
        get() = coreClassBreaksRenderer.minValue
        set(value) {
            coreClassBreaksRenderer.minValue = value
        }

    /**
     * The feature attribute field used to normalize rendered values.
     */
    var normalizationField: String
        get() = coreClassBreaksRenderer.normalizationField
        set(value) {
            coreClassBreaksRenderer.normalizationField = value
        }

    /**
     * The total value used when normalizing values according to [normalizationType].
     */
    var normalizationTotal: Double
        get() = coreClassBreaksRenderer.normalizationTotal
        set(value) {
            coreClassBreaksRenderer.normalizationTotal = value
        }

    /**
     * Defines the [RendererNormalizationType] to normalize [fieldName] values.
     */
    var normalizationType: RendererNormalizationType
        get() = RendererNormalizationType.Factory.convertToPublic(coreClassBreaksRenderer.normalizationType)
        set(value) {
            // The public enum is mapped to its core value here. The getter maps back on every read
            // without caching.
            coreClassBreaksRenderer.normalizationType = value.coreRendererNormalizationType
        }

    /**
     * Builds a wrapper for a core object. The flag decides whether the new wrapper registers
     * itself in init.
     */
    object Factory : WrapperCachingFactory<CoreClassBreaksRenderer, ClassBreaksRenderer>(
        { coreObject: CoreClassBreaksRenderer, addToCache: Boolean ->
            ClassBreaksRenderer(
                coreObject,
                addToCache
            )
        }
    )
}
