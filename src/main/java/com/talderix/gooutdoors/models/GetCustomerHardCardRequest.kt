/*
 * Request data holding a nullable customer id and an expiration threshold in days, zero when
 * omitted.
 */
package com.talderix.gooutdoors.models

data class GetCustomerHardCardRequest(
  val customerId: String?,
  val expirationThresholdDays: Int = 0
)
