/*
 * Yields a writable reflective reference to GoOutdoorsGameCheckSettings.feralSwineTransportFormID,
 * the same for every receiver instance.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val GoOutdoorsGameCheckSettings.`FeralSwineTransportFormIdProperty`: KMutableProperty1<GoOutdoorsGameCheckSettings,
    Int>
  get()  =  GoOutdoorsGameCheckSettings::feralSwineTransportFormID
