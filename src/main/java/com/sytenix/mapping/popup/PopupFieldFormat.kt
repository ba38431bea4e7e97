package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupFieldFormat
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines how a popup or popup element, such as a field, formats numbers/dates into presentations that the user can read and interpret easily for that element.
 *
 * @see PopupDateFormat
 */
public class PopupFieldFormat(
    internal val corePopupFieldFormat: CorePopupFieldFormat = CorePopupFieldFormat()
) {
    /**
     * Specifies the format to be used when displaying date field values.
     * @see PopupDateFormat
     */
    public var dateFormat: PopupDateFormat
        get() = PopupDateFormat.Factory.convertToPublic(corePopupFieldFormat.dateFormat)
        set(value) {
            // Only the core date format is stored; the getter derives the public value from it
            // through the factory on each read.
            corePopupFieldFormat.dateFormat = value.corePopupDateFormat
        }

    /**
     * Specifies the number of decimal places (precision) to show for the field value.
     */
    public var decimalPlaces: Long
        get() = corePopupFieldFormat.decimalPlaces
        set(value) {
            // The value goes to the core unchanged, with no range check here.
            corePopupFieldFormat.decimalPlaces = value
        }

    /**
     * Indicates whether the field value should be formatted using a digit separator.
     */
    public var useThousandsSeparator: Boolean
        get() = corePopupFieldFormat.useThousandsSeparator
        set(value) {
            corePopupFieldFormat.useThousandsSeparator = value
        }

    /**
     * Wraps core objects from native calls as PopupFieldFormat by passing them to the primary
     * constructor.
     */
    internal object Factory :
        WrappingFactory<CorePopupFieldFormat, PopupFieldFormat>(::PopupFieldFormat)
}
