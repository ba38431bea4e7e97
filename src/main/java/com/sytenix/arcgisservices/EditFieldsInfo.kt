package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreEditFieldsInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * EditFieldsInfo contains field names for edit fields.
 */
public class EditFieldsInfo internal constructor(
    internal val coreEditFieldsInfo: CoreEditFieldsInfo
) {
    /** Gets the name of the creation date field. */
    val creationDateField: String
        get() = coreEditFieldsInfo.creationDateField

    /** Gets the name of the creator field. */
    val creatorField: String
        get() = coreEditFieldsInfo.creatorField

    /** Gets the name of the edit date field. */
    val editDateField: String
        get() = coreEditFieldsInfo.editDateField

    /** Gets the name of the editor field. */
    val editorField: String
        get() = coreEditFieldsInfo.editorField

    /** Gets the realm. */
    val realm: String
        get() = coreEditFieldsInfo.realm

    /**
     * The factory wraps a CoreEditFieldsInfo through the primary constructor. The field names
     * above are read from the core object on every access and never copied here.
     */
    internal object Factory :
        WrappingFactory<CoreEditFieldsInfo, EditFieldsInfo>(::EditFieldsInfo)
}
