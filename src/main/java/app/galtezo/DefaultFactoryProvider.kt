/*
 * Supplies a ViewModelProvider.Factory as a zero-argument function, so it can be passed wherever a
 * factory-producing lambda is expected. On each call it forces the lazy ViewModelStoreOwner and
 * prefers that owner's default factory, falling back to the fragment's own when the owner offers
 * none. The kind value chosen at construction selects a branch, but every branch, including the
 * else for values outside 0 to 20, runs the same lookup, so all kinds return the same factory.
 */
package app.galtezo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner arrives as a Lazy, so building this object resolves nothing; the owner is read only
 * when a factory is requested.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached here, so each call repeats the lookup, though the Lazy hands back the
     * owner it resolved the first time.
     */
    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> {
                // Reading value initializes the Lazy on the first invoke; if its initializer
                // throws, the exception leaves this call as well.
                val owner = ownerLazy.value
                // as? turns an owner without HasDefaultViewModelProviderFactory into null instead
                // of throwing, and ?: then picks the fragment's factory. Example: a Fragment or
                // ComponentActivity owner implements the interface, so its own factory is
                // returned; a bare ViewModelStoreOwner gets the fragment's.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            2 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            3 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            4 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            5 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            6 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            7 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            8 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            9 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            10 -> {
                // With ownerLazy yielding, say, a parent fragment, this returns the parent's
                // default factory, not this fragment's, so ViewModels built with it get the
                // owner's defaults.
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            11 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            12 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            13 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            14 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            15 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            16 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            17 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            18 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            19 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            20 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                // A kind not matched above, such as -1 or 21, lands here and still gets the
                // owner-first lookup, so an out-of-range kind raises no error.
                val owner = ownerLazy.value
                // The fallback reads the fragment's default factory, which an AndroidX Fragment
                // refuses with IllegalStateException while it is detached.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
