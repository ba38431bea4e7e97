package com.sytenix.arcgisservices

import com.sytenix.Guid
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreServiceVersionInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Provides information about a version.
 */
public class ServiceVersionInfo(
  internal val coreServiceVersionInfo: CoreServiceVersionInfo
) {
  // Converted dates are cached once they have been read.
  private var _commonAncestorDate: Instant? = null
  /**
   * Each date is converted to an Instant once and kept. A date the core reports as null is stored
   * as null, which looks the same as not yet read, so an absent date is fetched and checked again
   * on every access.
   */
  private var _creationDate: Instant? = null
  private var _evaluationDate: Instant? = null
  private var _modifiedDate: Instant? = null
  private var _reconcileDate: Instant? = null

  /**
   * The access state of the given service version.
   */
  public val access: VersionAccess
    get() = VersionAccess.Factory.convertToPublic(coreServiceVersionInfo.access)

  /**
   * Common Ancestor Date
   *
   * Returns the common ancestor date, or null if there is none.
   */
  public val commonAncestorDate: Instant?
    get() = _commonAncestorDate ?: coreServiceVersionInfo.commonAncestorDate?.getInstant()
      .also { _commonAncestorDate = it }

  /**
   * The date and time at which this version was created, as an Instant object.
   */
  public val creationDate: Instant?
    get() = _creationDate ?: coreServiceVersionInfo.creationDate?.getInstant()
      .also { _creationDate = it }

  /**
   * Description associated with this service versionInfo.
   */
  public val description: String
    get() = coreServiceVersionInfo.description

  /**
   * Evaluation Date
   *
   * Returns the evaluation date, or null if there is none.
   */
  public val evaluationDate: Instant?
    get() = _evaluationDate ?: coreServiceVersionInfo.evaluationDate?.getInstant()
      .also { _evaluationDate = it }

  /**
   * Indicates whether the current user is an owner of the version.
   */
  public val isOwner: Boolean
    get() = coreServiceVersionInfo.isOwner

  /**
   * The date and time at which this version was last modified, as an Instant object.
   */
  public val modifiedDate: Instant?
    get() = _modifiedDate ?: coreServiceVersionInfo.modifiedDate?.getInstant()
      .also { _modifiedDate = it }

  /**
   * The name associated with this service versionInfo.
   */
  public val name: String
    get() = coreServiceVersionInfo.name

  /**
   * Reconcile Date
   *
   * Returns the reconcile date, or null if there is none.
   */
  public val reconcileDate: Instant?
    get() = _reconcileDate ?: coreServiceVersionInfo.reconcileDate?.getInstant()
      .also { _reconcileDate = it }

  /**
   * The unique identifier to this version as a Guid.
   */
  public val versionId: Guid
    get() = Guid.Factory.convertToPublic(coreServiceVersionInfo.versionId)!!

  /**
   * Wraps an existing core object. The date caches start empty, and the other properties are read
   * from the core on every access.
   */
  internal object Factory : WrappingFactory<CoreServiceVersionInfo, ServiceVersionInfo>(::ServiceVersionInfo)
}
