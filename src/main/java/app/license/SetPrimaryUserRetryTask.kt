/*
 * Passes param to the lookup fragment's dataManager.setPrimaryUser.
 */
package app.license

suspend fun LicenseLookupFragment2.setPrimaryUserRetryTask(param: Int) {
    dataManager.setPrimaryUser(param)
}
