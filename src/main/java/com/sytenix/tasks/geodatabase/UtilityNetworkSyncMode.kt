package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreUtilityNetworkSyncMode

/**
 * The utility network sync mode of a data synchronization task.
 */
public sealed class UtilityNetworkSyncMode(internal val coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode) {

    /**
     * The generate geodatabase task will not include any utility network system or topology tables.
     */
    public object None : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.NONE)

    /**
     * The generate geodatabase task will include utility network system tables.
     */
    public object SyncSystemTables : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES)

    /**
     * In addition to the utility network system tables, the generate geodatabase task will include all of
     * the utility network topology tables.
     */
    public object SyncSystemAndTopologyTables :
        UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES)

    internal object Factory {
        /**
         * Has no else branch, so a core value with no branch here stops this from compiling.
         */
        fun convertToPublic(coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode): UtilityNetworkSyncMode =
            when (coreUtilityNetworkSyncMode) {
                // Each branch returns the singleton built with that same core value, so the
                // public-to-core mapping and its reverse agree.
                CoreUtilityNetworkSyncMode.NONE -> None
                CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES -> SyncSystemTables
                CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES ->
                    SyncSystemAndTopologyTables
            }
    }
}
