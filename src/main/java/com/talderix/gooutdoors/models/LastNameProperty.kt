/*
 * Yields a writable reflective reference to ExemptHunterCredentials.lastName, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val ExemptHunterCredentials.`LastNameProperty`: KMutableProperty1<ExemptHunterCredentials,
    String?>
  get()  =  ExemptHunterCredentials::lastName
