/*
 * Runs the fragment's post-lookup navigation whenever invoked, whatever its kind.
 */
package app.license

class LicenseLookupRefreshAction(
    private val f: LicenseLookupEmailFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        f.navigateAfterLookup()
    }
}
