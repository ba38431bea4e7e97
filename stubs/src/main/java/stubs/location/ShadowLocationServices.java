/*
 * Stand-in for Google Play services' fused location provider (play-services-location's client
 * needs Google Play services, which Robolectric doesn't have), as a Robolectric shadow of
 * LocationServices (instrumentedPackages=com.google.android.gms.location.LocationServices). The
 * client it gives hands on the device's fixes from Android's LocationManager (Robolectric's
 * ShadowLocationManager under test), as the provider would: its last location is the GPS
 * provider's last known fix, and a LocationCallback registered with a request gets each fix that
 * the GPS provider reports, as a LocationResult on the given looper. Without a location
 * permission its tasks fail with a SecurityException. removeLocationUpdates ends a callback's
 * updates. The client's other calls are not supported.
 */
package stubs.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

  /** Each registered callback's listener on the LocationManager, so that it can be removed. */
  private static final Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new WeakHashMap<>());

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return client(activity);
  }

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return client(context);
  }

  static FusedLocationProviderClient client(Context context) {
    LocationManager manager = context.getSystemService(LocationManager.class);
    return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
        new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
          boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
              || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
          String call = method.getName() + method.getParameterCount();
          if (call.equals("getLastLocation0") || (call.equals("requestLocationUpdates3") && args[1] instanceof LocationCallback && args[2] instanceof Looper)) {
            if (!permitted) {
              return Tasks.forException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission."));
            }
            if (call.equals("getLastLocation0")) {
              return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
            LocationCallback callback = (LocationCallback) args[1];
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            listeners.put(callback, listener);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
            return Tasks.forResult(null);
          }
          if (call.equals("removeLocationUpdates1") && args[0] instanceof LocationCallback) {
            LocationListener listener = listeners.remove(args[0]);
            if (listener != null) {
              manager.removeUpdates(listener);
            }
            return Tasks.forResult(null);
          }
          switch (call) {
            case "hashCode0": return System.identityHashCode(proxy);
            case "equals1": return proxy == args[0];
            case "toString0": return "FusedLocationProviderClient (stand-in)";
            default: throw new UnsupportedOperationException(method.toString());
          }
        });
  }
}
