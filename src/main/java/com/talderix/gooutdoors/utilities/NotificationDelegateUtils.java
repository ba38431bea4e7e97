/*
 * Thin wrappers over Android calls: set or clear the notification delegate on a
 * NotificationManager, and build a BlendModeColorFilter from a color and a blend mode.
 */
package com.talderix.gooutdoors.utilities;

import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class NotificationDelegateUtils {

    public static void enableGmsDelegate(NotificationManager notificationManager) {
        // Makes the named package the delegate allowed to post notifications on this app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    // Intentionally empty.
    public static void doNothing() {
    }
}
