package com.sytenix.data

import com.sytenix.internal.jni.CoreSpatialRelationship

/**
 * [SpatialRelationship] defines the methods that compare two geometries to determine if they
 * intersect.
 */
public sealed class SpatialRelationship(internal val coreSpatialRelationship: CoreSpatialRelationship) {

    /**
     * Unknown is what convertToPublic returns for CoreSpatialRelationship.UNKNOWN. Like every case
     * here, it is a singleton, so values can be compared by identity.
     */
    public object Unknown : SpatialRelationship(CoreSpatialRelationship.UNKNOWN)

    /**
     * This spatial relationship is defined by the clause in
     * the `spatialRel` parameter of a query. It's the method used to
     * request the query result records.
     */
    public object Relate : SpatialRelationship(CoreSpatialRelationship.RELATE)

    /**
     * The two geometries are equal, meaning the two geometries have the same x and y coordinates.
     * The order of the points in a part, or the order of the parts in the geometry, is not significant.
     * Branch paths whose coordinates are identical and in the same order in both the test geometry and
     * the comparison geometry are considered identical branches, even if they do not have the same orientation.
     * Equality is not affected by differences among z-values, m-values, or spatial reference identifications (srid) values.
     */
    public object Equals : SpatialRelationship(CoreSpatialRelationship.EQUALS)

    /**
     * The two geometries are disjoint, meaning that they don't share any space.
     */
    public object Disjoint : SpatialRelationship(CoreSpatialRelationship.DISJOINT)

    /**
     * The two geometries intersect. This query returns features whose intersection with the query
     * geometry returns any geometry type (point, line, or area) when the intersection point is
     * where the boundaries intersect.
     */
    public object Intersects : SpatialRelationship(CoreSpatialRelationship.INTERSECTS)

    /**
     * The two geometries touch, meaning they have at least one point in common, but their interiors
     * do not intersect.
     */
    public object Touches : SpatialRelationship(CoreSpatialRelationship.TOUCHES)

    /**
     * The intersection of the two geometries is of lower dimension than the maximum dimension of the
     * two given geometries and is not equal to either of the given geometries. The two given geometries
     * are either polylines or polygons.
     */
    public object Crosses : SpatialRelationship(CoreSpatialRelationship.CROSSES)

    /**
     * The test geometry is completely inside the comparison geometry.
     */
    public object Within : SpatialRelationship(CoreSpatialRelationship.WITHIN)

    /**
     * The comparison geometry is completely inside the test geometry.
     */
    public object Contains : SpatialRelationship(CoreSpatialRelationship.CONTAINS)

    /**
     * The two geometries share some, but not all, points in common. The intersection of their interiors
     * has the same dimension as the geometries being compared. The two given geometries are the same
     * type, and the intersection does not equal either of the given geometries.
     */
    public object Overlaps : SpatialRelationship(CoreSpatialRelationship.OVERLAPS)

    /**
     * Only the envelopes of the two geometries intersect.
     */
    public object EnvelopeIntersects : SpatialRelationship(CoreSpatialRelationship.ENVELOPEINTERSECTS)

    /**
     * In SQL queries, if the table is indexed using a spatial index tree (Quadtree),
     * an introductory filter SQL_FID IN (feature_ids) is used.
     */
    public object IndexIntersects : SpatialRelationship(CoreSpatialRelationship.INDEXINTERSECTS)

    /**
     * Converts core values back to the public singletons. It is the inverse of the constructor
     * argument each object passes, so the two mappings must stay in step.
     */
    internal object Factory {
        fun convertToPublic(coreSpatialRelationship: CoreSpatialRelationship): SpatialRelationship {
            // This `when` has no else branch, so as an expression it only compiles while every
            // CoreSpatialRelationship constant has a branch. A new core constant therefore needs a
            // matching object and branch here before this builds. Mapping a constant to the wrong
            // object would silently swap the relationship a query reads back.
            return when (coreSpatialRelationship) {
                CoreSpatialRelationship.UNKNOWN -> Unknown
                CoreSpatialRelationship.RELATE -> Relate
                CoreSpatialRelationship.EQUALS -> Equals
                CoreSpatialRelationship.DISJOINT -> Disjoint
                CoreSpatialRelationship.INTERSECTS -> Intersects
                CoreSpatialRelationship.TOUCHES -> Touches
                CoreSpatialRelationship.CROSSES -> Crosses
                CoreSpatialRelationship.WITHIN -> Within
                CoreSpatialRelationship.CONTAINS -> Contains
                CoreSpatialRelationship.OVERLAPS -> Overlaps
                CoreSpatialRelationship.ENVELOPEINTERSECTS -> EnvelopeIntersects
                CoreSpatialRelationship.INDEXINTERSECTS -> IndexIntersects
            }
        }
    }
}
