package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreSyncCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about various synchronization capabilities.
 */
public class SyncCapabilities(
  internal val coreSyncCapabilities: CoreSyncCapabilities
) {
  /**
   * Indicates whether annotations support synchronization.
   */
  public val supportsAnnotations: Boolean
    get() = coreSyncCapabilities.supportsAnnotations

  /**
   * Indicates whether async synchronization can be performed between the geodatabase
   * and service.
   */
  public val supportsAsync: Boolean
    get() = coreSyncCapabilities.supportsAsync

  /**
   * Indicates whether attachments support synchronization.
   */
  public val supportsAttachmentsSyncDirection: Boolean
    get() = coreSyncCapabilities.supportsAttachmentsSyncDirection

  /**
   * Indicate whether contingent values are supported for synchronization.
   */
  public val supportsContingentValues: Boolean
    get() = coreSyncCapabilities.supportsContingentValues

  /**
   * Indicates whether dimensions support synchronization.
   */
  public val supportsDimensions: Boolean
    get() = coreSyncCapabilities.supportsDimensions

  /**
   * Indicates whether registering geodatabase data is supported.
   */
  public val supportsRegisteringExistingData: Boolean
    get() = coreSyncCapabilities.supportsRegisteringExistingData

  /**
   * Indicates whether the server has the ability to rollback changes in the event of a synchronization failure.
   */
  public val supportsRollbackOnFailure: Boolean
    get() = coreSyncCapabilities.supportsRollbackOnFailure

  /**
   * Indicates whether the server exposes a property that controls upload and/or download
   * synchronization from the service.
   */
  public val supportsSyncDirectionControl: Boolean
    get() = coreSyncCapabilities.supportsSyncDirectionControl

  /**
   * Indicates whether the server supports sync model none.
   */
  public val supportsSyncModelNone: Boolean
    get() = coreSyncCapabilities.supportsSyncModelNone

  /**
   * Indicates whether the server supports sync model geodatabase.
   */
  public val supportsSyncModelGeodatabase: Boolean
    get() = coreSyncCapabilities.supportsSyncModelGeodatabase

  /**
   * Indicates whether the server supports sync model layer.
   */
  public val supportsSyncModelLayer: Boolean
    get() = coreSyncCapabilities.supportsSyncModelLayer

  /**
   * Indicates whether synchronizing utility network system tables is supported.
   */
  public val supportsUtilityNetworkSystem: Boolean
    get() = coreSyncCapabilities.supportsUtilityNetworkSystem

  /**
   * Indicates whether synchronizing utility network topology is supported.
   */
  public val supportsUtilityNetworkTopology: Boolean
    get() = coreSyncCapabilities.supportsUtilityNetworkTopology

  /**
   * Wraps an existing core object. Every flag is read from that object on each access and nothing
   * is cached, so a value reflects the core state at the time of the read.
   */
  internal object Factory : WrappingFactory<CoreSyncCapabilities, SyncCapabilities>(::SyncCapabilities)
}
