/*
 * Stand-in for Google's map renderer: the map view, the map fragment and the SDK's initialiser.
 * The views show a plain area with a dot at each marker (placed by the camera in Web Mercator, as
 * the renderer places them, without tiles), and getMapAsync hands the callback, on the main thread
 * as the real views do, the view's one stand-in map (ShadowGoogleMap).
 */
package stubs.googlemaps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

public class ShadowMapViews {
  /** The colour of the plain area where the map would be drawn. */
  static final int MAP_AREA = Color.rgb(0xD8, 0xE6, 0xD0);

  static void ready(GoogleMap map, OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }

  /** The plain map area: the markers of its map as dots around the camera's target. */
  static class MapArea extends View {
    private final GoogleMap map;
    private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapArea(Context context, GoogleMap map) {
      super(context);
      this.map = map;
      setBackgroundColor(MAP_AREA);
      pin.setColor(Color.rgb(0xC6, 0x28, 0x28));
    }

    @Override
    protected void onDraw(Canvas canvas) {
      CameraPosition camera = map.getCameraPosition();
      float density = getResources().getDisplayMetrics().density;
      double scale = 256 * Math.pow(2, camera.zoom) * density;
      for (Marker marker : ShadowGoogleMap.of(map).getMarkers()) {
        float x = (float) (getWidth() / 2.0 + (worldX(marker.getPosition()) - worldX(camera.target)) * scale);
        float y = (float) (getHeight() / 2.0 + (worldY(marker.getPosition()) - worldY(camera.target)) * scale);
        canvas.drawCircle(x, y, 8 * density, pin);
      }
    }

    private static double worldX(LatLng point) {
      return (point.longitude + 180) / 360;
    }

    private static double worldY(LatLng point) {
      double sin = Math.sin(Math.toRadians(point.latitude));
      return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
  }

  /** The map view: its lifecycle calls have no renderer to forward to. */
  @Implements(MapView.class)
  public static class ShadowMapView extends ShadowViewGroup {
    @RealObject private MapView mapView;
    private GoogleMap map;

    public GoogleMap getMap() {
      if (map == null) {
        map = ShadowGoogleMap.newMap();
      }
      return map;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
      ready(getMap(), callback);
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
      mapView.addView(new MapArea(mapView.getContext(), getMap()));
    }

    @Implementation
    protected void onStart() {}

    @Implementation
    protected void onResume() {}

    @Implementation
    protected void onPause() {}

    @Implementation
    protected void onStop() {}

    @Implementation
    protected void onDestroy() {}

    @Implementation
    protected void onLowMemory() {}

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {}
  }

  /** The map fragment: its view is the plain map area. */
  @Implements(SupportMapFragment.class)
  public static class ShadowSupportMapFragment {
    private GoogleMap map;

    public GoogleMap getMap() {
      if (map == null) {
        map = ShadowGoogleMap.newMap();
      }
      return map;
    }

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View area = new MapArea(inflater.getContext(), getMap());
      area.setClickable(true);
      return area;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
      ready(getMap(), callback);
    }

    /** The stand-in map of a map fragment. */
    public static ShadowGoogleMap mapOf(SupportMapFragment fragment) {
      return ShadowGoogleMap.of(((ShadowSupportMapFragment) Shadow.extract(fragment)).getMap());
    }
  }

  /** The SDK's initialiser: the stand-in renderer is always there (0 is ConnectionResult.SUCCESS). */
  @Implements(MapsInitializer.class)
  public static class ShadowMapsInitializer {
    @Implementation
    protected static int initialize(Context context) {
      return 0;
    }
  }
}
