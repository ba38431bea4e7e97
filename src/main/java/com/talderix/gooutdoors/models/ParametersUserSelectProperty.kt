package com.talderix.gooutdoors.models

/**
 * Reference to the [Parameters.userSelect] property.
 */
public val ParametersUserSelectProperty = Parameters::userSelect
