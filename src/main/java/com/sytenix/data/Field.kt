/*
 * Wraps a core field as a public object whose properties read through to it. The object is built
 * from a core field, from explicit settings passed to the core constructor, or by parsing JSON.
 * Only the domain wrapper is cached.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreField
import com.sytenix.internal.wrapping.WrappingFactory

public class Field internal constructor(internal val coreField: CoreField) {

  public constructor(
    fieldType: FieldType,
    name: String,
    alias: String,
    length: Int = 0,
    domain: Domain? = null,
    isEditable: Boolean = true,
    isNullable: Boolean = true
  ) : this(
    CoreField(
      fieldType.coreFieldType,
      name,
      alias,
      length,
      domain?.coreDomain,
      isEditable,
      isNullable
    )
  ) {
    // Keeps the caller's domain instance so the domain getter returns it rather than a new
    // wrapper.
    _domain = domain
  }

  private var _domain: Domain? = null

  public val alias: String
    get() = coreField.alias

  /**
   * If conversion yields null, nothing is cached, so the next read converts again.
   */
  public val domain: Domain?
    get() = _domain ?: Domain.Factory.convertToPublic(coreField.domain)
      .also { _domain = it }

  public val editable: Boolean
    get() = coreField.editable

  public val fieldType: FieldType
    get() = FieldType.Factory.convertToPublic(coreField.fieldType)

  public val length: Int
    get() = coreField.length

  public val name: String
    get() = coreField.name

  public val nullable: Boolean
    get() = coreField.nullable

  /**
   * Serializes the [Field] to a JSON representation.
   */
  public fun toJson(): String = coreField.toJSON()

  internal object Factory :
    WrappingFactory<CoreField, Field>(::Field)

  public companion object {
    public fun fromJsonOrNull(json: String): Field? {
      // Any exception from parsing or wrapping becomes null.
      return runCatching {
        Factory.convertToPublic(CoreField.fromJSON(json))
      }.getOrNull()
    }
  }
}
