/*
 * Mirrors each CorePixelType constant with one singleton PixelType object that keeps its core
 * value, so callers compare pixel types by identity. Factory.convertToPublic takes the
 * core-to-public direction by matching the core value to its object, and the stored corePixelType
 * gives the way back.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CorePixelType

/**
 * Represents the pixel type of raster data.
 */
public sealed class PixelType private constructor(internal val corePixelType: CorePixelType) {

    /**
     * Unknown has its own object mapped from CorePixelType.UNKNOWN, so converting an unknown core
     * value returns this object instead of throwing.
     */
    public object Unknown : PixelType(CorePixelType.UNKNOWN)

    public object UInt1 : PixelType(CorePixelType.UINT1)

    public object UInt2 : PixelType(CorePixelType.UINT2)

    public object UInt4 : PixelType(CorePixelType.UINT4)

    public object UInt8 : PixelType(CorePixelType.UINT8)

    public object Int8 : PixelType(CorePixelType.INT8)

    public object UInt16 : PixelType(CorePixelType.UINT16)

    public object Int16 : PixelType(CorePixelType.INT16)

    public object UInt32 : PixelType(CorePixelType.UINT32)

    public object Int32 : PixelType(CorePixelType.INT32)

    public object Float32 : PixelType(CorePixelType.FLOAT32)

    public object Float64 : PixelType(CorePixelType.FLOAT64)

    internal object Factory {
        /**
         * The when has no else branch, so this compiles only while every CorePixelType constant
         * has a case; a new core constant needs a new object and a branch here.
         */
        fun convertToPublic(corePixelType: CorePixelType): PixelType {
            return when (corePixelType) {
                CorePixelType.UNKNOWN -> Unknown
                CorePixelType.UINT1 -> UInt1
                CorePixelType.UINT2 -> UInt2
                CorePixelType.UINT4 -> UInt4
                CorePixelType.UINT8 -> UInt8
                CorePixelType.INT8 -> Int8
                CorePixelType.UINT16 -> UInt16
                CorePixelType.INT16 -> Int16
                CorePixelType.UINT32 -> UInt32
                CorePixelType.INT32 -> Int32
                CorePixelType.FLOAT32 -> Float32
                CorePixelType.FLOAT64 -> Float64
            }
        }
    }

}
