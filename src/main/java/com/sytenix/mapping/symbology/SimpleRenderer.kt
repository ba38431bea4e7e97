package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Defines a simple renderer class which renders every feature with the same symbol.
 *
 * @property description Sets description of the simple renderer.
 *
 * @property label The label of the renderer.
 *
 * @property symbol The symbol to apply to all features. Defaults to null.
 */
public class SimpleRenderer internal constructor(
  internal val coreSimpleRenderer: CoreSimpleRenderer,
  addToCache: Boolean
) : Renderer(coreSimpleRenderer) {

  /**
   * Only the public constructor passes true here. The Factory lambda passes its own flag, so this
   * renderer is registered against its core object once.
   */
  init {
    if (addToCache) {
      Factory.cache(coreSimpleRenderer, this)
    }
  }

  /**
   * The symbol to apply to all features. Defaults to null.
   *
   */
  private var _symbol: Symbol? = null

  /**
   * Defines a simple renderer class which renders every feature with the same symbol.
   *
   * @param symbol the Symbol to be used for rendering. Defaults to null.
   */
  public constructor(symbol: Symbol? = null) : this(
    coreSimpleRenderer = CoreSimpleRenderer(symbol?.coreSymbol),
    addToCache = true
  ) {
    // Keeps the caller's symbol so the getter returns that same instance rather than a new wrapper
    // of its core symbol.
    _symbol = symbol
  }

  public override fun clone(): SimpleRenderer =
    Factory.convertToPublic(coreSimpleRenderer.clone() as CoreSimpleRenderer)!!

  public var description: String
    get() = coreSimpleRenderer.description
    set(value) {
      coreSimpleRenderer.description = value
    }

  public var label: String
    get() = coreSimpleRenderer.label
    set(value) {
      coreSimpleRenderer.label = value
    }

  public var symbol: Symbol?
    get() {
    val value = _symbol
    // Returns the remembered wrapper when there is one. A null symbol is not remembered, so the
    // core renderer is asked again on the next read.
    return if (value != null) value
    else {
      Symbol.Factory.convertToPublic(coreSimpleRenderer.symbol).also {
        if (it != null) {
          _symbol = it
        }
      }
    }
  }
    set(value) {
      // Keeps the wrapper and the core symbol in step. Setting null clears both.
      _symbol = value
      coreSimpleRenderer.symbol = value?.coreSymbol
    }

  internal object Factory : WrapperCachingFactory<CoreSimpleRenderer, SimpleRenderer>(
    { coreSimpleRenderer, addToCache ->
      SimpleRenderer(coreSimpleRenderer, addToCache)
    }
  )
}
