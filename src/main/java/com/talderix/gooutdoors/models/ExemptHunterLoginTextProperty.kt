package com.talderix.gooutdoors.models

/**
 * Reference to the [ExemptHunterReport.exemptHunterLoginText] property.
 */
public val ExemptHunterLoginTextProperty = ExemptHunterReport::exemptHunterLoginText
