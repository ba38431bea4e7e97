/*
 * Mirrors CoreDomainType as singleton objects, each holding one core constant, and Factory maps a
 * core constant back to its object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainType

internal sealed class DomainType(internal val coreDomainType: CoreDomainType) {

    public object Unknown : DomainType(CoreDomainType.UNKNOWN)
    public object CodedValueDomain : DomainType(CoreDomainType.CODEDVALUEDOMAIN)
    public object InheritedDomain : DomainType(CoreDomainType.INHERITEDDOMAIN)
    public object RangeDomain : DomainType(CoreDomainType.RANGEDOMAIN)

    internal object Factory {
        fun convertToPublic(coreDomainType: CoreDomainType): DomainType {
            // With no else branch, this when compiles only while it covers every CoreDomainType
            // constant, so a new core constant needs a matching object and case here.
            return when (coreDomainType) {
                CoreDomainType.UNKNOWN -> Unknown
                CoreDomainType.CODEDVALUEDOMAIN -> CodedValueDomain
                CoreDomainType.INHERITEDDOMAIN -> InheritedDomain
                CoreDomainType.RANGEDOMAIN -> RangeDomain
            }
        }
    }
}
