/*
 * Stand-in for Google's map renderer: the map view, the map fragment and the SDK's initialiser.
 * The views show a plain area where the map would be drawn, and getMapAsync hands the callback,
 * on the main thread as the real views do, the view's one stand-in map (ShadowGoogleMap).
 */
package stubs.googlemaps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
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
      mapView.setBackgroundColor(MAP_AREA);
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
      FrameLayout area = new FrameLayout(inflater.getContext());
      area.setBackgroundColor(MAP_AREA);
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
