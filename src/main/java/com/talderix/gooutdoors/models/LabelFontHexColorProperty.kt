/*
 * Yields a writable reflective reference to FormQuestion.labelFontHexColor, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val FormQuestion.`LabelFontHexColorProperty`: KMutableProperty1<FormQuestion, String?>
  get()  =  FormQuestion::labelFontHexColor
