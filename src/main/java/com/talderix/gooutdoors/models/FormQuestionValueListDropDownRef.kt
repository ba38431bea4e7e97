/*
 * Top-level property reference to FormQuestionValueList's dropDownValues, the list Gson fills from
 * "FormQuestionValue".
 */
package com.talderix.gooutdoors.models

val FormQuestionValueListDropDownRef = FormQuestionValueList::dropDownValues
