/*
 * Wraps a mutable core coded value description. The public constructor builds the core object from
 * a name and a value turned into a core element. Reads of the value are cached, and writes update
 * both the cache and the core object.
 */
package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreCodedValueDescription
import com.sytenix.internal.wrapping.WrappingFactory

public class CodedValueDescription internal constructor(
    internal val coreCodedValueDescription: CoreCodedValueDescription
) {
    public object Factory : WrappingFactory<CoreCodedValueDescription, CodedValueDescription>({ CodedValueDescription(it) })

    public constructor(name: String, value: Any) : this(
        CoreCodedValueDescription(name, value.coreElement)
    ) {
        // Seeds the cache with the caller's object, so later reads return it without converting
        // back from the core element.
        _value = value
    }

    private var _value: Any? = null
    public var value: Any
        get() = _value ?: coreCodedValueDescription.value.convertToPublic<Any?>()!!.also { _value = it }
        set(value) {
            _value = value
            // Kept in step with the cache so that the core object sees the new value too.
            coreCodedValueDescription.value = value.coreElement
        }

    public var name: String
        get() = coreCodedValueDescription.name
        set(value) {
            coreCodedValueDescription.name = value
        }
}
