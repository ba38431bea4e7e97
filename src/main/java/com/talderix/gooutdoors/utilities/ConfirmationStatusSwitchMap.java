package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.HarvestRecordStatus;

/**
 * Only Success is mapped, to 1. Every other ConfirmationStatus reads 0.
 */
public abstract class ConfirmationStatusSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$ConfirmationStatus;

    // Ordinal lookup for switches over ConfirmationStatus; constants missing at runtime are skipped.
    static {
        int[] map = new int[HarvestRecordStatus.values().length];
        try {
            map[HarvestRecordStatus.Success.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$ConfirmationStatus = map;
    }
}
