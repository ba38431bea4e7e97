/*
 * Gives the EventState constants case numbers 1 to 3, and
 * WmaCheckInError.DailyParticipationLimitReached the number 1. Each number sits at the constant's
 * ordinal in that enum's own int array, so switches over these enums can look up their case;
 * unlisted constants read 0.
 */
package com.talderix.gooutdoors.utilities;

import app.wma.EventState;

import com.talderix.gooutdoors.models.WmaCheckInError;

public abstract class ModelSwitchMaps {
    public static final int[] $SwitchMap$checkin$CheckInStatus;
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$ValidationResult;

    // Ordinal lookups for switches over these enums; constants missing at runtime are skipped.
    static {
        int[] statusMap = new int[EventState.values().length];
        try {
            statusMap[EventState.CheckOut.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[EventState.CheckIn.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[EventState.NotRequired.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$checkin$CheckInStatus = statusMap;
        // Only one error is listed, so every other WmaCheckInError reads 0.
        int[] resultMap = new int[WmaCheckInError.values().length];
        try {
            resultMap[WmaCheckInError.DailyParticipationLimitReached.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$ValidationResult = resultMap;
    }
}
