package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An attribute exposed by the underlying locator. It may appear in
 * [LocatorInfo.searchAttributes], [LocatorInfo.intersectionResultAttributes] and [LocatorInfo.resultAttributes].
 * In addition, attributes can be required.
 *
 */
class LocatorAttribute internal constructor(internal val coreLocatorAttribute: CoreLocatorAttribute) {

    /**
     * A name used to label the attribute for UI purposes.
     *
     */
    val displayName: String
        get() = coreLocatorAttribute.displayName

    /**
     * The field name used for the attribute of the locator.
     *
     */
    val name: String
        get() = coreLocatorAttribute.name

    /**
     * A value indicating whether the attribute is required.
     *
     */
    val required: Boolean
        get() = coreLocatorAttribute.required

    /**
     * The type of the attribute.
     *
     */
    internal val type: CoreElementType
        get() = coreLocatorAttribute.type

    /**
     * This wraps an existing core attribute through the internal constructor. Every property reads
     * straight from the core, so the wrapper keeps no state of its own.
     */
    internal object Factory : WrappingFactory<CoreLocatorAttribute, LocatorAttribute>(
        creator = ::LocatorAttribute
    )
}
