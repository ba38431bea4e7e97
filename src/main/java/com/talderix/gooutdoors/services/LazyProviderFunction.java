/*
 * Bundles a DataSyncService with an id into a Function0 whose invoke() returns the value from one
 * of four static helpers.
 */
package com.talderix.gooutdoors.services;

import kotlin.jvm.functions.Function0;

public final class LazyProviderFunction implements Function0 {
    public final int $id;
    public final DataSyncService owner;

    public LazyProviderFunction(DataSyncService dataSyncService, int id) {
        this.$id = id;
        this.owner = dataSyncService;
    }

    @Override
    public final Object invoke() {
        // The id selects which lazy initializer runs.
        switch (this.$id) {
            // Only 0, 1 and 2 have their own case; every other id, such as 3 or -1, falls to
            // resetSyncBarOnError.
            case 0:
                return DataSyncService.createFirstLazyValue(this.owner);
            case 1:
                return DataSyncService.createSecondLazyValue(this.owner);
            case 2:
                return SyncStateObserver.resetSyncBar(this.owner);
            default:
                return SyncStateObserver.resetSyncBarOnError(this.owner);
        }
    }
}
