/*
 * Wraps a provider of ViewModelStoreOwner; every kind value, unknown ones included, just invokes
 * the provider, so kind has no effect on the owner returned.
 */
package app.maps2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerFunction(
    private val provider: () -> ViewModelStoreOwner,
    private val kind: Int
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return when (kind) {
            0 -> (provider as Function0<ViewModelStoreOwner>).invoke()
            1 -> (provider as Function0<ViewModelStoreOwner>).invoke()
            2 -> (provider as Function0<ViewModelStoreOwner>).invoke()
            else -> (provider as Function0<ViewModelStoreOwner>).invoke()
        }
    }
}
