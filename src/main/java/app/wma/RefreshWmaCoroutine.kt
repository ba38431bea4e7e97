/*
 * Suspend wrapper that delegates straight to the fragment's refreshWmaInfo.
 */
package app.wma

suspend fun GroupWMACheckInFragment.refreshWma() {
    refreshWmaInfo()
}
