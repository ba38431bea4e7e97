/*
 * Wraps ValueParameterDescriptor.declaresDefaultValue as a Kotlin function reference. Calling the
 * object with a descriptor returns that method's Boolean, while the name, owner class and JVM
 * signature overrides describe the referenced no-argument boolean method for reflection. The
 * shared INSTANCE is built with arity 1, matching the single descriptor argument.
 */
package functions

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/**
 * Function reference to the "declaresDefaultValue" check of [ValueParameterDescriptor].
 */
class DeclaresDefaultValueFunction(i1: Int) : FunctionReference(i1), (ValueParameterDescriptor) -> Any? {

    override val name: String
        get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ValueParameterDescriptor::class.java)
    }

    override fun getSignature(): String {
        return "declaresDefaultValue()Z"
    }

    override operator fun invoke(p1: ValueParameterDescriptor): Boolean {
        return p1.declaresDefaultValue()
    }

    companion object {
        @JvmField
        val INSTANCE = DeclaresDefaultValueFunction(1)
    }
}
