/*
 * Holds a settable property reference to HardCardCustomer's gender, a string that is never null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val HardCardCustomerGenderProperty: KMutableProperty1<HardCardCustomer, String> = HardCardCustomer::gender
