/*
 * Suspending wrapper that marks a customer primary; a null id throws.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Customer

suspend fun BiometricPromptHelper.setPrimaryUserCoroutine(cust: Customer) {
    dataManager.setPrimaryUser(cust.id!!)
}
