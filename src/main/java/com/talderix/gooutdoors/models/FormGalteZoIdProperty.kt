package com.talderix.gooutdoors.models

/**
 * Reference to the [FormQuestion.formGalteZoId] property.
 */
public val FormGalteZoIdProperty = FormQuestion::formGalteZoId
