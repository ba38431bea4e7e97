/*
 * Yields a writable reflective reference to ExemptHunterCredentials.ssnLast4, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val ExemptHunterCredentials.`SsnLast4Property`: KMutableProperty1<ExemptHunterCredentials,
    String?>
  get()  =  ExemptHunterCredentials::ssnLast4
