package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValue

/**
 * The parent class of all ContingentValue objects. A contingent value is an alternate representation
 * of a field that represents the assignment of a field group for a given ContingencyValue.
 */
public sealed class ContingentValue(internal val coreContingentValue: CoreContingentValue) {

    /**
     * specifies the type of the ContingentValue
     */
    internal val objectType: ContingentValueType
        get() = ContingentValueType.convertToPublic(coreContingentValue.objectType)

    /**
     * This is the base class's only factory. The any, coded, null and range subclasses each keep
     * their own Factory keyed by their own core type.
     */
    internal companion object Factory : ContingentValueFactory()
}
