package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Reference to GameCheckValidation::dupeCheck; the receiver is only a namespace.
 */
public val GameCheckValidation.`DupeCheckProperty2`: KMutableProperty1<GameCheckValidation, Boolean>
  get()  =  GameCheckValidation::dupeCheck
