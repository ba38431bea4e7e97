package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnimationCurve

/**
 * Specifies an animation curve used in the SlideTransitionStyle.
 */
public sealed class AnimationCurve(internal val coreAnimationCurve: CoreAnimationCurve) {

    /** Animation curve that has constant speed. */
    public object Linear : AnimationCurve(CoreAnimationCurve.LINEAR)

    /** Animation curve that is quadratic at the beginning (t^2). */
    public object EaseInQuad : AnimationCurve(CoreAnimationCurve.EASEINQUAD)

    /** Animation curve has a quadratic breakdown at the end of the curve. */
    public object EaseOutQuad : AnimationCurve(CoreAnimationCurve.EASEOUTQUAD)

    /** Animation curve which is quadratic in both, the start and end. */
    public object EaseInOutQuad : AnimationCurve(CoreAnimationCurve.EASEINOUTQUAD)

    /** Animation curve which has a cubic increase at the beginning (t^3). */
    public object EaseInCubic : AnimationCurve(CoreAnimationCurve.EASEINCUBIC)

    /** Animation curve which has a cubic breakdown at the end of the curve. */
    public object EaseOutCubic : AnimationCurve(CoreAnimationCurve.EASEOUTCUBIC)

    /** Animation curve that is cubic at the beginning and the end. */
    public object EaseInOutCubic : AnimationCurve(CoreAnimationCurve.EASEINOUTCUBIC)

    /** Animation curve that has a quartic increase at the beginning (t^4). */
    public object EaseInQuart : AnimationCurve(CoreAnimationCurve.EASEINQUART)

    /** Animation curve which has a fourth order polynomial breakdown at the end of the curve. */
    public object EaseOutQuart : AnimationCurve(CoreAnimationCurve.EASEOUTQUART)

    /** Animation curve that is of fourth order at the beginning and the end. */
    public object EaseInOutQuart : AnimationCurve(CoreAnimationCurve.EASEINOUTQUART)

    /** Animation curve that has a quintic increase at the beginning (t^5). */
    public object EaseInQuint : AnimationCurve(CoreAnimationCurve.EASEINQUINT)

    /** Animation curve which has a fifth order polynomial breakdown at the end of the curve. */
    public object EaseOutQuint : AnimationCurve(CoreAnimationCurve.EASEOUTQUINT)

    /** Animation curve that is of fifth order at the beginning and the end. */
    public object EaseInOutQuint : AnimationCurve(CoreAnimationCurve.EASEINOUTQUINT)

    /** Animation curve which has a sinusoidal increase at the beginning. */
    public object EaseInSine : AnimationCurve(CoreAnimationCurve.EASEINSINE)

    /** Animation curve which has a sinusoidal breakdown at the end of the curve. */
    public object EaseOutSine : AnimationCurve(CoreAnimationCurve.EASEOUTSINE)

    /** Animation curve that is sinusoidal at the beginning and the end. */
    public object EaseInOutSine : AnimationCurve(CoreAnimationCurve.EASEINOUTSINE)

    /** Animation curve where the change rate grows exponentially at the beginning. */
    public object EaseInExpo : AnimationCurve(CoreAnimationCurve.EASEINEXPO)

    /** Animation curve where the change rate slows down exponentially at the end of the curve. */
    public object EaseOutExpo : AnimationCurve(CoreAnimationCurve.EASEOUTEXPO)

    /** Animation curve that is exponential at the beginning and the end. */
    public object EaseInOutExpo : AnimationCurve(CoreAnimationCurve.EASEINOUTEXPO)

    /** Animation curve which has a circular increase in the rate at the beginning of the curve. */
    public object EaseInCirc : AnimationCurve(CoreAnimationCurve.EASEINCIRC)

    /** Animation curve which has a circular breakdown near the end of the curve. */
    public object EaseOutCirc : AnimationCurve(CoreAnimationCurve.EASEOUTCIRC)

    /** Animation curve which has a circular increase and breakdown at the beginning and the end. */
    public object EaseInOutCirc : AnimationCurve(CoreAnimationCurve.EASEINOUTCIRC)

    /** Converts core animation curves to [AnimationCurve] instances. */
    internal object Factory {
        // This is an exhaustive when expression with no else branch. A core curve with no branch
        // here stops the build rather than failing at run time. Each branch returns a singleton
        // object, so the results compare by identity.
        fun convertToPublic(
            coreAnimationCurve: CoreAnimationCurve
        ): AnimationCurve = when (coreAnimationCurve) {
            // Each core value maps to the object of the same name. Branch order plays no part in
            // matching, since every value is listed once.
            CoreAnimationCurve.LINEAR -> Linear
            CoreAnimationCurve.EASEINQUAD -> EaseInQuad
            CoreAnimationCurve.EASEOUTQUAD -> EaseOutQuad
            CoreAnimationCurve.EASEINOUTQUAD -> EaseInOutQuad
            CoreAnimationCurve.EASEINCUBIC -> EaseInCubic
            CoreAnimationCurve.EASEOUTCUBIC -> EaseOutCubic
            CoreAnimationCurve.EASEINOUTCUBIC -> EaseInOutCubic
            CoreAnimationCurve.EASEINQUART -> EaseInQuart
            CoreAnimationCurve.EASEOUTQUART -> EaseOutQuart
            CoreAnimationCurve.EASEINOUTQUART -> EaseInOutQuart
            CoreAnimationCurve.EASEINQUINT -> EaseInQuint
            CoreAnimationCurve.EASEOUTQUINT -> EaseOutQuint
            CoreAnimationCurve.EASEINOUTQUINT -> EaseInOutQuint
            CoreAnimationCurve.EASEINSINE -> EaseInSine
            CoreAnimationCurve.EASEOUTSINE -> EaseOutSine
            CoreAnimationCurve.EASEINOUTSINE -> EaseInOutSine
            CoreAnimationCurve.EASEINEXPO -> EaseInExpo
            CoreAnimationCurve.EASEOUTEXPO -> EaseOutExpo
            CoreAnimationCurve.EASEINOUTEXPO -> EaseInOutExpo
            CoreAnimationCurve.EASEINCIRC -> EaseInCirc
            CoreAnimationCurve.EASEOUTCIRC -> EaseOutCirc
            CoreAnimationCurve.EASEINOUTCIRC -> EaseInOutCirc
        }
    }
}
