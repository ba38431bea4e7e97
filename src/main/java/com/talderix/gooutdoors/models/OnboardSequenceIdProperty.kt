/*
 * Yields a writable reflective reference to OnboardSequence.id, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val OnboardSequence.`OnboardSequenceIdProperty`: KMutableProperty1<OnboardSequence, String?>
  get()  =  OnboardSequence::id
