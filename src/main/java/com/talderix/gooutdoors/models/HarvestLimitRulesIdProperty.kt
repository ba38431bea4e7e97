package com.talderix.gooutdoors.models

/**
 * Reference to the [HarvestLimitRules.id] property.
 */
public val HarvestLimitRulesIdProperty = HarvestLimitRules::id
