/*
 * Yields a writable reflective reference to SaveWMAEventRequest.attempt, identical whatever the
 * receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val SaveWMAEventRequest.`AttemptProperty`: KMutableProperty1<SaveWMAEventRequest, Int>
  get()  =  SaveWMAEventRequest::attempt
