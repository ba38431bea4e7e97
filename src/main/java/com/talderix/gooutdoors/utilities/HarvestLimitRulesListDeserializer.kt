/*
 * Binds RealmListDeserializer to HarvestLimitRules; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestLimitRules

class HarvestLimitRulesListDeserializer(type: Class<*>) : RealmListDeserializer<HarvestLimitRules>(type)
