package resolve.java.lazy

import descriptors.TypeParameterDescriptor
import structure.JavaTypeParameter

/**
 * Resolves no Java type parameter, because every call returns null.
 */
class NullTypeParameterResolver : TypeParameterResolver {

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? =
        null

    /**
     * These are two separate instances, and the package fragment provider uses secondary.
     */
    companion object {
        @JvmField
        val primary = NullTypeParameterResolver()

        @JvmField
        val secondary = NullTypeParameterResolver()
    }

}
