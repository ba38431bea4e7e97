/*
 * Yields a writable reflective reference to FormInformation.codeTableInformation; the out
 * projection hides the list's element type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public val FormInformation.`CodeTableInformationProperty`: KMutableProperty1<FormInformation,
    out RealmList<*>>
  get()  =  FormInformation::codeTableInformation
