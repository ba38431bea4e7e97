package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDrawStatus

/**
 * The status of the drawing for the Map.
 */
public sealed class DrawStatus(internal val coreDrawStatus: CoreDrawStatus) {

  /**
   * The Map is still in the process of drawing.
   */
  public object InProgress : DrawStatus(CoreDrawStatus.INPROGRESS)

  /**
   * The Map has finished drawing its current content.
   */
  public object Completed : DrawStatus(CoreDrawStatus.COMPLETED)

  /**
   * A factory for [DrawStatus], internal use only.
   */
  public object Factory {
    /**
     * Maps the two core draw states to their singletons. The `when` has no else branch, so a new
     * core state fails compilation here until it is handled.
     */
    public fun convertToPublic(coreDrawStatus: CoreDrawStatus): DrawStatus {
      return when (coreDrawStatus) {
        CoreDrawStatus.INPROGRESS -> InProgress
        CoreDrawStatus.COMPLETED -> Completed
      }
    }
  }
}
