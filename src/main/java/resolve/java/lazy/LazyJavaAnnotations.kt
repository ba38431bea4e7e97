/*
 * Presents a Java element's annotations as Kotlin annotation descriptors, converting each one only
 * when it is first needed. Each JavaAnnotation goes through a memoized mapper from the context's
 * storage manager, so iteration and lookup share results. Annotations that the mapper turns into
 * null are dropped. Besides the explicit annotations, the mapper may supply a deprecated
 * annotation, which iteration, emptiness and lookup all include.
 */
package resolve.java.lazy

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Generate AnnotationDescriptor for annotations defined in Java
 */
class LazyJavaAnnotations(
    private val c: LazyJavaResolverContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val fromJava: Boolean
) : Annotations {

    /**
     * Memoizing with nullable values caches a null result too, so an annotation that maps to
     * nothing is not mapped again.
     */
    private val lazyAnnotations = c.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
        JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, c, fromJava)
    }

    /**
     * Checks the same annotations that iterator yields, including the mapped annotation it may
     * add.
     */
    override fun isEmpty(): Boolean = !iterator().hasNext()

    // explicit annotations resolved lazily, plus the one mapped from Java, without nulls
    override fun iterator(): MutableIterator<AnnotationDescriptor> =
        (annotationOwner.annotations.asSequence()
            .map {
                lazyAnnotations(
                    it
                )
            }
                + JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(
            StandardNames.FqNames.deprecated, annotationOwner, c
        )
                ).filterNotNull().iterator() as MutableIterator<AnnotationDescriptor>

    override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    /**
     * Tries the explicit annotation with this name first. If there is none, or it maps to null,
     * this falls back to the mapper's annotation for the same name, which may also be null.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val explicitAnnotation = annotationOwner
            .findAnnotation(
                fqName
            )
        if (explicitAnnotation != null) {
            val descriptor = lazyAnnotations(explicitAnnotation)
            if (descriptor != null) return descriptor
        }
        return JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(
            fqName, annotationOwner, c
        )
    }
}
