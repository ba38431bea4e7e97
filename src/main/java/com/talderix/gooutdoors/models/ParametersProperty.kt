/*
 * Yields a writable reflective reference to Page.parameters, whose value may be null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val Page.`ParametersProperty`: KMutableProperty1<Page,
    Parameters?>
  get()  =  Page::parameters
