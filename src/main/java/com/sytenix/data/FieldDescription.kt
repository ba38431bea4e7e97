/*
 * Wraps a mutable core field description and passes every property read and write straight to the
 * core object, with no caching. Changes made through one wrapper are therefore seen by any other
 * wrapper of the same core object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldDescription
import com.sytenix.internal.wrapping.WrappingFactory

public class FieldDescription internal constructor(internal val coreFieldDescription: CoreFieldDescription) {

  /**
   * Only name and field type are set here; the other properties keep whatever values the core
   * constructor assigns.
   */
  public constructor(name: String, fieldType: FieldType) : this(
    CoreFieldDescription(name, fieldType.coreFieldType)
  )

  public var name: String
    get() = coreFieldDescription.name
    set(value) {
      coreFieldDescription.name = value
    }

  public var editable: Boolean
    get() = coreFieldDescription.editable
    set(value) {
      coreFieldDescription.editable = value
    }

  public var fieldType: FieldType
    get() = FieldType.Factory.convertToPublic(coreFieldDescription.fieldType)
    set(value) {
      // Stores only the core type; the getter converts it back through the factory on each read.
      coreFieldDescription.fieldType = value.coreFieldType
    }

  public var alias: String
    get() = coreFieldDescription.alias
    set(value) {
      coreFieldDescription.alias = value
    }

  public var domainName: String
    get() = coreFieldDescription.domainName
    set(value) {
      coreFieldDescription.domainName = value
    }

  public var length: Int
    get() = coreFieldDescription.length
    set(value) {
      coreFieldDescription.length = value
    }

  public var nullable: Boolean
    get() = coreFieldDescription.nullable
    set(value) {
      coreFieldDescription.nullable = value
    }

  internal object Factory :
    WrappingFactory<CoreFieldDescription, FieldDescription>(::FieldDescription)
}
