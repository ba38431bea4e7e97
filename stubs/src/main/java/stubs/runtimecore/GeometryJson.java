/*
 * Stand-in for the native runtime core: the JSON form of the geometries that GeometryObjects
 * holds (the ArcGIS REST geometry objects: x/y, points, paths, rings, xmin..., with a
 * spatialReference of wkid or wkt). Single-part, as the shapes are: a path or ring holds the
 * shape's vertices as given, and only the first path or ring of a JSON geometry is read.
 */
package stubs.runtimecore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.GeometryObjects.Vertex;

/**
 * Vertices are written and read as held, so a polygon ring comes out closed only when its last
 * vertex repeats its first, while the ArcGIS REST format expects rings to be closed.
 */
public final class GeometryJson {
  private GeometryJson() {
  }

  public static String toJson(Shape shape) {
    JsonObject json = new JsonObject();
    switch (shape.type) {
      case GeometryObjects.POINT: {
        Vertex v = shape.vertices.isEmpty() ? new Vertex(Double.NaN, Double.NaN, Double.NaN, Double.NaN) : shape.vertices.get(0);
        json.add("x", number(v.x));
        json.add("y", number(v.y));
        if (shape.hasZ) json.add("z", number(v.z));
        if (shape.hasM) json.add("m", number(v.m));
        break;
      }
      case GeometryObjects.ENVELOPE: {
        Vertex min = shape.vertices.get(0), max = shape.vertices.get(1);
        json.add("xmin", number(min.x));
        json.add("ymin", number(min.y));
        json.add("xmax", number(max.x));
        json.add("ymax", number(max.y));
        if (shape.hasZ) { json.add("zmin", number(min.z)); json.add("zmax", number(max.z)); }
        if (shape.hasM) { json.add("mmin", number(min.m)); json.add("mmax", number(max.m)); }
        break;
      }
      default: {
        flags(json, shape);
        JsonArray points = vertices(shape);
        if (shape.type == GeometryObjects.MULTIPOINT) {
          json.add("points", points);
        } else {
          JsonArray parts = new JsonArray();
          if (!points.isEmpty()) parts.add(points);
          json.add(shape.type == GeometryObjects.POLYGON ? "rings" : "paths", parts);
        }
      }
    }
    if (shape.spatialReference != null) {
      json.add("spatialReference", spatialReference(shape.spatialReference));
    }
    return json.toString();
  }

  /** The shape that the JSON describes, or null when it is no geometry. */
  public static Shape fromJson(String text, SpatialRef fallback) {
    JsonObject json;
    try {
      JsonElement parsed = JsonParser.parseString(text);
      if (!parsed.isJsonObject()) return null;
      json = parsed.getAsJsonObject();
    } catch (RuntimeException e) {
      return null;
    }
    SpatialRef spatialReference = json.has("spatialReference") && json.get("spatialReference").isJsonObject()
        ? spatialReference(json.getAsJsonObject("spatialReference")) : fallback;
    if (json.has("x")) {
      return GeometryObjects.point(read(json, "x"), read(json, "y"), read(json, "z"), read(json, "m"), spatialReference);
    }
    if (json.has("xmin")) {
      return GeometryObjects.envelope(read(json, "xmin"), read(json, "ymin"), read(json, "xmax"), read(json, "ymax"),
          read(json, "zmin"), read(json, "zmax"), read(json, "mmin"), read(json, "mmax"), spatialReference);
    }
    int type;
    JsonArray points;
    if (json.has("points")) {
      type = GeometryObjects.MULTIPOINT;
      points = json.getAsJsonArray("points");
    } else if (json.has("paths") || json.has("rings")) {
      type = json.has("rings") ? GeometryObjects.POLYGON : GeometryObjects.POLYLINE;
      JsonArray parts = json.getAsJsonArray(json.has("rings") ? "rings" : "paths");
      points = parts.isEmpty() ? new JsonArray() : parts.get(0).getAsJsonArray();
    } else {
      return null;
    }
    boolean hasZ = json.has("hasZ") && json.get("hasZ").getAsBoolean();
    boolean hasM = json.has("hasM") && json.get("hasM").getAsBoolean();
    Shape collection = new Shape(0, hasZ, hasM, spatialReference);
    for (JsonElement element : points) {
      JsonArray p = element.getAsJsonArray();
      double z = hasZ && p.size() > 2 ? value(p.get(2)) : Double.NaN;
      double m = hasM && p.size() > (hasZ ? 3 : 2) ? value(p.get(hasZ ? 3 : 2)) : Double.NaN;
      collection.vertices.add(new Vertex(value(p.get(0)), value(p.get(1)), z, m));
    }
    return GeometryObjects.fromPoints(type, collection);
  }

  private static void flags(JsonObject json, Shape shape) {
    if (shape.hasZ) json.addProperty("hasZ", true);
    if (shape.hasM) json.addProperty("hasM", true);
  }

  private static JsonArray vertices(Shape shape) {
    JsonArray points = new JsonArray();
    for (Vertex v : shape.vertices) {
      JsonArray p = new JsonArray();
      p.add(number(v.x));
      p.add(number(v.y));
      if (shape.hasZ) p.add(number(v.z));
      if (shape.hasM) p.add(number(v.m));
      points.add(p);
    }
    return points;
  }

  private static JsonObject spatialReference(SpatialRef ref) {
    JsonObject json = new JsonObject();
    if (ref.wkid != 0) {
      json.addProperty("wkid", ref.wkid);
      if (ref.verticalWkid != 0) json.addProperty("vcsWkid", ref.verticalWkid);
    } else if (ref.wkText != null) {
      json.addProperty("wkt", ref.wkText);
    }
    return json;
  }

  private static SpatialRef spatialReference(JsonObject json) {
    if (json.has("wkid")) {
      return new SpatialRef(json.get("wkid").getAsInt(), json.has("vcsWkid") ? json.get("vcsWkid").getAsInt() : 0, null);
    }
    return json.has("wkt") ? new SpatialRef(0, 0, json.get("wkt").getAsString()) : null;
  }

  /** NaN (an absent coordinate) is written as null. */
  private static JsonElement number(double value) {
    return Double.isNaN(value) ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value);
  }

  private static double value(JsonElement element) {
    return element == null || element.isJsonNull() ? Double.NaN : element.getAsDouble();
  }

  private static double read(JsonObject json, String name) {
    return value(json.get(name));
  }
}
