/*
 * Turns a provider function into a checked result, chosen by a variant that is fixed at
 * construction. Most variants require a ViewModelStoreOwner, variant 19 requires a file with the
 * preferences extension, and any value outside 0 to 28 requires a list. The provider is called
 * again on every invoke and nothing is cached, so wrapping this in a lazy, as ObleTroMapFragment
 * does, is what makes the lookup happen only once.
 */
package app.obletro.ui

import androidx.lifecycle.ViewModelStoreOwner
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

class ProviderSwitch(
    val provider: () -> Any?,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            // Variants 0 to 18 and 20 to 28 only cast. A result that is null or not a
            // ViewModelStoreOwner makes the cast throw, and the error reaches the caller.
            0 -> return provider() as ViewModelStoreOwner
            1 -> return provider() as ViewModelStoreOwner
            2 -> return provider() as ViewModelStoreOwner
            3 -> return provider() as ViewModelStoreOwner
            4 -> return provider() as ViewModelStoreOwner
            5 -> return provider() as ViewModelStoreOwner
            6 -> return provider() as ViewModelStoreOwner
            7 -> return provider() as ViewModelStoreOwner
            8 -> return provider() as ViewModelStoreOwner
            9 -> return provider() as ViewModelStoreOwner
            10 -> return provider() as ViewModelStoreOwner
            11 -> return provider() as ViewModelStoreOwner
            12 -> return provider() as ViewModelStoreOwner
            13 -> return provider() as ViewModelStoreOwner
            14 -> return provider() as ViewModelStoreOwner
            15 -> return provider() as ViewModelStoreOwner
            16 -> return provider() as ViewModelStoreOwner
            17 -> return provider() as ViewModelStoreOwner
            18 -> return provider() as ViewModelStoreOwner
            19 -> {
                val result = provider()
                val input = result as File
                // The file's extension (text after the last '.') must be the preferences one.
                if (!(input.name.substringAfterLast('.', "") == "preferences_pb")) {
                    // For example, settings.pb fails and throws here, and so does a name with no
                    // dot, because the empty default never matches. settings.preferences_pb
                    // passes, and the File is returned unchanged.
                    throw IllegalStateException("File extension for file: $input does not match required extension for Preferences file: preferences_pb")
                }
                return result
            }
            20 -> return provider() as ViewModelStoreOwner
            21 -> return provider() as ViewModelStoreOwner
            22 -> return provider() as ViewModelStoreOwner
            23 -> return provider() as ViewModelStoreOwner
            24 -> return provider() as ViewModelStoreOwner
            25 -> return provider() as ViewModelStoreOwner
            26 -> return provider() as ViewModelStoreOwner
            27 -> return provider() as ViewModelStoreOwner
            28 -> return provider() as ViewModelStoreOwner
            else -> {
                try {
                    val result = provider()
                    // Negative variants and those above 28 land here. Only an
                    // SSLPeerUnverifiedException becomes an empty list; any other failure,
                    // including a failed cast, propagates.
                    return result as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any>()
                }
            }
        }
    }
}
