/*
 * Holds a property reference to FormType's maxAge, usable as a getter.
 */
package com.talderix.gooutdoors.models

val FormTypeMaxAgeProperty = FormType::maxAge
