/*
 * Unbound reference; applied to a FormQuestion it returns the questionType.
 */
package com.talderix.gooutdoors.models

val formQuestionQuestionTypeProperty = FormQuestion::questionType
