/*
 * Yields a writable reflective reference to GetFormConfigurationResponse.formId, an Int property.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val GetFormConfigurationResponse.`FormIdProperty`: KMutableProperty1<GetFormConfigurationResponse,
    Int>
  get()  =  GetFormConfigurationResponse::formId
