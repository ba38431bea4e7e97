package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescriptionType

/**
 * Indicates the type of DomainDescription.
 */
internal sealed class DomainDescriptionType(
    /**
     * Returns the domain description type corresponding to [CoreDomainDescriptionType].
     */
    @get:JvmSynthetic
    internal val coreDomainDescriptionType: CoreDomainDescriptionType
) {

    /**
     * Unknown domain description type.
     */
    public object Unknown : DomainDescriptionType(CoreDomainDescriptionType.UNKNOWN)

    /**
     * A type that specifies the valid discrete values for a field.
     */
    public object CodedValueDomainDescription : DomainDescriptionType(
        CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION
    )

    /**
     * A type that specifies the valid range of values for a field.
     */
    public object RangeDomainDescription : DomainDescriptionType(
        CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION
    )

    /**
     * Maps each core type to one singleton, so results can be compared by identity or with is.
     */
    public object Factory {
        fun convertToPublic(coreDomainDescriptionType: CoreDomainDescriptionType): DomainDescriptionType {
            // The when has no else branch. A new CoreDomainDescriptionType constant stops this
            // from compiling until a mapping is added.
            return when (coreDomainDescriptionType) {
                CoreDomainDescriptionType.UNKNOWN -> Unknown
                CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION -> CodedValueDomainDescription
                CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION -> RangeDomainDescription
            }
        }
    }
}
