/*
 * Wraps a CoreContingentValuesDefinition: loading is delegated to a LoadableImplWithCore built on
 * the same core object, and fieldGroups converts the core list to public FieldGroup objects on
 * every read rather than caching it.
 */
package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a contingent values definition.
 */
public class ContingentValuesDefinition internal constructor(
    internal val coreContingentValuesDefinition: CoreContingentValuesDefinition
) : Loadable by LoadableImplWithCore(coreContingentValuesDefinition) {

    /**
     * The field groups of this definition.
     */
    public val fieldGroups: List<FieldGroup>
        get() = coreContingentValuesDefinition.fieldGroups.convertToPublic()

    /**
     * Builds the public wrapper from a core object through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreContingentValuesDefinition, ContingentValuesDefinition>(::ContingentValuesDefinition)
}
