package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreTransformationMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A transformation matrix that uses quaternions and translation operations. A transformation matrix
 * can be used to describe the orientation and position of an object in 3D space. One use of a
 * transformation matrix is to specify the orientation of a graphic. A transformation matrix can be
 * used to describe the orientation of a 3D symbol in 3D space. For example, it can be used to
 * specify the orientation of a [com.sytenix.symbology.ModelSceneSymbol]. The graphic can be positioned
 * in 3D space by defining the quaternions and translation offsets.
 */
public class TransformationMatrix(internal val coreTransformationMatrix: CoreTransformationMatrix) {

    /**
     * Both factory functions pass their core result through Factory and apply !!. A null from the
     * core side therefore throws a NullPointerException instead of returning a null matrix. The
     * quaternion arguments are forwarded as x, y, z, w, followed by the translation as x, y, z.
     * Callers must keep that order, because all seven parameters are Double and a swap still
     * compiles.
     */
    public companion object {

        /**
         * Creates an identity transformation matrix.
         *
         * @return a transformation matrix
         */
        public fun createIdentityMatrix(): TransformationMatrix =
            Factory.convertToPublic(CoreTransformationMatrix.createIdentityMatrix())!!

        /**
         * Creates an orientation matrix from the specified quaternion and translation coordinates.
         *
         * @param quaternionX The x value of the quaternion.
         * @param quaternionY The y value of the quaternion.
         * @param quaternionZ The z value of the quaternion.
         * @param quaternionW The w value of the quaternion.
         * @param translationX The x value of the translation.
         * @param translationY The y value of the translation.
         * @param translationZ The z value of the translation
         */
        public fun createWithQuaternionAndTranslation(
            quaternionX: Double,
            quaternionY: Double,
            quaternionZ: Double,
            quaternionW: Double,
            translationX: Double,
            translationY: Double,
            translationZ: Double
        ): TransformationMatrix =
            Factory.convertToPublic(
                CoreTransformationMatrix.createWithQuaternionAndTranslation(
                    quaternionX,
                    quaternionY,
                    quaternionZ, quaternionW,
                    translationX, translationY, translationZ
                )
            )!!
    }

    /**
     * The w value of the quaternion.
     */
    public val quaternionW: Double
        get() = coreTransformationMatrix.getQuaternionW()

    /**
     * The x value of the quaternion.
     */
    public val quaternionX: Double
        get() = coreTransformationMatrix.getQuaternionX()

    /**
     * The y value of the quaternion.
     */
    public val quaternionY: Double
        get() = coreTransformationMatrix.getQuaternionY()

    /**
     * The z value of the quaternion.
     */
    public val quaternionZ: Double
        get() = coreTransformationMatrix.getQuaternionZ()

    /**
     * The translation x coordinate.
     */
    public val translationX: Double
        get() = coreTransformationMatrix.getTranslationX()

    /**
     * The translation y coordinate.
     */
    public val translationY: Double
        get() = coreTransformationMatrix.getTranslationY()

    /**
     * The translation z coordinate.
     */
    public val translationZ: Double
        get() = coreTransformationMatrix.getTranslationZ()

    /**
     * Subtract the given transformation from the current instance.
     *
     * @return the transformation based on current values minus the given transformation
     */
    public operator fun minus(transformation: TransformationMatrix): TransformationMatrix =
        Factory.convertToPublic(coreTransformationMatrix.subtractTransformation(transformation.coreTransformationMatrix))!!

    /**
     * Add the given transformation to this instance.
     *
     * @return a new transformation based on current values plus the given transformation
     */
    public operator fun plus(transformation: TransformationMatrix): TransformationMatrix =
        Factory.convertToPublic(coreTransformationMatrix.addTransformation(transformation.coreTransformationMatrix))!!

  /**
   * Every matrix built here, including the results of plus and minus, wraps a core object. The
   * seven getters read from that object on each access rather than caching values, so the wrapper
   * never holds a separate copy of the quaternion or translation. plus and minus also apply !! to
   * their wrapped result, so they never return null.
   */
  internal object Factory : WrappingFactory<CoreTransformationMatrix, TransformationMatrix>({TransformationMatrix(it)})
}
