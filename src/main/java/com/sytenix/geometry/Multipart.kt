package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipart

/**
 * A Geometry type that can contain one or more parts, such as Polygon or Polyline.
 */
public sealed class Multipart(
  internal val coreMultipart: CoreMultipart
) : Geometry(coreMultipart) {

  private lateinit var _parts: PartCollection

  /**
   * The [PartCollection] of this multi-part geometry, created on first access.
   */
  public val parts: PartCollection
    get() {
      // Wraps the core collection on first read and caches it, so every later read returns the
      // same PartCollection instance.
      if (!this::_parts.isInitialized) {
        _parts = PartCollection.Factory.convertToPublic(coreMultipart.parts)!!
      }
      return _parts
    }

  public object Factory : com.sytenix.geometry.MultipartFactory()
}
