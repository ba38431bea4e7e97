/*
 * Observes values for a lookup fragment: kind 0 enables the submit button once a non-empty string
 * arrives, and any other kind dismisses the fragment when loading starts.
 */
package app.license

import com.talderix.gooutdoors.services.LoadState

class LicenseInputObserver(private val owner: LicenseLookupFragment, private val kind: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0-> {
                if ((value as String?) != ""&&value != null) {
                    owner.binding.submitButton.isEnabled = true
                }
            } else-> {
            // Only IsLoading dismisses the dialog; other states are ignored.
            if ((value as LoadState?) == LoadState.IsLoading) {
                owner.dismiss()
            }
            }

        }
    }
}
