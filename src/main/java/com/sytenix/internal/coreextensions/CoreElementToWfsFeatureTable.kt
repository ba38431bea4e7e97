/*
 * Turns a CoreElement into a WfsFeatureTable; the element accessor is spelled
 * valueAsWFSFeatureTable, in upper case.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.WfsFeatureTable
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to a [WfsFeatureTable].
 */
internal object CoreElementToWfsFeatureTable : (CoreElement) -> Any? {
  /**
   * The factory output is returned as Any?.
   */
  override fun invoke(element: CoreElement): Any? =
    WfsFeatureTable.Factory.convertToPublic(element.valueAsWFSFeatureTable)
}
