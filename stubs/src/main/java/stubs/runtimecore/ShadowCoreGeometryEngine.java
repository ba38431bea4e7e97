/*
 * Stand-in for the native runtime core: the geometry engine operations that the map's measure
 * tool uses (geodetic length and area, geodetic densify, convex hull, central-meridian
 * normalizing), the linear and area units they report in, and the latitude-longitude text of
 * its point tool (the stand-in's own plain notation, e.g. "30 40 17.0400N 81 27 54.0000W"). Geodetic lengths are Vincenty's
 * inverse on the WGS 84 ellipsoid; areas are taken on the sphere of WGS 84's authalic radius.
 * Web Mercator coordinates are unprojected first; any other coordinates are taken as WGS 84.
 */
package stubs.runtimecore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.Vertex;

@Implements(className = "com.sytenix.internal.jni.CoreGeometryEngine")
public class ShadowCoreGeometryEngine {
  static final double A = 6378137.0, F = 1 / 298.257223563, B = A * (1 - F), AUTHALIC_RADIUS = 6371007.181;

  /** A unit: its CoreLinearUnitId or CoreAreaUnitId code and how many meters (square meters) one is. */
  public static final class Unit {
    final int id;
    final double base;

    Unit(int id, double base) {
      this.id = id;
      this.base = base;
    }
  }

  static double base(long unit) {
    Unit u = NativeObjects.get(unit);
    return u == null ? 1 : u.base;
  }

  /** Longitude and latitude in degrees of a vertex of the shape. */
  static double[] lonLat(Shape shape, Vertex v) {
    int wkid = shape.spatialReference == null ? 0 : shape.spatialReference.wkid;
    if (wkid == ShadowCoreSpatialReference.WEB_MERCATOR || wkid == 102100) {
      return new double[] {Math.toDegrees(v.x / A), Math.toDegrees(Math.atan(Math.sinh(v.y / A)))};
    }
    return new double[] {v.x, v.y};
  }

