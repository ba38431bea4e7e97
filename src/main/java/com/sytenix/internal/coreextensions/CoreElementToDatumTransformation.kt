/*
 * Function object that reads a CoreElement's datum transformation value and hands it to
 * DatumTransformation.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geometry.DatumTransformation
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [DatumTransformation].
 */
internal object CoreElementToDatumTransformation : (CoreElement) -> Any? {
  /**
   * The return type is Any?, so the caller must cast to DatumTransformation.
   */
  override fun invoke(element: CoreElement): Any? =
    DatumTransformation.Factory.convertToPublic(element.valueAsDatumTransformation)
}
