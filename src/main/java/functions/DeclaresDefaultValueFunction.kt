package functions

import kotlin.jvm.internal.D_2

/**
 * Function reference to the "declaresDefaultValue" check of [Y7.S_2].
 */
class DeclaresDefaultValueFunction(i1: Int) : kotlin.jvm.internal.i(i1), (Y7.S_2) -> Boolean {

    override fun getName(): String {
        return "declaresDefaultValue"
    }

    override fun getOwner(): M7.f_2 {
        return D_2.a.b(Y7.S_2::class.java)
    }

    override fun getSignature(): String {
        // This is a JVM descriptor for a method with no parameters that returns a boolean,
        // matching the Boolean result of invoke.
        return "declaresDefaultValue()Z"
    }

    override operator fun invoke(p1: Y7.S_2): Boolean {
        return app.di.K0()
    }

    companion object {
        /**
         * This is the shared instance, and its argument 1 is passed to the superclass unchanged.
         */
        @JvmField
        val INSTANCE = DeclaresDefaultValueFunction(1)
    }
}
