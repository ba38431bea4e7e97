package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Customer

suspend fun BiometricPromptHelper.setPrimaryUserCoroutine(cust: Customer) {
    // The customer id is converted with toInt() before being saved as primary user.
    dataManager.setPrimaryUser(cust.id!!.toInt())
}
