/*
 * Yields a writable reflective reference to GameCheckValidation.dupeCheck, a Boolean property.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val GameCheckValidation.`GameCheckValidationDupeCheckProperty`: KMutableProperty1<GameCheckValidation, Boolean>
  get()  =  GameCheckValidation::dupeCheck
