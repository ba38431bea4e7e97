package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSubtype
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a valid sub type for a field.
 */
public class FeatureSubtype internal constructor(
    internal val coreFeatureSubtype: CoreFeatureSubtype) {

    /**
     * The coded value denoting the subtype.
     */
    public val code: Any? get() = _code ?: coreFeatureSubtype.code?.convertToPublic<Any?>().also { _code = it }
    /**
     * Backing cache for code. A null result is not stored, so a null code is read again from the
     * core subtype on every access.
     */
    private var _code: Any? = null

    /**
     * A map from field name to domain.
     * Field found in this collection have a domain definition valid for the subtype.
     */
    public val domains: Map<String, Domain> get() =
        _domains ?: coreFeatureSubtype.domains.convertToPublic<String, Domain>().also { _domains = it }
    /**
     * Filled on first read. Later reads return the same converted map without going back to the
     * core subtype.
     */
    private var _domains: MutableDictionaryImpl<String, Domain>? = null

    /**
     * A list of field definitions that represent field overrides valid for the subtype.
     */
    public val fieldOverrides: List<Field> get() =
        coreFeatureSubtype.fieldOverrides.convertToPublic()

    /**
     * The subtype name.
     */
    public val name: String get() = coreFeatureSubtype.name

    /**
     * A dictionary containing the prototype attributes for the subtype.
     * The prototype values that are overridden from the parent type are in this collection.
     */
    public val prototypeAttributes: Map<String, Any> get() =
        _prototypeAttributes ?: coreFeatureSubtype.prototypeAttributes.convertToPublic<String, Any>().also { _prototypeAttributes = it }
    /**
     * Same lazy cache as domains. fieldOverrides, by contrast, is converted anew on every read.
     */
    private var _prototypeAttributes: MutableDictionaryImpl<String, Any>? = null

    internal object Factory : WrappingFactory<CoreFeatureSubtype, FeatureSubtype>(::FeatureSubtype)
}
