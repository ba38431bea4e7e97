package com.sytenix.mapping.popup

import com.sytenix.DateTimeFormat
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.getValueList
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopup
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import com.sytenix.mapping.symbology.Symbol
import java.util.concurrent.CancellationException

/**
 * Defines the content of a popup for a [GeoElement].  Optionally, a "popupDefinition"
 * can be specified to provide additional customization on formatting, expressions, and styling.
 */
public class Popup internal constructor(internal val corePopup: CorePopup) {

    private var _symbol: Symbol? = null // cache symbol to prevent multiple creation
    private var _popupDefinition: PopupDefinition? = null // cache popup definition to prevent multiple creation
    private var _geoElement: GeoElement? = null // cache geo element

    /**
     * Constructs a Popup with the given [geoElement] and [popupDefinition].
     *
     * @param geoElement the GeoElement associated with this Popup
     * @param popupDefinition the PopupDefinition of this Popup
     */
    public constructor(geoElement: GeoElement, popupDefinition: PopupDefinition? = null): this(
        CorePopup(geoElement.coreElement, popupDefinition?.corePopupDefinition)
    ) {
        // When no definition is given, the cache stays empty and the first read of popupDefinition
        // wraps the one reported by the core popup.
        popupDefinition?.let {
            _popupDefinition = it
        }
        // Caching the caller's instance makes the geoElement getter return that same object
        // instead of converting one from the core.
        _geoElement = geoElement
    }

    internal object Factory : WrappingFactory<CorePopup, Popup>(::Popup)

    internal companion object {
        /**
         * Returns the [Popup] for the given [geoElement].
         */
        fun fromGeoElement(geoElement: GeoElement): Popup =
            Factory.convertToPublic(CorePopup.fromGeoElement(geoElement.coreElement))!!

        fun toDateTimeFormat(popupDateFormat: PopupDateFormat): DateTimeFormat =
            DateTimeFormat.Factory.convertToPublic(CorePopup.toDateTimeFormat(popupDateFormat.corePopupDateFormat))
    }

    /**
     * Gets the value of the provided [PopupField].
     */
    internal fun getFieldValue(popupField: PopupField): Any? =
        corePopup.getFieldValue(popupField.corePopupField)?.convertToPublic<Any?>()

    /**
     * Gets the value of the field named [fieldName] for the given [popupElement].
     */
    internal fun getFieldValue(fieldName: String, popupElement: PopupElement): Any? =
        corePopup.getFieldValueFromStringAndPopupElement(fieldName, popupElement.corePopupElement)?.convertToPublic<Any?>()

    /**
     * Asynchronously evaluates the expressions of this Popup and returns
     * a list of PopupExpressionEvaluations.
     */
    public suspend fun evaluateExpressions(): Result<List<PopupExpressionEvaluation>> {
        return runCatching {
            // If the task wrapper is null, the !! throws inside runCatching, so the caller gets a
            // failed Result rather than an exception.
            CoreTaskWrapper.Factory.convertToPublic(corePopup.evaluateExpressionsAsync())!!
                .await {
                    // Each core element in the task's list value is wrapped as a
                    // PopupExpressionEvaluation.
                    it.getValueList<CoreElement, PopupExpressionEvaluation>()
                }
        }.onFailure {
            // cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    /**
     * The list of currently displayed popup elements with values from the GeoElement included.
     */
    public val evaluatedElements: List<PopupElement>
        get() = corePopup.evaluatedElements.convertToPublic()

    /**
     * Gets the formatted value of the [PopupField].
     */
    public fun getFormattedValue(popupField: PopupField): String {
        return corePopup.getFormattedValue(popupField.corePopupField)
    }

    /**
     * Gets the GeoElement associated with this Popup.
     */
    public val geoElement: GeoElement
        get() = _geoElement ?: let {
            // The cast throws ClassCastException if the core element does not convert to a
            // GeoElement; after success every later read returns this cached object.
            _geoElement = corePopup.geoElement.convertToPublic<Any?>() as GeoElement
            _geoElement!!
        }

    /**
     * Gets the PopupDefinition that defines the behavior and appearance of this Popup.
     */
    public val popupDefinition: PopupDefinition
        get() = _popupDefinition ?: let {
            // Fetched once; later reads return the cached wrapper even if the core popup's
            // definition changes.
            _popupDefinition = PopupDefinition.Factory.convertToPublic(corePopup.popupDefinition)
            _popupDefinition!!
        }

    /**
     * Gets the Symbol to use when displaying the GeoElement associated with this Popup.
     */
    public val symbol: Symbol?
        get() {
            // A null core symbol leaves the cache null, so the core is asked again on each read
            // until it returns a symbol.
            if (_symbol == null) {
                _symbol = Symbol.Factory.convertToPublic(corePopup.symbol)
            }
            return _symbol
        }

    /**
     * The title to display for this Popup.
     */
    public val title: String
        get() = corePopup.title

    /**
     * Performs substitution of field names, field values, and expressions found in the [templatedString]
     * using the PopupDefinition of the Popup.
     */
    internal fun substitute(templatedString: String): String =
        corePopup.substitute(templatedString)
}
