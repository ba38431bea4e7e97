/*
 * Holds a property reference to Customer's birthDate, usable as a getter.
 */
package com.talderix.gooutdoors.models

val CustomerBirthDateProperty = Customer::birthDate
