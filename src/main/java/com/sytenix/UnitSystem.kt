package com.sytenix

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import com.sytenix.internal.jni.CoreUnitSystem
import kotlinx.serialization.Serializable

/**
 * Specifies whether to use metric units or U.S. customary units.
 */
@Serializable(with = UnitSystemSerializer::class)
public sealed class UnitSystem(internal val coreUnitSystem: CoreUnitSystem, override val encoding: String) :
    StringEncodable {

    /** Values are in U.S. customary units like miles and feet. */
    public object Imperial : UnitSystem(CoreUnitSystem.IMPERIAL, "imperial")

    /** Values are in metric units like kilometers and meters. */
    public object Metric : UnitSystem(CoreUnitSystem.METRIC, "metric")

    public companion object : SealedClassStringDecoder<UnitSystem>() {
        override val decoder: Map<String, UnitSystem>
            get() = mapOf(Imperial.encoding to Imperial, Metric.encoding to Metric)
    }

    internal object Factory {
        fun convertToPublic(coreUnitSystem: CoreUnitSystem): UnitSystem {
            return when (coreUnitSystem) {
                CoreUnitSystem.IMPERIAL -> Imperial
                CoreUnitSystem.METRIC -> Metric
            }
        }
    }
}
