/*
 * Asks the owning debug fragment's dataSyncService to sync data, passing true.
 */
package app.home

class SyncDataSuspendLambda(
    private val owner: DebugSettingsFragment
) {
    suspend fun invoke(){
        owner.dataSyncService.syncData(true)
    }
}
