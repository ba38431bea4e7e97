/*
 * Yields a writable reflective reference to HarvestLimit.endDay, an Int property.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val HarvestLimit.`EndDayProperty`: KMutableProperty1<HarvestLimit, Int>
  get()  =  HarvestLimit::endDay
