/*
 * Top-level property reference to Customer's isLandOwner; invoking it with a Customer reads that
 * property.
 */
package com.talderix.gooutdoors.models

val CustomerLandOwnerRef = Customer::isLandOwner
