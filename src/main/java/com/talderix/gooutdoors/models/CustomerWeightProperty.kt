/*
 * Unbound reference to the weight property; pass a Customer to read it.
 */
package com.talderix.gooutdoors.models

val CustomerWeightProperty = Customer::weight
