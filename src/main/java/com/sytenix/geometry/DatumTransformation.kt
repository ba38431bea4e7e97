package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation

/**
 * DatumTransformation is the base class for concrete
 * GeographicTransformation and HorizontalVerticalTransformation.
 * DatumTransformation instances are used when transforming geometries between spatial references.
 */
public sealed class DatumTransformation(internal val coreDatumTransformation: CoreDatumTransformation) {
  /**
   * Compares two datum transformations for equality.
   */
  override fun equals(other: Any?): Boolean {
    // Equality defers to the core objects, so distinct wrappers around equal core transformations
    // compare equal.
    return if (other != null && other is DatumTransformation)
      coreDatumTransformation.equals(other.coreDatumTransformation)
    else
      false
  }

  /**
   * The input spatial reference for the DatumTransformation.
   */
  private var _inputSpatialReference: SpatialReference? = null
  /**
   * Converted once and cached. Later reads assume the core's input spatial reference does not
   * change.
   */
  public val inputSpatialReference: SpatialReference
    get() = _inputSpatialReference ?: SpatialReference.Factory.convertToPublic(
      coreDatumTransformation.inputSpatialReference
    )!!.also { _inputSpatialReference = it }

  /**
   * An inverted DatumTransformation. If this transformation converts
   * coordinates from Spatial Reference A to Spatial Reference B, then the
   * inverse transformation will convert coordinates from Spatial Reference B to Spatial Reference A.
   * 
   * Returns null if the inverse could not be obtained.
   */
  public val inverseOrNull: DatumTransformation?
    get() = runCatching { Factory.convertToPublic(coreDatumTransformation.inverse)!! }.getOrNull()

  /**
   * The name of the datum transformation.
   */
  public val name: String get() = coreDatumTransformation.name

  /**
   * Each read maps the core type to one of the shared singleton objects.
   */
  internal val objectType: DatumTransformationType get() = DatumTransformationType.Factory.convertToPublic(coreDatumTransformation.objectType)

  /**
   * The output spatial reference for the DatumTransformation.
   */
  private var _outputSpatialReference: SpatialReference? = null
  /**
   * Cached like inputSpatialReference after the first read.
   */
  public val outputSpatialReference: SpatialReference
    get() = _outputSpatialReference ?: SpatialReference.Factory.convertToPublic(
          coreDatumTransformation.outputSpatialReference
      )!!.also { _outputSpatialReference = it }

  /**
   * Gets a hash code for the datum transformation.
   */
  override fun hashCode(): Int {
    // Defers to the core like equals, so equal transformations share a hash code.
    return coreDatumTransformation.hash.toInt()
  }

  /**
   * Checks if projection engine files could not be found.
   */
  public val isMissingProjectionEngineFiles: Boolean get() = coreDatumTransformation.isMissingProjectionEngineFiles

  internal object Factory : DatumTransformationFactory()
}
