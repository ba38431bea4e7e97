/*
 * Holds a property reference to FormCodeTableChild's formID, usable as a getter.
 */
package com.talderix.gooutdoors.models

val FormCodeTableChildFormIdProperty = FormCodeTableChild::formID
