/*
 * Stand-in for Google's map renderer: a marker on the stand-in map (ShadowGoogleMap), holding the
 * options it was added with.
 */
package stubs.googlemaps;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(Marker.class)
public class ShadowMarker {
  @RealObject private Marker realMarker;
  private ShadowGoogleMap map;
  private LatLng position;
  private String title;

  static Marker newMarker(ShadowGoogleMap map, MarkerOptions options) {
    Marker marker = new Marker((zzx) null);
    ShadowMarker shadow = Shadow.extract(marker);
    shadow.map = map;
    shadow.position = options.getPosition();
    shadow.title = options.getTitle();
    return marker;
  }

  /**
   * Empty body: no renderer delegate is kept, whereas the SDK's Marker sends its calls to one.
   */
  @Implementation
  protected void __constructor__(zzx delegate) {}

  @Implementation
  protected String getTitle() {
    return title;
  }

  @Implementation
  protected LatLng getPosition() {
    return position;
  }

  @Implementation
  protected void remove() {
    map.removeMarker(realMarker);
  }
}
