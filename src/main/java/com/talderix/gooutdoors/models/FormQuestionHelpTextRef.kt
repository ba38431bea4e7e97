/*
 * Top-level property reference to FormQuestion's helpText; invoking it with a FormQuestion reads
 * helpText.
 */
package com.talderix.gooutdoors.models

val FormQuestionHelpTextRef = FormQuestion::helpText
