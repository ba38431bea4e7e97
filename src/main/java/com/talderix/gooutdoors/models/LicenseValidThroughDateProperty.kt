/*
 * Singleton KMutableProperty1 forwarding every call to License::validThroughDate, a nullable
 * RealmInstant.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

public object LicenseValidThroughDateProperty : KMutableProperty1<License, RealmInstant?> by (License::validThroughDate)
