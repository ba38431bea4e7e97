/*
 * Stand-in for the native runtime core: the plain objects behind geometry handles. A geometry
 * holds its type, its points (x, y, z, m) and its spatial reference; an envelope holds its two
 * corners as its points.
 */
package stubs.runtimecore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GeometryObjects {
  // CoreGeometryType codes
  public static final int POINT = 1, ENVELOPE = 2, POLYLINE = 3, POLYGON = 4, MULTIPOINT = 5;

  private GeometryObjects() {
  }

  public static final class SpatialRef {
    public final int wkid;
    public final int verticalWkid;
    public final String wkText;

    public SpatialRef(int wkid, int verticalWkid, String wkText) {
      this.wkid = wkid;
      this.verticalWkid = verticalWkid;
      this.wkText = wkText;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof SpatialRef && ((SpatialRef) other).wkid == wkid
          && ((SpatialRef) other).verticalWkid == verticalWkid && Objects.equals(((SpatialRef) other).wkText, wkText);
    }

    @Override
    public int hashCode() {
      return Objects.hash(wkid, verticalWkid, wkText);
    }
  }

  /** One vertex: x, y, z, m (NaN where absent). */
  public static final class Vertex {
    public final double x, y, z, m;

    public Vertex(double x, double y, double z, double m) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.m = m;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Vertex && Double.compare(((Vertex) other).x, x) == 0 && Double.compare(((Vertex) other).y, y) == 0
          && Double.compare(((Vertex) other).z, z) == 0 && Double.compare(((Vertex) other).m, m) == 0;
    }

    @Override
    public int hashCode() {
      return Objects.hash(x, y, z, m);
    }
  }

  /** A geometry, or (with type 0) a point collection. */
  public static final class Shape {
    public final int type;
    public final List<Vertex> vertices = new ArrayList<>();
    public final boolean hasZ;
    public final boolean hasM;
    public final SpatialRef spatialReference;

    public Shape(int type, boolean hasZ, boolean hasM, SpatialRef spatialReference) {
      this.type = type;
      this.hasZ = hasZ;
      this.hasM = hasM;
      this.spatialReference = spatialReference;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Shape && ((Shape) other).type == type && ((Shape) other).vertices.equals(vertices)
          && Objects.equals(((Shape) other).spatialReference, spatialReference);
    }

    @Override
    public int hashCode() {
      return Objects.hash(type, vertices, spatialReference);
    }
  }

  public static Shape point(double x, double y, double z, double m, long spatialReference) {
    return point(x, y, z, m, NativeObjects.<SpatialRef>get(spatialReference));
  }

  public static Shape point(double x, double y, double z, double m, SpatialRef spatialReference) {
    Shape shape = new Shape(POINT, !Double.isNaN(z), !Double.isNaN(m), spatialReference);
    shape.vertices.add(new Vertex(x, y, z, m));
    return shape;
  }

  /** An envelope from its corners (min and max of each coordinate). */
  public static Shape envelope(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax,
      double mMin, double mMax, SpatialRef spatialReference) {
    Shape shape = new Shape(ENVELOPE, !Double.isNaN(zMin), !Double.isNaN(mMin), spatialReference);
    shape.vertices.add(new Vertex(Math.min(xMin, xMax), Math.min(yMin, yMax), Math.min(zMin, zMax), Math.min(mMin, mMax)));
    shape.vertices.add(new Vertex(Math.max(xMin, xMax), Math.max(yMin, yMax), Math.max(zMin, zMax), Math.max(mMin, mMax)));
    return shape;
  }

  /** The extent of a shape's vertices; null for an empty shape. */
  public static Shape extent(Shape shape) {
    if (shape.vertices.isEmpty()) {
      return null;
    }
    double xMin = Double.POSITIVE_INFINITY, yMin = Double.POSITIVE_INFINITY, zMin = Double.POSITIVE_INFINITY, mMin = Double.POSITIVE_INFINITY;
    double xMax = Double.NEGATIVE_INFINITY, yMax = Double.NEGATIVE_INFINITY, zMax = Double.NEGATIVE_INFINITY, mMax = Double.NEGATIVE_INFINITY;
    for (Vertex v : shape.vertices) {
      xMin = Math.min(xMin, v.x); xMax = Math.max(xMax, v.x);
      yMin = Math.min(yMin, v.y); yMax = Math.max(yMax, v.y);
      zMin = Math.min(zMin, v.z); zMax = Math.max(zMax, v.z);
      mMin = Math.min(mMin, v.m); mMax = Math.max(mMax, v.m);
    }
    return envelope(xMin, yMin, xMax, yMax, shape.hasZ ? zMin : Double.NaN, shape.hasZ ? zMax : Double.NaN,
        shape.hasM ? mMin : Double.NaN, shape.hasM ? mMax : Double.NaN, shape.spatialReference);
  }

  /** A copy of a point collection as a geometry of the given type. */
  public static Shape fromPoints(int type, Shape points) {
    boolean hasZ = false, hasM = false;
    for (Vertex v : points.vertices) {
      hasZ |= !Double.isNaN(v.z);
      hasM |= !Double.isNaN(v.m);
    }
    Shape shape = new Shape(type, hasZ, hasM, points.spatialReference);
    shape.vertices.addAll(points.vertices);
    return shape;
  }
}
