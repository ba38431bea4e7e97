package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalPath
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an ordered path of utility terminals from one terminal to another that passes through the utility element the terminals belong to.
 */
public class UtilityTerminalPath internal constructor(internal val coreUtilityTerminalPath: CoreUtilityTerminalPath) {

  /**
   * Each terminal is filled on its first read and then kept, so later reads return the same
   * wrapper object.
   */
  private lateinit var _fromTerminal: UtilityTerminal
  private lateinit var _toTerminal: UtilityTerminal

  /**
   * The starting terminal of the path.
   */
  public val fromTerminal: UtilityTerminal
    get() {
      if (!::_fromTerminal.isInitialized) {
        // The `!!` assumes the core path always has a from terminal; a null would throw
        // NullPointerException here.
        _fromTerminal = UtilityTerminal.Factory.convertToPublic(coreUtilityTerminalPath.fromTerminal)!!
      }
      return _fromTerminal
    }

  /**
   * The ending terminal of the path.
   */
  public val toTerminal: UtilityTerminal
    get() {
      if (!::_toTerminal.isInitialized) {
        // The same non-null assumption holds for the to terminal.
        _toTerminal = UtilityTerminal.Factory.convertToPublic(coreUtilityTerminalPath.toTerminal)!!
      }
      return _toTerminal
    }

  internal object Factory : WrappingFactory<CoreUtilityTerminalPath, UtilityTerminalPath>(
    ::UtilityTerminalPath
  )
}
