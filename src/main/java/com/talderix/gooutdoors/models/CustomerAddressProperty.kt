/*
 * Unbound property reference to address; invoke it with a Customer receiver.
 */
package com.talderix.gooutdoors.models

val CustomerAddressProperty = Customer::address
