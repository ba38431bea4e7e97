/*
 * Hands out one lazily created package fragment per Java package name, cached in a map-based
 * memoized function tied to the components' lock-based storage manager. Every query goes through
 * getOrCreatePackageFragment, whose key carries the name and a creator for the fragment.
 * Collecting and getting fragments both yield that single fragment, and isEmpty answers false for
 * any name.
 */
package resolve.java.lazy

import descriptors.LazyPackageFragmentProvider
import fragments.LazyJavaPackageFragment
import functions.PackageFragmentCreator
import names.FqName
import names.Name
import qualifiers.TypeQualifierResolver
import resolution.ResolverContext
import storage.LockBasedStorageManager
import storage.MapBasedMemoizedFunction
import storage.PackageFragmentKey
import structure.JavaPackage
import utils.addIfNotNull
import java.util.concurrent.ConcurrentHashMap

class LazyJavaPackageFragmentProvider(components: JavaResolverComponents) :
        LazyPackageFragmentProvider {

    /**
     * Uses NullTypeParameterResolver.secondary, so no type parameter resolves through this
     * context; toString reads the module from it.
     */
    private val context = ResolverContext(
            components,
            NullTypeParameterResolver.secondary,
            TypeQualifierResolver()
    )

    // the keys carry the computation of each fragment
    private val packageFragments = MapBasedMemoizedFunction(
            components.storageManager as LockBasedStorageManager,
            ConcurrentHashMap<Any, Any>(3, 1.0f, 2))

    override fun isEmpty(fqName: FqName): Boolean = false

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<LazyJavaPackageFragment>) {
        packageFragments.addIfNotNull(getOrCreatePackageFragment(fqName))
    }


    override fun getPackageFragments(fqName: FqName): List<LazyJavaPackageFragment> =
            listOfNotNull(getOrCreatePackageFragment(fqName))

    fun getOrCreatePackageFragment(fqName: FqName): LazyJavaPackageFragment {
        val jPackage = JavaPackage(fqName)
        // The map holds untyped values, so the result is cast back to LazyJavaPackageFragment.
        return packageFragments(PackageFragmentKey(fqName, PackageFragmentCreator(19, this, jPackage))) as LazyJavaPackageFragment
    }

    /**
     * Returns the fragment's sub-packages as subPackages produces them, or an empty list when that
     * yields null.
     */
    override fun getSubPackagesOf(
            fqName: FqName,
            nameFilter: (Name) -> Boolean
    ): Collection<FqName?> =
            getOrCreatePackageFragment(fqName).subPackages.invoke() ?: emptyList()

    override fun toString(): String = "LazyJavaPackageFragmentProvider of module ${context.components.module}"
}
