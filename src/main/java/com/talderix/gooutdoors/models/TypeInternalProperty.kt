/*
 * Yields a writable reflective reference to HarvestSort.typeInternal, a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val HarvestSort.`TypeInternalProperty`: KMutableProperty1<HarvestSort, String>
  get()  =  HarvestSort::typeInternal
