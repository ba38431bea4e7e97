/*
 * Resolves no Java type parameter, because every call returns null. The shared instances primary
 * and secondary behave identically, and @JvmField exposes them to Java as static fields.
 */
package resolve.java.lazy

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

class NullTypeParameterResolver : TypeParameterResolver {

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? =
        null

    companion object {
        @JvmField
        val primary = NullTypeParameterResolver()

        @JvmField
        val secondary = NullTypeParameterResolver()
    }

}
