package app.jalroren

/**
 * Deletes the sent transport's saved progress before marking the transport completed, so no
 * completed copy is left for the offline queue to send again.
 */
internal suspend fun clearSwineTransportJob(fragment: JalroRenFragment) {
    fragment.dataManager.deleteSwineTransportProgress()
    fragment.dataManager.setSwineTransportCompleted()
}
