package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides a PopupField object used to show a single field value.
 */
public class PopupField internal constructor(internal val corePopupField: CorePopupField) {
    /**
     * Creates a field around a new core field, so all properties start at the core defaults.
     */
    public constructor() : this(CorePopupField())

    /**
     * The field name to use for the value.
     */
    public var fieldName: String
        get() = corePopupField.fieldName
        set(value) {
            corePopupField.fieldName = value
        }

    /**
     * Holds the last format read or set. A null here means the next read converts the core format
     * again.
     */
    private var _format: PopupFieldFormat? = null

    /**
     * Format of the value, which controls how it appears in your popups.
     */
    public var format: PopupFieldFormat?
        get() = _format ?: PopupFieldFormat.Factory.convertToPublic(corePopupField.format).also { _format = it }
        set(value) {
            // The cache and the core are updated together so the getter returns this exact
            // instance. Setting null clears both.
            _format = value
            corePopupField.format = value?.corePopupFieldFormat
        }

    /**
     * The field label to display for the value.
     */
    public var label: String
        get() = corePopupField.label
        set(value) {
            corePopupField.label = value
        }

    /**
     * The way the field values are edited within the input type.
     */
    public var stringFieldOption: PopupStringFieldOption
        get() = PopupStringFieldOption.Factory.convertToPublic(corePopupField.stringFieldOption)
        set(value) {
            // Only the core option is stored, and each read converts it back to a public object.
            corePopupField.stringFieldOption = value.corePopupStringFieldOption
        }

    /**
     * A tooltip to be added.
     */
    public var tooltip: String
        get() = corePopupField.tooltip
        set(value) {
            corePopupField.tooltip = value
        }

    /**
     * Indicates whether the field is editable.
     */
    public var isEditable: Boolean
        get() = corePopupField.isEditable
        set(value) {
            corePopupField.isEditable = value
        }

    /**
     * Indicates whether the field is shown in the popup.
     */
    public var isVisible: Boolean
        get() = corePopupField.isVisible
        set(value) {
            corePopupField.isVisible = value
        }

    internal object Factory : WrappingFactory<CorePopupField, PopupField>(::PopupField)
}
