/*
 * Mirrors the eleven core area unit identifiers as singleton objects and maps each core value back
 * to its object, so the public and core sides stay one-to-one.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnitId

/**
 * Each object keeps its core counterpart, which AreaUnit passes to the core when it builds a unit.
 */
public sealed class AreaUnitId(internal val coreAreaUnitId: CoreAreaUnitId) {

    public object Other : AreaUnitId(CoreAreaUnitId.OTHER)
    public object Acres : AreaUnitId(CoreAreaUnitId.ACRES)
    public object Hectares : AreaUnitId(CoreAreaUnitId.HECTARES)
    public object SquareCentimeters : AreaUnitId(CoreAreaUnitId.SQUARECENTIMETERS)
    public object SquareDecimeters : AreaUnitId(CoreAreaUnitId.SQUAREDECIMETERS)
    public object SquareFeet : AreaUnitId(CoreAreaUnitId.SQUAREFEET)
    public object SquareKilometers : AreaUnitId(CoreAreaUnitId.SQUAREKILOMETERS)
    public object SquareMeters : AreaUnitId(CoreAreaUnitId.SQUAREMETERS)
    public object SquareMillimeters : AreaUnitId(CoreAreaUnitId.SQUAREMILLIMETERS)
    public object SquareMiles : AreaUnitId(CoreAreaUnitId.SQUAREMILES)
    public object SquareYards : AreaUnitId(CoreAreaUnitId.SQUAREYARDS)

    public object Factory {
        /**
         * Every core constant maps to the object of the same name. With no else branch the when
         * stays exhaustive, so adding a core identifier without an object here stops compilation.
         * Because the results are singletons, callers can compare identifiers with ===.
         */
        public fun convertToPublic(coreAreaUnitId: CoreAreaUnitId): AreaUnitId {
            return when (coreAreaUnitId) {
                CoreAreaUnitId.OTHER -> Other
                CoreAreaUnitId.ACRES -> Acres
                CoreAreaUnitId.HECTARES -> Hectares
                CoreAreaUnitId.SQUARECENTIMETERS -> SquareCentimeters
                CoreAreaUnitId.SQUAREDECIMETERS -> SquareDecimeters
                CoreAreaUnitId.SQUAREFEET -> SquareFeet
                CoreAreaUnitId.SQUAREKILOMETERS -> SquareKilometers
                CoreAreaUnitId.SQUAREMETERS -> SquareMeters
                CoreAreaUnitId.SQUAREMILLIMETERS -> SquareMillimeters
                CoreAreaUnitId.SQUAREMILES -> SquareMiles
                CoreAreaUnitId.SQUAREYARDS -> SquareYards
            }
        }
    }
}
