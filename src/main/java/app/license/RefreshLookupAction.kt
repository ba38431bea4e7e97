/*
 * Navigates the owning lookup fragment to its profile, whatever the kind.
 */
package app.license

class RefreshLookupAction(
    private val owner: LicenseLookupFragment2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        owner.navigateToProfile()
    }
}
