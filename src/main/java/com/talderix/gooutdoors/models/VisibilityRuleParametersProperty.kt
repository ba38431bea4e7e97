package com.talderix.gooutdoors.models

/**
 * Reference to the [VisibilityRule.parameters] property.
 */
public val VisibilityRuleParametersProperty = VisibilityRule::parameters
