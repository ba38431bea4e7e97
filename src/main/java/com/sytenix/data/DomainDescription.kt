package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescription

/**
 * A domain description is a set of valid values for a field. Range domains and coded
 * value domains are supported.
 */
@Suppress("LeakingThis")
public sealed class DomainDescription(
    /**
     * Returns the underlying CoreDomainDescription.
     */
    @get:JvmSynthetic
    internal val coreDomainDescription: CoreDomainDescription
) {

    /**
     * Generic conversion code uses this factory to turn a CoreDomainDescription into the matching
     * public subclass.
     */
    public object Factory: DomainDescriptionFactory()

    /**
     * Returns the data type of the field.
     *
     * @param value The data type of the field.
     */
    public var fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreDomainDescription.fieldType)
        set(value) {
            // The value is written straight to the core object and nothing is kept here, so the
            // getter returns the value the core object holds.
            coreDomainDescription.fieldType = value.coreFieldType
        }

    /**
     * The name of the DomainDescription object.
     *
     * @param value The name of the DomainDescription object.
     */
    public var name: String
        get() = coreDomainDescription.name
        set(value) {
            // The value is written straight to the core object, and the getter reads it back from
            // there.
            coreDomainDescription.name = value
        }

    /**
     * The type of the DomainDescription object.
     */
    @get:JvmSynthetic
    internal val objectType: DomainDescriptionType
        get() = DomainDescriptionType.Factory.convertToPublic(coreDomainDescription.objectType)

}
