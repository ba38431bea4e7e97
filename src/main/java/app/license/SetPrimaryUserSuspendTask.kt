/*
 * Passes param to the lookup fragment's dataManager.setPrimaryUser.
 */
package app.license

suspend fun LicenseLookupFragment2.setPrimaryUserSuspendTask(param: Int) {
    dataManager.setPrimaryUser(param)
}
