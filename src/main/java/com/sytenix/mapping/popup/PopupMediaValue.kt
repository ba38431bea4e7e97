package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupMediaValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The supporting values and properties for generating the popup media.
 *
 * Depending on the type set in a PopupMedia element, this class supports either the image values or the chart values.
 *
 * @see PopupMedia
 */
public class PopupMediaValue(
    internal val corePopupMediaValue: CorePopupMediaValue = CorePopupMediaValue()
) {

    /**
     * The data values used to generate the popup media.
     * @see PopupMediaType
     * @see PopupMedia
     */
    public val data: List<Any>
        get() = corePopupMediaValue.data.convertToPublic()

    /**
     * Only fieldNames is cached; data and labels convert the core list again on every read.
     */
    private var _fieldNames: MutableListImpl<String>? = null
    /**
     * A list of field names. The interpretation of field names depends on the media type.
     */
    public val fieldNames: List<String>
        get() {
            // The first read wraps the core list, and later reads return that same list. It is
            // exposed as a read-only List even though the cached wrapper is a MutableListImpl.
            return _fieldNames ?: corePopupMediaValue.fieldNames.convertToPublic<String>().also { _fieldNames = it }
        }

    /**
     * A list of labels (or display text) for the fields in the chart.
     */
    public val labels: List<String>
        get() = corePopupMediaValue.labels.convertToPublic()

    /**
     * The hyperlink to an external page associated with this popup media.
     */
    public var linkUrl: String?
        get() = corePopupMediaValue.linkURL
        set(value) {
            // Null is passed through to the core; linkUrl and sourceUrl are nullable, unlike the
            // field-name properties.
            corePopupMediaValue.linkURL = value
        }

    /**
     * The field name for the normalized value.
     */
    public var normalizeFieldName: String
        get() = corePopupMediaValue.normalizeFieldName
        set(value) {
            corePopupMediaValue.normalizeFieldName = value
        }

    /**
     * The source URL associated with this popup media.
     */
    public var sourceUrl: String?
        get() = corePopupMediaValue.sourceURL
        set(value) {
            corePopupMediaValue.sourceURL = value
        }

    /**
     * The field name to be used for setting tooltips on a chart.
     */
    public var tooltipFieldName: String
        get() = corePopupMediaValue.tooltipFieldName
        set(value) {
            corePopupMediaValue.tooltipFieldName = value
        }

    /**
     * Wraps core media values from native calls by passing them to the primary constructor.
     */
    internal object Factory : WrappingFactory<CorePopupMediaValue, PopupMediaValue>(::PopupMediaValue)
}
