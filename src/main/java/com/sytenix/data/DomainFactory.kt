package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.internal.jni.CoreDomainType
import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [Domain] subclass that matches the core object's type.
 */
public open class DomainFactory : ArcGISFactory<CoreDomain, Domain>() {
    override fun convertToPublic(coreObject: CoreDomain?): Domain? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreDomainType.CODEDVALUEDOMAIN -> CodedValueDomain.Factory.convertToPublic(it as CoreCodedValueDomain)!!
                CoreDomainType.INHERITEDDOMAIN -> InheritedDomain.Factory.convertToPublic(it as CoreInheritedDomain)!!
                CoreDomainType.RANGEDOMAIN -> RangeDomain.Factory.convertToPublic(it as CoreRangeDomain)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
