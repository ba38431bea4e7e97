/*
 * Singleton property reference forwarding every KMutableProperty1 call to
 * AvailableFormIDs::formIDs, a RealmList<Int>.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public object AvailableFormIDsFormIDsProperty : KMutableProperty1<AvailableFormIDs, RealmList<Int>> by (AvailableFormIDs::formIDs)
