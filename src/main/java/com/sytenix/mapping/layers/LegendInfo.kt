/*
 * Wraps a core legend entry and exposes its name and its symbol. The symbol is converted to a
 * public wrapper on first read and cached, while equality and hash both come from the wrapped core
 * object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLegendInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

public class LegendInfo internal constructor(internal val coreLegendInfo: CoreLegendInfo) {
  private var _symbol: Symbol? = null

  public override operator fun equals(other: Any?): Boolean =
      other != null && other is LegendInfo && coreLegendInfo == other.coreLegendInfo

  public fun getName(): String = coreLegendInfo.name

  /**
   * The first call converts the core symbol and stores it in _symbol, so later calls return that
   * same instance.
   */
  public fun getSymbol(): Symbol = _symbol ?: Symbol.Factory.convertToPublic(coreLegendInfo.symbol)!!.also { _symbol = it }

  public override fun hashCode(): Int = coreLegendInfo.hash.toInt()

  public object Factory : WrappingFactory<CoreLegendInfo, LegendInfo>(::LegendInfo)
}
