package com.sytenix

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * LicenseKey identifies a license for an item, represented as a string.
 *
 **/
@JvmInline public value class LicenseKey private constructor(private val value: String) {

    internal val coreLicenseKey: String
        get() = value

    override fun toString(): String = value

    public companion object {
        /**
         * Creates and returns a `LicenseKey`.
         *
         * @param value the underlying string value for this `LicenseKey`
         * @return a `LicenseKey` if non-empty; otherwise, null
         */
        public fun create(value: String): LicenseKey? {
            // An empty string gives null. With the private constructor, this means every
            // LicenseKey holds a non-empty value.
            return if (value.isEmpty()) null else LicenseKey(value)
        }
    }
}


/**
 * Passes the raw key strings to the core in iteration order, typed as strings.
 */
internal fun Iterable<LicenseKey>.toCoreVector(): CoreVector =
    this.map { it.coreLicenseKey }.createCoreVector(CoreElementType.STRING)
