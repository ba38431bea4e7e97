package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element used for displaying a formatted list of fields (i.e. attributes).
 *
 * @property [fields] The list of fields to be displayed.
 */
public class FieldsPopupElement(
    internal val coreFieldsPopupElement: CoreFieldsPopupElement
) : PopupElement(coreFieldsPopupElement) {

    /**
     * Stays uninitialized until fields is first read, for both the public and the wrapping
     * constructor.
     */
    private lateinit var _fields: MutableListImpl<PopupField>

    /**
     * Initializes an instance of FieldsPopupElement.
     *
     * @param fields the list of fields with formatting (PopupField)
     */
    public constructor(
        fields: Iterable<PopupField> = listOf()
    ): this(CoreFieldsPopupElement(fields.createCoreArray(CoreElementType.POPUPFIELD)))

    /**
     * Gets the list of fields to be displayed.
     */
    public val fields: List<PopupField>
        get() {
            // The core list is converted only on the first read. Later reads return that same
            // MutableListImpl instead of converting again.
            if (!::_fields.isInitialized) {
                _fields = coreFieldsPopupElement.fields.convertToPublic()
            }
            return _fields
        }

    /**
     * Gets an alternative list of fields where the attribute values are replaced by field formatted values.
     */
    public val formattedValues: List<String>
        get() = coreFieldsPopupElement.formattedValues.convertToPublic()

    /**
     * Gets the alternative labels for the field values.
     */
    public val labels: List<String>
        get() = coreFieldsPopupElement.labels.convertToPublic()

    /**
     * The text description of the fields element. If empty, it is not displayed in the popup.
     */
    public var description: String
        get() = coreFieldsPopupElement.description
        set(value) {
            coreFieldsPopupElement.description = value
        }

    /**
     * The title of the fields element. If empty, it is not displayed in the popup.
     */
    public var title: String
        get() = coreFieldsPopupElement.title
        set(value) {
            coreFieldsPopupElement.title = value
        }

    /**
     * Wraps an existing core element. Its fields are read from the core lazily, on first access.
     */
    internal object Factory :
        WrappingFactory<CoreFieldsPopupElement, FieldsPopupElement>(::FieldsPopupElement)
}
