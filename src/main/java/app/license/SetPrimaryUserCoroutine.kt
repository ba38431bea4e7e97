/*
 * When a biometric customer is set, saves its id with the token as primary user; then shows a
 * confirmation dialog and reselects the primary user.
 */
package app.license

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Token

suspend fun SetPrimaryUserCoroutine(owner: LicenseListFragment,it: Token) {
    if(owner.biometricCustomer != null)
    {
        val k
                : Int = owner.biometricCustomer!!.id!!
        owner.dataManager.setPrimaryUser(k,it)
    }
    (owner.activity as MainActivity).showErrorDialog("Primary User Set","Setting " + owner.biometricCustomer?.getName() + " as primary user",false)
    owner.viewModel.selectPrimaryUser()
}
