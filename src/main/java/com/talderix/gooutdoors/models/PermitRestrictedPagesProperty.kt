/*
 * Yields a writable reflective reference to Updates.permitRestrictedPages; its out projection
 * hides the element type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public val Updates.`PermitRestrictedPagesProperty`: KMutableProperty1<Updates, out RealmList<*>>
  get()  =  Updates::permitRestrictedPages
