package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The source type of the sublayer of a map service layer is a layer from the map being used.
 */
public class MapSublayerSource internal constructor(internal val coreMapSublayerSource: CoreMapSublayerSource): SublayerSource(coreMapSublayerSource) {

  /**
   * Builds a new core source from the id. This wrapper keeps no copy of it.
   */
  public constructor(id: Long) : this(CoreMapSublayerSource(id))

  /**
   * Gets or sets the geodatabase version.
   */
  public var geodatabaseVersion: String
    get() = coreMapSublayerSource.geodatabaseVersion
    set(value) {
      // Writes straight through to the core object. No value is cached here, so reads always come
      // from the core.
      coreMapSublayerSource.geodatabaseVersion = value
    }

  /**
   * The ID of the map sublayer that is being used as the source.
   */
  public val mapSublayerId: Long
    get() = coreMapSublayerSource.mapSublayerId

  public object Factory : WrappingFactory<CoreMapSublayerSource, MapSublayerSource>(::MapSublayerSource)
}
