/*
 * Wraps a core popup definition so that it can be read and edited. The scalar properties read and
 * write the core object directly, with no local copy. The element, expression, field and media
 * lists are converted once, on first read. New wrappers come from the public constructors or from
 * Factory, and the cache is filled only when addToCache is true.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * A popup definition describes the content of a popup: its elements, expressions, fields and media.
 */
public class PopupDefinition internal constructor(
    internal val corePopupDefinition: CorePopupDefinition,
    addToCache: Boolean
) {

    /**
     * Registration happens in init, so every primary-constructor path, including the one Factory
     * takes, honours the addToCache flag.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupDefinition, this)
        }
    }

    /**
     * Builds a fresh core definition and caches this wrapper against it.
     */
    public constructor() : this(corePopupDefinition = CorePopupDefinition(), addToCache = true)

    /** Creates a default PopupDefinition for a GeoElement.
     */
    public constructor(
        geoElement: GeoElement
    ) : this(
        corePopupDefinition = fromGeoElement(geoElement).corePopupDefinition,
        addToCache = false
    )

    /** Creates a default PopupDefinition for a PopupSource.
     */
    public constructor(
        popupSource: PopupSource
    ) : this(corePopupDefinition = fromPopupSource(popupSource).corePopupDefinition, addToCache = false)

    public var allowDelete: Boolean
        get() = corePopupDefinition.allowDelete
        set(value) {
            corePopupDefinition.allowDelete = value
        }

    public var allowEdit: Boolean
        get() = corePopupDefinition.allowEdit
        set(value) {
            corePopupDefinition.allowEdit = value
        }

    public var allowEditGeometry: Boolean
        get() = corePopupDefinition.allowEditGeometry
        set(value) {
            corePopupDefinition.allowEditGeometry = value
        }

    public var description: String
        get() = corePopupDefinition.description
        set(value) {
            corePopupDefinition.description = value
        }

    /**
     * Filled on first read of elements, after which later reads return the same list object.
     */
    private lateinit var _elements: MutableListImpl<PopupElement>
    public val elements: List<PopupElement>
        get() {
            if (!::_elements.isInitialized) {
                _elements = corePopupDefinition.elements.convertToPublic()
            }
            return _elements
        }

    private lateinit var _expressions: MutableListImpl<PopupExpression>
    public val expressions: List<PopupExpression>
        get() {
            if (!::_expressions.isInitialized) {
                _expressions = corePopupDefinition.expressions.convertToPublic()
            }
            return _expressions
        }

    private lateinit var _fields: MutableListImpl<PopupField>
    public val fields: List<PopupField>
        get() {
            if (!::_fields.isInitialized) {
                _fields = corePopupDefinition.fields.convertToPublic()
            }
            return _fields
        }

    private lateinit var _media: MutableListImpl<PopupMedia>
    public val media: List<PopupMedia>
        get() {
            if (!::_media.isInitialized) {
                _media = corePopupDefinition.media.convertToPublic()
            }
            return _media
        }

    /**
     * Holds the wrapper for the related-features definition, or null when it has not been read or
     * set yet.
     */
    private var _relatedFeaturesDefinition: PopupRelatedFeaturesDefinition? = null
    public var relatedFeaturesDefinition: PopupRelatedFeaturesDefinition?
        get() {
            // When the conversion yields null, nothing is stored, so each later read converts
            // again.
            return _relatedFeaturesDefinition
                ?: PopupRelatedFeaturesDefinition.Factory.convertToPublic(
                    corePopupDefinition.relatedFeaturesDefinition
                ).also {
                    _relatedFeaturesDefinition = it
                }

        }
        set(value) {
            // Updates both the local wrapper and the core object, so the getter and the core stay
            // in step; passing null also clears the core value.
            _relatedFeaturesDefinition = value
            corePopupDefinition.relatedFeaturesDefinition = value?.corePopupRelatedFeaturesDefinition
        }

    public var showAttachments: Boolean
        get() = corePopupDefinition.showAttachments
        set(value) {
            corePopupDefinition.showAttachments = value
        }

    public var showEditSummary: Boolean
        get() = corePopupDefinition.showEditSummary
        set(value) {
            corePopupDefinition.showEditSummary = value
        }

    public var title: String
        get() = corePopupDefinition.title
        set(value) {
            corePopupDefinition.title = value
        }

    public companion object {
        /**
         * Creates a PopupDefinition for a GeoElement.
         */
        internal fun fromGeoElement(geoElement: GeoElement): PopupDefinition {
            val fromGeoElement = CorePopupDefinition.fromGeoElement(geoElement.coreElement)
            // The !! throws a NullPointerException if Factory returns null for the core
            // definition.
            return Factory.convertToPublic(fromGeoElement)!!
        }

        /**
         * Creates a PopupDefinition for a PopupSource.
         */
        internal fun fromPopupSource(popupSource: PopupSource): PopupDefinition {
            val fromPopupSource = CorePopupDefinition.fromPopupSource(popupSource.coreElement)
            return Factory.convertToPublic(fromPopupSource)!!
        }
    }


    /**
     * Supplies the lambda that WrapperCachingFactory calls to build a wrapper, passing on the
     * addToCache flag it chooses.
     */
    internal object Factory : WrapperCachingFactory<
        CorePopupDefinition,
        PopupDefinition,
        >({ corePopupDefinition, addToCache ->
        PopupDefinition(corePopupDefinition, addToCache)
    })
}