  /** The geodesic distance in meters between two points given in degrees (Vincenty's inverse). */
  static double distance(double[] p, double[] q) {
    double l = Math.toRadians(q[0] - p[0]);
    double u1 = Math.atan((1 - F) * Math.tan(Math.toRadians(p[1]))), u2 = Math.atan((1 - F) * Math.tan(Math.toRadians(q[1])));
    double sinU1 = Math.sin(u1), cosU1 = Math.cos(u1), sinU2 = Math.sin(u2), cosU2 = Math.cos(u2);
    double lambda = l, sinSigma = 0, cosSigma = 1, sigma = 0, cos2Alpha = 1, cos2SigmaM = 0;
    for (int i = 0; i < 200; i++) {
      double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
      sinSigma = Math.hypot(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda);
      if (sinSigma == 0) {
        return 0;
      }
      cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
      sigma = Math.atan2(sinSigma, cosSigma);
      double sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
      cos2Alpha = 1 - sinAlpha * sinAlpha;
      cos2SigmaM = cos2Alpha == 0 ? 0 : cosSigma - 2 * sinU1 * sinU2 / cos2Alpha;
      double c = F / 16 * cos2Alpha * (4 + F * (4 - 3 * cos2Alpha));
      double next = l + (1 - c) * F * sinAlpha * (sigma + c * sinSigma * (cos2SigmaM + c * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
      boolean done = Math.abs(next - lambda) < 1e-12;
      lambda = next;
      if (done) {
        break;
      }
    }
    double uSq = cos2Alpha * (A * A - B * B) / (B * B);
    double bigA = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
    double bigB = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
    double deltaSigma = bigB * sinSigma * (cos2SigmaM + bigB / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)
        - bigB / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
    return B * bigA * (sigma - deltaSigma);
  }

  /** The geodesic length in meters of the shape's path (a polygon's closing side included). */
  static double length(Shape shape) {
    List<Vertex> v = shape.vertices;
    double sum = 0;
    for (int i = 1; i < v.size(); i++) {
      sum += distance(lonLat(shape, v.get(i - 1)), lonLat(shape, v.get(i)));
    }
    if (shape.type == GeometryObjects.POLYGON && v.size() > 2) {
      sum += distance(lonLat(shape, v.get(v.size() - 1)), lonLat(shape, v.get(0)));
    }
    return sum;
  }

  @Implementation
  protected static double nativeLengthGeodetic(long geometry, long lengthUnit, int curveType) {
    Shape shape = ShadowCoreGeometry.shape(geometry);
    return shape.type == GeometryObjects.POLYLINE || shape.type == GeometryObjects.POLYGON ? length(shape) / base(lengthUnit) : 0;
  }

  /** A polygon's area in square meters on the authalic sphere; 0 for any other geometry. */
  @Implementation
  protected static double nativeAreaGeodetic(long geometry, long unit, int curveType) {
    Shape shape = ShadowCoreGeometry.shape(geometry);
    if (shape.type != GeometryObjects.POLYGON) {
      return 0;
    }
    double sum = 0;
    int n = shape.vertices.size();
    for (int i = 0; i < n; i++) {
      double[] p = lonLat(shape, shape.vertices.get(i)), q = lonLat(shape, shape.vertices.get((i + 1) % n));
      sum += Math.toRadians(q[0] - p[0]) * (2 + Math.sin(Math.toRadians(p[1])) + Math.sin(Math.toRadians(q[1])));
    }
    return Math.abs(sum) * AUTHALIC_RADIUS * AUTHALIC_RADIUS / 2 / base(unit);
  }

  /** Splits every side longer than the maximum (in the unit, geodesic) into equal pieces. */
  @Implementation
  protected static long nativeDensifyGeodetic(long geometry, double maxSegmentLength, long lengthUnit, int curveType) {
    Shape shape = ShadowCoreGeometry.shape(geometry);
    Shape out = new Shape(shape.type, shape.hasZ, shape.hasM, shape.spatialReference);
    double max = maxSegmentLength * base(lengthUnit);
    for (int i = 0; i < shape.vertices.size(); i++) {
      Vertex v = shape.vertices.get(i);
      if (i > 0) {
        Vertex p = shape.vertices.get(i - 1);
        int pieces = (int) Math.ceil(distance(lonLat(shape, p), lonLat(shape, v)) / max);
        for (int k = 1; k < pieces; k++) {
          double t = (double) k / pieces;
          out.vertices.add(new Vertex(p.x + (v.x - p.x) * t, p.y + (v.y - p.y) * t, p.z + (v.z - p.z) * t, p.m + (v.m - p.m) * t));
        }
      }
      out.vertices.add(v);
    }
    return NativeObjects.handleOf(out);
  }

  /** The convex hull: a point for one distinct vertex, a line for collinear ones, else a polygon. */
  @Implementation
  protected static long nativeConvexHull(long geometry) {
    Shape shape = ShadowCoreGeometry.shape(geometry);
    List<Vertex> points = new ArrayList<>(shape.vertices);
    points.sort(Comparator.<Vertex>comparingDouble(v -> v.x).thenComparingDouble(v -> v.y));
    List<Vertex> hull = new ArrayList<>();
    // Andrew's monotone chain: the lower side, then the upper side.
    for (int pass = 0; pass < 2; pass++) {
      int start = hull.size();
      for (int i = 0; i < points.size(); i++) {
        Vertex v = points.get(pass == 0 ? i : points.size() - 1 - i);
        while (hull.size() >= start + 2 && cross(hull.get(hull.size() - 2), hull.get(hull.size() - 1), v) <= 0) {
          hull.remove(hull.size() - 1);
        }
        hull.add(v);
      }
      hull.remove(hull.size() - 1);
    }
    if (hull.isEmpty() && !points.isEmpty()) {
      hull.add(points.get(0));
    }
    int type = hull.size() == 1 ? GeometryObjects.POINT : hull.size() == 2 ? GeometryObjects.POLYLINE : GeometryObjects.POLYGON;
    Shape out = new Shape(type, shape.hasZ, shape.hasM, shape.spatialReference);
    out.vertices.addAll(hull);
    return points.isEmpty() ? 0 : NativeObjects.handleOf(out);
  }

  static double cross(Vertex o, Vertex a, Vertex b) {
    return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
  }

  /** The shapes here keep within one turn of the globe already, so the geometry is returned as it is. */
  @Implementation
  protected static long nativeNormalizeCentralMeridian(long geometry) {
    return NativeObjects.handleOf(ShadowCoreGeometry.shape(geometry));
  }

  static Unit linear(int id) {
    switch (id) {
      case 1025: return new Unit(id, 0.001);
      case 1033: return new Unit(id, 0.01);
      case 9001: return new Unit(id, 1);
      case 9002: return new Unit(id, 0.3048);
      case 9030: return new Unit(id, 1852);
      case 9036: return new Unit(id, 1000);
      case 9093: return new Unit(id, 1609.344);
      case 9096: return new Unit(id, 0.9144);
      case 109008: return new Unit(id, 0.0254);
      default: return new Unit(0, Double.NaN);
    }
  }

  static Unit area(int id) {
    switch (id) {
      case 109401: return new Unit(id, 10000);
      case 109402: return new Unit(id, 4046.8564224);
      case 109404: return new Unit(id, 1);
      case 109405: return new Unit(id, 0.09290304);
      case 109414: return new Unit(id, 1e6);
      case 109439: return new Unit(id, 2589988.110336);
      case 109442: return new Unit(id, 0.83612736);
      case 109450: return new Unit(id, 0.01);
      case 109451: return new Unit(id, 1e-4);
      case 109452: return new Unit(id, 1e-6);
      default: return new Unit(0, Double.NaN);
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreUnit")
  public static class ShadowCoreUnit {
    @Implementation public static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreLinearUnit")
  public static class ShadowCoreLinearUnit {
    @Implementation protected static long nativeCreate(int linearUnitId) { return NativeObjects.handleOf(linear(linearUnitId)); }
    @Implementation protected static int nativeGetLinearUnitId(long handle) { return NativeObjects.<Unit>get(handle).id; }
    @Implementation protected static double nativeToMeters(long handle, double value) { return value * base(handle); }
    @Implementation protected static double nativeFromMeters(long handle, double value) { return value / base(handle); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreAreaUnit")
  public static class ShadowCoreAreaUnit {
    @Implementation protected static long nativeCreate(int areaUnitId) { return NativeObjects.handleOf(area(areaUnitId)); }
    @Implementation protected static int nativeGetAreaUnitId(long handle) { return NativeObjects.<Unit>get(handle).id; }
    @Implementation protected static double nativeToSquareMeters(long handle, double area) { return area * base(handle); }
    @Implementation protected static double nativeFromSquareMeters(long handle, double area) { return area / base(handle); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreCoordinateFormatter")
  public static class ShadowCoreCoordinateFormatter {
    /** Format 0 gives decimal degrees, 1 degrees and decimal minutes, 2 degrees, minutes and seconds. */
    @Implementation
    protected static byte[] nativeToLatitudeLongitude(long point, int format, int decimalPlaces) {
      Shape shape = ShadowCoreGeometry.shape(point);
      double[] lonLat = lonLat(shape, shape.vertices.get(0));
      String text = angle(Math.abs(lonLat[1]), format, decimalPlaces) + (lonLat[1] < 0 ? "S " : "N ")
          + angle(Math.abs(lonLat[0]), format, decimalPlaces) + (lonLat[0] < 0 ? "W" : "E");
      return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    static String angle(double degrees, int format, int decimalPlaces) {
      String last = "%." + decimalPlaces + "f";
      double minutes = (degrees - Math.floor(degrees)) * 60;
      switch (format) {
        case 1: return String.format(java.util.Locale.ROOT, "%d " + last, (int) degrees, minutes);
        case 2: return String.format(java.util.Locale.ROOT, "%d %d " + last, (int) degrees, (int) minutes, (minutes - Math.floor(minutes)) * 60);
        default: return String.format(java.util.Locale.ROOT, last, degrees);
      }
    }
  }
}
