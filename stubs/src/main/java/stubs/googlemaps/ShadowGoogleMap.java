/*
 * Stand-in for Google's map renderer (play-services-maps needs Google Play services, which this
 * host lacks): the GoogleMap that the map views hand to onMapReady. It keeps what the app gives
 * it (markers, camera, map type, listeners, UI settings) and draws nothing. A user's tap or drag
 * on the map is the call the renderer would make to the registered listener: clickMarker,
 * clickInfoWindow, clickMap and dragTo.
 */
package stubs.googlemaps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {
  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
  private int mapType = GoogleMap.MAP_TYPE_NORMAL;
  private boolean myLocationEnabled;
  private UiSettings uiSettings;
  private Marker infoWindowMarker;
  private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
  private GoogleMap.OnMapClickListener mapClickListener;
  private GoogleMap.OnMarkerClickListener markerClickListener;
  private GoogleMap.OnCameraIdleListener cameraIdleListener;

  /** A map over no renderer: the stand-in holds the state itself. */
  static GoogleMap newMap() {
    return new GoogleMap(null);
  }

  @Implementation
  protected void __constructor__(IGoogleMapDelegate delegate) {}

  @Implementation
  protected UiSettings getUiSettings() {
    if (uiSettings == null) {
      uiSettings = ReflectionHelpers.callConstructor(UiSettings.class,
          ClassParameter.from(IUiSettingsDelegate.class, null));
    }
    return uiSettings;
  }

  @Implementation
  protected Marker addMarker(MarkerOptions options) {
    Marker marker = ShadowMarker.newMarker(this, options);
    markers.add(marker);
    return marker;
  }

  void removeMarker(Marker marker) {
    markers.removeIf(m -> m == marker);
    if (infoWindowMarker == marker) {
      infoWindowMarker = null;
    }
  }

  @Implementation
  protected void clear() {
    markers.clear();
    infoWindowMarker = null;
  }

  /** The camera goes where the update says at once; the renderer then reports it idle. */
  @Implementation
  protected void moveCamera(CameraUpdate update) {
    camera = (CameraPosition) ObjectWrapper.unwrap(update.zza());
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  @Implementation
  protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
    moveCamera(update);
    if (callback != null) {
      callback.onFinish();
    }
  }

  @Implementation
  protected CameraPosition getCameraPosition() {
    return camera;
  }

  @Implementation
  protected void setMapType(int type) {
    mapType = type;
  }

  @Implementation
  protected int getMapType() {
    return mapType;
  }

  @Implementation
  protected void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  @Implementation
  protected boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  @Implementation
  protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  @Implementation
  protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
    mapClickListener = listener;
  }

  @Implementation
  protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  @Implementation
  protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  /** The markers on the map, in the order they were added. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** The marker whose info window shows, or null. */
  public Marker getInfoWindowMarker() {
    return infoWindowMarker;
  }

  /**
   * A tap on a marker: the marker listener gets it; unless the listener consumes it, the marker's
   * info window opens (a marker with a title has one).
   */
  public void clickMarker(Marker marker) {
    if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
      return;
    }
    infoWindowMarker = marker.getTitle() != null ? marker : null;
  }

  /** A tap on the open info window: the info window listener gets its marker. */
  public void clickInfoWindow() {
    if (infoWindowMarker == null) {
      throw new IllegalStateException("no info window is open");
    }
    if (infoWindowClickListener != null) {
      infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
    }
  }

  /** A tap on the map away from markers: the info window closes and the map listener gets the point. */
  public void clickMap(LatLng point) {
    infoWindowMarker = null;
    if (mapClickListener != null) {
      mapClickListener.onMapClick(point);
    }
  }

  /** A drag that leaves the camera centred on target, at the same zoom; the camera then idles. */
  public void dragTo(LatLng target) {
    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  /** The stand-in state of a map that a view handed out. */
  public static ShadowGoogleMap of(GoogleMap map) {
    return Shadow.extract(map);
  }

  /** The map's UI settings, kept as given (the stand-in draws no controls). */
  @Implements(UiSettings.class)
  public static class ShadowUiSettings {
    private boolean zoomControlsEnabled;

    @Implementation
    protected void __constructor__(IUiSettingsDelegate delegate) {}

    @Implementation
    protected void setZoomControlsEnabled(boolean enabled) {
      zoomControlsEnabled = enabled;
    }

    @Implementation
    protected boolean isZoomControlsEnabled() {
      return zoomControlsEnabled;
    }
  }
}
