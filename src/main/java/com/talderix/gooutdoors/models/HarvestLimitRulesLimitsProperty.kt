/*
 * Exposes a mutable property reference to HarvestLimitRules' limits, a RealmList of HarvestLimit
 * entries.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public val HarvestLimitRulesLimitsProperty: KMutableProperty1<HarvestLimitRules, RealmList<HarvestLimit>> = HarvestLimitRules::limits
