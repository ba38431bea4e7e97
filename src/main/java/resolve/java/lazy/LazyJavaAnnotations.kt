package resolve.java.lazy

import annotations.AnnotationDescriptor
import annotations.Annotations
import builtins.StandardNames
import lambdas.LazyAnnotationsFunction
import mapping.JavaAnnotationMapper
import names.FqName
import owners.JavaAnnotationOwner
import resolution.ResolverContext
import storage.LockBasedStorageManager

/**
 * Generate AnnotationDescriptor for annotations defined in Java
 */
class LazyJavaAnnotations(
    private val c: ResolverContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val fromJava: Boolean
) : Annotations {

    /**
     * Memoized per Java annotation, so each descriptor is built at most once for this instance.
     */
    private val lazyAnnotations = (c.components.storageManager as LockBasedStorageManager).createMemoizedFunction(
        LazyAnnotationsFunction(13, this)
    )

    /**
     * Checks explicit annotations only. The mapped annotation that iterator may add does not count
     * here.
     */
    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()

    // explicit annotations resolved lazily, plus the one mapped from Java, without nulls
    override fun iterator(): Iterator<AnnotationDescriptor> =
        (annotationOwner.annotations.asSequence()
            .map {
                // An annotation whose descriptor resolves to null is dropped by filterNotNull.
                lazyAnnotations(
                    it
                )
            }
                + JavaAnnotationMapper.findMappedJavaAnnotation(
            StandardNames.mappedJavaAnnotation, annotationOwner, c
        )
                ).filterNotNull().iterator()

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val explicitAnnotation = annotationOwner
            .findAnnotation(
                fqName
            )
        // If there is no explicit annotation, or it yields no descriptor, the mapped Java
        // annotation lookup is used.
        if (explicitAnnotation != null) {
            val descriptor = lazyAnnotations(explicitAnnotation)
            if (descriptor != null) return descriptor
        }
        return JavaAnnotationMapper.findMappedJavaAnnotation(
            fqName, annotationOwner, c
        )
    }
}
