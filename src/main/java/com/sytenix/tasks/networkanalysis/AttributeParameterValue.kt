/*
 * Wraps a native CoreAttributeParameterValue. The two names read and write straight through to it,
 * while parameterValue keeps a converted public copy in a private field. Factory builds wrappers
 * around core objects that already exist.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreAttributeParameterValue
import com.sytenix.internal.wrapping.WrappingFactory

public class AttributeParameterValue internal constructor(
    internal val coreAttributeParameterValue: CoreAttributeParameterValue
) {
    public constructor() : this(CoreAttributeParameterValue())

    public var attributeName: String
        get() = coreAttributeParameterValue.attributeName
        set(value) {
            coreAttributeParameterValue.attributeName = value
        }

    public var parameterName: String
        get() = coreAttributeParameterValue.parameterName
        set(value) {
            coreAttributeParameterValue.parameterName = value
        }

    /**
     * Filled on the first read or on any write. It stays null while the core holds no value, so
     * each such read asks the core again.
     */
    private var _parameterValue: Any? = null
    public var parameterValue: Any?
        get() {
            if (_parameterValue == null) {
                coreAttributeParameterValue.parameterValue?.let {
                    _parameterValue = it.convertToPublic()
                }
            }
            return _parameterValue
        }
        set(value) {
            _parameterValue = value
            // Setting null also clears the core side; any other value reaches the core in its
            // element form.
            coreAttributeParameterValue.parameterValue = value?.coreElement
        }

    internal object Factory :
        WrappingFactory<CoreAttributeParameterValue, AttributeParameterValue>(::AttributeParameterValue)
}
