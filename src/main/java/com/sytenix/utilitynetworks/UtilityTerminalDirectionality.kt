package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalDirectionality

/**
 * A sealed class that represents a current flow directionality of a terminal.
 */
public sealed class UtilityTerminalDirectionality(
  /**
   * Returns a core [CoreUtilityTerminalDirectionality] value.
   */
  internal val coreUtilityTerminalDirectionality: CoreUtilityTerminalDirectionality
) {
  /**
   * Represents a terminal with flow only in the from-to direction.
   */
  public object Unidirectional :
    UtilityTerminalDirectionality(CoreUtilityTerminalDirectionality.UNIDIRECTIONAL)

  /**
   * Represents a terminal with flow in either the from-to or to-from direction.
   */
  public object Bidirectional :
    UtilityTerminalDirectionality(CoreUtilityTerminalDirectionality.BIDIRECTIONAL)

  /**
   * Maps each core value back to its singleton object, so callers can compare directionality by
   * identity or with a `when`.
   */
  internal object Factory {
    /**
     * Converts [CoreUtilityTerminalDirectionality] to [UtilityTerminalDirectionality].
     */
    fun convertToPublic(coreUtilityTerminalDirectionality: CoreUtilityTerminalDirectionality): UtilityTerminalDirectionality {
      // Every core value must be listed because this `when` has no else branch.
      return when (coreUtilityTerminalDirectionality) {
        CoreUtilityTerminalDirectionality.UNIDIRECTIONAL -> Unidirectional
        CoreUtilityTerminalDirectionality.BIDIRECTIONAL -> Bidirectional
      }
    }
  }
}
