package app.jalroren

/**
 * Marks the transport completed before deleting its saved progress.
 */
internal suspend fun clearSwineTransportJob(fragment: JalroRenFragment) {
    fragment.dataManager.setSwineTransportCompleted()
    fragment.dataManager.deleteSwineTransportProgress()
}
