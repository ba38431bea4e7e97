package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraversabilityScope
import com.sytenix.internal.jni.CoreUtilityTraversabilityScope.EDGES
import com.sytenix.internal.jni.CoreUtilityTraversabilityScope.JUNCTIONS
import com.sytenix.internal.jni.CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES

/**
 * The traversability scope of a utility trace: junctions, edges, or both.
 */
public sealed class UtilityTraversabilityScope(
  internal val coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope
) {

  /** Junctions and edges. */
  public object JunctionsAndEdges : UtilityTraversabilityScope(JUNCTIONSANDEDGES)

  /** Junctions only. */
  public object Junctions : UtilityTraversabilityScope(JUNCTIONS)

  /** Edges only. */
  public object Edges : UtilityTraversabilityScope(EDGES)

  /**
   * Used as an expression, this when must cover every core value, so a new core scope without a
   * branch here fails to compile instead of mapping to a wrong public object.
   */
  internal object Factory {
    /** Converts a [CoreUtilityTraversabilityScope] to the public [UtilityTraversabilityScope]. */
    fun convertToPublic(coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope) = when (coreUtilityTraversabilityScope) {
      JUNCTIONSANDEDGES -> JunctionsAndEdges
      JUNCTIONS -> Junctions
      EDGES -> Edges
    }
  }
}
