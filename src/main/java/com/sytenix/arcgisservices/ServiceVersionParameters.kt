package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds a version's name, description, and access.
 */
public class ServiceVersionParameters internal constructor(
  internal val coreServiceVersionParameters: CoreServiceVersionParameters
) {
  /**
   * Constructs an instance of ServiceVersionParameters.
   */
  public constructor() : this(CoreServiceVersionParameters())

  /**
   * The access state of the given service version.
   */
  public var access: VersionAccess
    get() = VersionAccess.Factory.convertToPublic(coreServiceVersionParameters.access)
    set(value) {
      // Setters write straight through to the core object and keep no local copy, so a getter
      // always reads back what the core holds.
      coreServiceVersionParameters.access = value.coreVersionAccess
    }

  /**
   * The optional version description.
   */
  public var description: String
    get() = coreServiceVersionParameters.description
    set(value) {
      coreServiceVersionParameters.description = value
    }

  /**
   * The name of the service version.
   */
  public var name: String
    get() = coreServiceVersionParameters.name
    set(value) {
      coreServiceVersionParameters.name = value
    }

  /**
   * Wraps an existing core object. The public no-argument constructor creates a fresh core object
   * instead.
   */
  internal object Factory : WrappingFactory<CoreServiceVersionParameters, ServiceVersionParameters>(::ServiceVersionParameters)
}
