/*
 * Unbound reference; calling it with a Customer yields its isPrimaryUser value.
 */
package com.talderix.gooutdoors.models

val customerIsPrimaryUserProperty = Customer::isPrimaryUser
