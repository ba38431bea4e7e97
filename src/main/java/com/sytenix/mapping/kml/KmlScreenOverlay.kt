/*
 * Wraps a core screen overlay so its color, draw order, icon, rotation, size and image coordinates
 * can be read and set. Plain values pass straight through to the core object. Icon and coordinate
 * wrappers are kept in private fields after the first read and replaced on set, so repeated reads
 * return the same wrapper.
 */
package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

public class KmlScreenOverlay internal constructor(internal val coreKmlScreenOverlay: CoreKMLScreenOverlay, addToCache: Boolean) : KmlNode(coreKmlScreenOverlay) {

  init {
    // Registers this wrapper in the factory cache, keyed by its core object, only when addToCache
    // is true; the public constructor passes true.
    if (addToCache) {
      Factory.cache(coreKmlScreenOverlay, this)
    }
  }

  /**
   * The getter asserts non-null, so it throws if the core color converts to null.
   */
  var color: Color
    get() = Color.Factory.convertToPublic(coreKmlScreenOverlay.color)!!
    set(value) { coreKmlScreenOverlay.color = value.coreColor }

  var drawOrder: Int
    get() = coreKmlScreenOverlay.drawOrder
    set(value) { coreKmlScreenOverlay.drawOrder = value }

  private var _icon: KmlIcon? = null

  /**
   * A null conversion result is not stored, so each read while unset converts again from the core
   * object.
   */
  var icon: KmlIcon?
    get() = _icon ?: KmlIcon.Factory.convertToPublic(coreKmlScreenOverlay.icon).also { _icon = it }
    set(value) { 
      // The field is set first so later reads return the same instance passed in; the coordinate
      // setters below follow the same pattern.
      _icon = value
      coreKmlScreenOverlay.icon = value?.coreKmlIcon
    }

  private var _overlayCoordinate: KmlImageCoordinate? = null

  var overlayCoordinate: KmlImageCoordinate?
    get() = _overlayCoordinate ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.overlayCoordinate).also { _overlayCoordinate = it }
    set(value) { 
      _overlayCoordinate = value
      coreKmlScreenOverlay.overlayCoordinate = value?.coreKmlImageCoordinate
    }

  var rotation: Double
    get() = coreKmlScreenOverlay.rotation
    set(value) { coreKmlScreenOverlay.rotation = value }

  private var _rotationCoordinate: KmlImageCoordinate? = null

  var rotationCoordinate: KmlImageCoordinate?
    get() = _rotationCoordinate ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.rotationCoordinate).also { _rotationCoordinate = it }
    set(value) { 
      _rotationCoordinate = value
      coreKmlScreenOverlay.rotationCoordinate = value?.coreKmlImageCoordinate
    }

  private var _screenCoordinate: KmlImageCoordinate? = null

  var screenCoordinate: KmlImageCoordinate?
    get() = _screenCoordinate ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.screenCoordinate).also { _screenCoordinate = it }
    set(value) { 
      _screenCoordinate = value
      coreKmlScreenOverlay.screenCoordinate = value?.coreKmlImageCoordinate
    }

  private var _size: KmlImageCoordinate? = null

  var size: KmlImageCoordinate?
    get() = _size ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.size).also { _size = it }
    set(value) { 
      _size = value
      coreKmlScreenOverlay.size = value?.coreKmlImageCoordinate
    }


  public constructor(icon: KmlIcon?) : this(CoreKMLScreenOverlay(icon?.coreKmlIcon), true) {
    // Seeds the field so the first read returns this icon rather than a new wrapper.
    this._icon = icon
  }

  internal object Factory : WrapperCachingFactory<CoreKMLScreenOverlay, KmlScreenOverlay>(::KmlScreenOverlay)
}
