/*
 * Holds a property reference to HardCardCustomer's birthDate, usable as a getter.
 */
package com.talderix.gooutdoors.models

val HardCardCustomerBirthDateProperty = HardCardCustomer::birthDate
