package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSuggestResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class for storing suggested terms for a search string. Contains a label which can be
 * displayed to the user to denote the suggested term.
 *
 * @property label The suggested label, this string can be displayed to a user to denote the
 * location being suggested
 * @property isCollection Whether the suggestion is a collection of locations (as opposed to a
 * location)
 */
public class SuggestResult(
    internal val coreSuggestResult: CoreSuggestResult
) {

  /**
   * Read from the core on every access; nothing is cached here.
   */
  public val label: String
    get() = coreSuggestResult.getLabel()

  public val isCollection: Boolean
    get() = coreSuggestResult.getIsCollection()

  public object Factory : WrappingFactory<CoreSuggestResult, SuggestResult>(
      ::SuggestResult)
}

/**
 * Calls CoreElement.fromSuggestResult on every access rather than keeping the result.
 */
internal val SuggestResult.coreElementForSuggestResult: CoreElement
  get() = CoreElement.fromSuggestResult(coreSuggestResult)
