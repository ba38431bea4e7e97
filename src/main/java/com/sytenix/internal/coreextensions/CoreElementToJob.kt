/*
 * Produces a Job from a CoreElement through JobImpl.Factory, not a factory on Job itself.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobImpl

/**
 * Converts a [CoreElement] to a [Job].
 */
internal object CoreElementToJob : (CoreElement) -> Any? {
  /**
   * The caller receives Any? and must cast.
   */
  override fun invoke(element: CoreElement): Any? =
    JobImpl.Factory.convertToPublic(element.valueAsJob)
}
