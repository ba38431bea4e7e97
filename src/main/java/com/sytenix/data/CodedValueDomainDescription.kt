/*
 * Describes a coded value domain. The public constructor turns the name, the field type and the
 * given descriptions into core form, with the descriptions packed into a core array of coded value
 * description elements. The values list is converted from the core object once and then kept.
 */
package com.sytenix.data

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCodedValueDomainDescription
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

public class CodedValueDomainDescription internal constructor(
    internal val coreCodedValueDomainDescription: CoreCodedValueDomainDescription
) : DomainDescription(coreCodedValueDomainDescription) {
    public object Factory : WrappingFactory<CoreCodedValueDomainDescription, CodedValueDomainDescription>({ CodedValueDomainDescription(it) })

    /**
     * Delegates to the primary constructor, which hands the new core object to DomainDescription
     * as well.
     */
    public constructor(
        name: String,
        fieldType: FieldType,
        values: Iterable<CodedValueDescription>
    ) : this(
        CoreCodedValueDomainDescription(
            name,
            fieldType.coreFieldType,
            values.createCoreArray(CoreElementType.CODEDVALUEDESCRIPTION)
        )
    )

    /**
     * Holds the first converted list, so later reads return that same list rather than converting
     * again.
     */
    private var _values: MutableListImpl<CodedValueDescription>? = null
    public val values: List<CodedValueDescription>
        get() = _values
            ?: coreCodedValueDomainDescription.values.convertToPublic<CodedValueDescription>()
                .also { _values = it }
}
