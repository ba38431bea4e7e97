/*
 * Wraps a core coded value, exposing its name and turning its code into a public value.
 */
package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCodedValue
import com.sytenix.internal.wrapping.WrappingFactory

public class CodedValue internal constructor(
    internal val coreCodedValue: CoreCodedValue
) {
    public object Factory : WrappingFactory<CoreCodedValue, CodedValue>({ CodedValue(it) })

    /**
     * Caches the converted code, but a null code is never stored, so each read asks the core
     * object again.
     */
    private var _code: Any? = null
    public val code: Any?
        get() = _code ?: coreCodedValue.code?.convertToPublic<Any?>().also { _code = it }

    public val name: String
        get() = coreCodedValue.name
}
