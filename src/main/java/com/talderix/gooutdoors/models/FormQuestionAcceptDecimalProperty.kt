/*
 * Unbound reference reading acceptDecimal from any FormQuestion passed to it.
 */
package com.talderix.gooutdoors.models

val formQuestionAcceptDecimalProperty = FormQuestion::acceptDecimal
