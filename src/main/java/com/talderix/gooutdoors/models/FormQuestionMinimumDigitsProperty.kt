/*
 * Holds a property reference to FormQuestion's minimumDigits, usable as a getter.
 */
package com.talderix.gooutdoors.models

val FormQuestionMinimumDigitsProperty = FormQuestion::minimumDigits
