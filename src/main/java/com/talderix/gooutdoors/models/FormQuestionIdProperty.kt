/*
 * Unbound property reference to id; invoke it with a FormQuestion receiver.
 */
package com.talderix.gooutdoors.models

val FormQuestionIdProperty = FormQuestion::id
