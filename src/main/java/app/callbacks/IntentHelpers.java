/*
 * Static wrappers around the typed Bundle, Intent and PackageManager overloads added in Android 13
 * (API 33). The getters pass the expected class so the platform checks the type. The two query
 * methods discard what they fetch and signal absence only by throwing NameNotFoundException.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;

import com.talderix.gooutdoors.models.GetFormConfigurationResponse;
import com.talderix.gooutdoors.models.MapPin;

import java.io.Serializable;
import java.util.HashMap;

public abstract class IntentHelpers {
    public static Serializable getHeaders(Bundle bundle) {
        return bundle.getSerializable("headers", HashMap.class);
    }

    public static PackageManager.ComponentInfoFlags getComponentInfoFlags() {
        // Flags of 0 request no optional fields, matching a 0 passed to the older int-based
        // overloads.
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void queryActivityInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        // The returned ActivityInfo is dropped. The call succeeds silently when the component
        // exists and throws otherwise.
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    public static Object getMapPin(Bundle bundle) {
        return bundle.getParcelable("mapPin", MapPin.class);
    }

    public static void queryGsfPackage(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }

    public static Object getForm(Bundle bundle) {
        return bundle.getParcelable("form", GetFormConfigurationResponse.class);
    }
}
