package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreNetworkLocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Every property reads and writes the wrapped core object directly, except sourceObjectPosition,
 * whose wrapper is cached after the first read.
 */
public class NetworkLocation internal constructor(
  internal val coreNetworkLocation: CoreNetworkLocation
) {

  /**
   * Creates a NetworkLocation.
   */
  public constructor() : this(CoreNetworkLocation())

  /**
   * Boolean value indicating if the location is on the right side of the source
   * in relation to the geometry digitizing direction.
   */
  public var onRightSideOfSource: Boolean
    get() = coreNetworkLocation.onRightSideOfSource
    set(value) {
      coreNetworkLocation.onRightSideOfSource = value
    }

  /**
   * Name of the network source of the location.
   */
  public var sourceName: String
    get() = coreNetworkLocation.sourceName
    set(value) {
      coreNetworkLocation.sourceName = value
    }

  // backing property for [sourceObjectPosition]
  private var _sourceObjectPosition: SourceObjectPosition? = null

  /**
   * The SourceObjectPosition for the location.
   */
  public var sourceObjectPosition: SourceObjectPosition?
    get() {
      // Only a non-null conversion is kept, so later reads return that same instance; a null
      // result is not cached and is queried again on the next read.
      _sourceObjectPosition = _sourceObjectPosition ?: SourceObjectPosition.Factory.convertToPublic(
        coreNetworkLocation.sourceObjectPosition
      )
      return _sourceObjectPosition
    }
    set(value) {
      // Cache and core are updated together so the getter returns exactly the value passed in, and
      // null clears both.
      _sourceObjectPosition = value
      coreNetworkLocation.sourceObjectPosition = value?.coreSourceObjectPosition
    }

  internal companion object Factory : WrappingFactory<CoreNetworkLocation, NetworkLocation>(::NetworkLocation)
}
