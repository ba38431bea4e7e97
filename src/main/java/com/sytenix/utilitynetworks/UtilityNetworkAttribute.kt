package com.sytenix.utilitynetworks

import com.sytenix.data.Domain
import com.sytenix.internal.jni.CoreUtilityNetworkAttribute
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a network attribute contained by a [UtilityNetworkDefinition]. A network attribute is
 * used when running traces or when creating flat views with valid unit aliases.
 */
public class UtilityNetworkAttribute internal constructor(
    internal val coreUtilityNetworkAttribute: CoreUtilityNetworkAttribute,
    addToCache: Boolean
) {
    /**
     * Only wrappers built with addToCache register themselves in the Factory cache. Others stay
     * out of it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetworkAttribute, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>(::UtilityNetworkAttribute)

    /**
     * These fields hold converted values after the first non-null conversion. A null result is
     * never remembered: `?:` falls through on each read, so each read retries the native
     * conversion.
     */
    private var _domain: Domain? = null
    private var _networkAttributeToSubstitute: UtilityNetworkAttribute? = null

    /**
     * The data type of the network attribute.
     */
    public val dataType: UtilityNetworkAttributeDataType
        get() = UtilityNetworkAttributeDataType.Factory.convertToPublic(coreUtilityNetworkAttribute.dataType)

    /**
     * The domain of the network attribute.
     */
    public val domain: Domain?
        get() = _domain ?: Domain.Factory.convertToPublic(coreUtilityNetworkAttribute.domain).also {
            _domain = it
        }

    /**
     * The name of the network attribute.
     */
    public val name: String
        get() = coreUtilityNetworkAttribute.name

    /**
     * Gets the network attribute that substitutes for this [UtilityNetworkAttribute]. Only applies
     * if [isSubstitution] is true.
     */
    public val networkAttributeToSubstitute: UtilityNetworkAttribute?
        get() = _networkAttributeToSubstitute
            ?: Factory.convertToPublic(coreUtilityNetworkAttribute.networkAttributeToSubstitute).also {
                // The conversion runs even when isSubstitution is false. It is then expected to
                // give null, which is not cached.
                _networkAttributeToSubstitute = it
            }

    /**
     * Whether the network attribute is apportionable.
     */
    public val isApportionable: Boolean
        get() = coreUtilityNetworkAttribute.isApportionable

    /**
     * Whether the network attribute substitutes for another.
     */
    public val isSubstitution: Boolean
        get() = coreUtilityNetworkAttribute.isSubstitution

    /**
     * Whether the network attribute is system defined.
     */
    public val isSystemDefined: Boolean
        get() = coreUtilityNetworkAttribute.isSystemDefined
}
