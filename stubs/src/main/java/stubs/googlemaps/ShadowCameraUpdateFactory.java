/*
 * Stand-in for Google's map renderer: camera updates. Each update carries the camera position it
 * leads to, which the stand-in map (ShadowGoogleMap) takes on. A bounds update centres the bounds
 * at the largest zoom (up to 21) at which they fit the given size less the padding, with 256 dp
 * tiles in Web Mercator as the renderer has them.
 */
package stubs.googlemaps;

import android.content.res.Resources;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {
  static final float MAX_ZOOM = 21f;

  static CameraUpdate to(CameraPosition position) {
    return ReflectionHelpers.callConstructor(CameraUpdate.class,
        ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(position)));
  }

  @Implementation
  protected static CameraUpdate newCameraPosition(CameraPosition position) {
    return to(position);
  }

  @Implementation
  protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return to(new CameraPosition(latLng, zoom, 0f, 0f));
  }

  @Implementation
  protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
    if (lngSpan < 0) {
      lngSpan += 360;
    }
    double ySpan = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
    double zoomX = log2((width - 2.0 * padding) / density * 360 / (256 * lngSpan));
    double zoomY = log2((height - 2.0 * padding) / density * 2 * Math.PI / (256 * ySpan));
    float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
    return to(new CameraPosition(bounds.getCenter(), zoom, 0f, 0f));
  }

  private static double mercator(double latitude) {
    return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
  }

  private static double log2(double value) {
    return Math.log(value) / Math.log(2);
  }
}
