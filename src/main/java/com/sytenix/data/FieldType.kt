package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldType

/**
 * The following table lists the Types supported for Fields.
 */
public sealed class FieldType(internal val coreFieldType: CoreFieldType) {
    /** A field with an unknown value type. */
    public object Unknown : FieldType(CoreFieldType.UNKNOWN)

    /** Signed 16-bit integer. */
    public object Int16 : FieldType(CoreFieldType.INT16)

    /** Signed 32-bit integer. */
    public object Int32 : FieldType(CoreFieldType.INT32)

    /** Signed 64-bit integer. */
    public object Int64 : FieldType(CoreFieldType.INT64)

    /** A globally unique identifier represented by a String. */
    public object Guid : FieldType(CoreFieldType.GUID)

    /** Signed 32-bit float number. */
    public object Float32 : FieldType(CoreFieldType.FLOAT32)

    /** Signed 64-bit float number. */
    public object Float64 : FieldType(CoreFieldType.FLOAT64)

    /** Date and time with millisecond precision. */
    public object Date : FieldType(CoreFieldType.DATE)

    /** UTF-8 string. */
    public object Text : FieldType(CoreFieldType.TEXT)

    /** Object ID. */
    public object Oid : FieldType(CoreFieldType.OID)

    /**
     * Global ID.
     */
    public object GlobalId : FieldType(CoreFieldType.GLOBALID)

    /**
     * Opaque blob.
     */
    public object Blob : FieldType(CoreFieldType.BLOB)

    /**
     * Feature geometry.
     */
    public object Geometry : FieldType(CoreFieldType.GEOMETRY)

    /**
     * Raster dataset.
     */
    public object Raster : FieldType(CoreFieldType.RASTER)

    /**
     * Xml document.
     */
    public object Xml : FieldType(CoreFieldType.XML)

    /**
     * Maps each native field type back to its public singleton. Because every subtype is an
     * object, the same core value always yields the same instance, so callers can compare results
     * with == or ===.
     */
    internal object Factory {
        fun convertToPublic(coreFieldType: CoreFieldType): FieldType {
            // There is no else branch, so every CoreFieldType constant must be listed. A constant
            // added to CoreFieldType stops this from compiling until it is mapped.
            return when (coreFieldType) {
                CoreFieldType.UNKNOWN -> Unknown
                CoreFieldType.INT16 -> Int16
                CoreFieldType.INT32 -> Int32
                CoreFieldType.INT64 -> Int64
                CoreFieldType.GUID -> Guid
                CoreFieldType.FLOAT32 -> Float32
                CoreFieldType.FLOAT64 -> Float64
                CoreFieldType.DATE -> Date
                CoreFieldType.TEXT -> Text
                CoreFieldType.OID -> Oid
                CoreFieldType.GLOBALID -> GlobalId
                CoreFieldType.BLOB -> Blob
                CoreFieldType.GEOMETRY -> Geometry
                CoreFieldType.RASTER -> Raster
                CoreFieldType.XML -> Xml
            }
        }
    }
}
