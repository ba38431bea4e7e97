/*
 * Suspends while the owner's data manager marks the swine transport completed.
 */
package com.talderix.gooutdoors.utilities

suspend fun setSwineTransportCompleted(owner: HarvestSubmissionHelper) {
    owner.dataManager.setSwineTransportCompleted()
}
