package com.sytenix.data

import com.sytenix.internal.collections.ListImpl
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of a Contingent Values query, organized by field group or across all groups.
 */
public class ContingentValuesResult internal constructor(
    internal val coreContingentValuesResult: CoreContingentValuesResult
) {
    /**
     * Returns all the [ContingentValue]s.
     */
    public val allGroups: List<ContingentValue>
        get() = coreContingentValuesResult.contingentValuesAllGroups.convertToPublic()

    /**
     * Set on the first read of byFieldGroup and reused after that, so later reads return the same
     * map. allGroups, by contrast, is converted again on every read.
     */
    private lateinit var _byFieldGroup: MutableDictionaryImpl<String, ListImpl<ContingentValue>>

    /**
     * Returns the [ContingentValue]s organized by field group, created on first access.
     */
    public val byFieldGroup: Map<String, List<ContingentValue>>
        get() {
            // The lateinit check means the core conversion runs only while the field is still
            // unset.
            if (!::_byFieldGroup.isInitialized) {
                _byFieldGroup =
                    coreContingentValuesResult.contingentValuesByFieldGroup.convertToPublic()
            }
            return _byFieldGroup
        }

    /**
     * Wrapping factory that builds a ContingentValuesResult from a CoreContingentValuesResult
     * through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreContingentValuesResult, ContingentValuesResult>(::ContingentValuesResult)
}
