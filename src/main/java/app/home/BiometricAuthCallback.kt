/*
 * Routes each BiometricPrompt outcome (error, failed attempt, success) to handling for one screen,
 * picked by caseNum. The stored fragment is cast with `as` to the type each case expects, so a
 * caseNum paired with the wrong fragment throws ClassCastException. Case 0 is HomePageFragment, 1
 * CustomerViewBottomSheetDialogFragment, 2 LicenseListFragment, 3 LicenseLookupEmailFragment, and
 * 4 or any other number LicenseLookupFragment2. On success, cases 0 to 4 start saving a biometric
 * token off the main thread. On cancellation errors (case 1) or on errors and failed attempts
 * (cases 2 to 4), the customer is made primary user without a token.
 */
package app.home

import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.license.CustomerViewBottomSheetDialogFragment
import app.license.LicenseListFragment
import app.license.LicenseLookupEmailFragment
import app.license.LicenseLookupFragment2
import app.license.primaryUserRefreshCoroutine
import app.license.setPrimaryUserRetryTask
import app.license.setPrimaryUserSuspendTask
import app.license.storeBiometricTokenLookupCoroutine
import app.license.storeBiometricTokenFallbackCoroutine
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// caseNum selects which fragment this callback was created for
class BiometricAuthCallback(private val fragment: Fragment, private val caseNum: Int) : BiometricPrompt.AuthenticationCallback() {
  /**
   * The when has no else, so caseNum 0 or any number above 4 does nothing on error.
   */
  override fun onAuthenticationError(errorCode: Int, errString: CharSequence)
  {
    when(caseNum) {
      1 -> {
        val fragment = fragment as CustomerViewBottomSheetDialogFragment
        fragment.hideLoading()
        // Only the three cancellation codes go on to refresh the primary user; any other error
        // (for example lockout) only hides the loading state.
        if (
          errorCode == BiometricPrompt.ERROR_USER_CANCELED
          || errorCode == BiometricPrompt.ERROR_CANCELED
          || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
        ) {
          // This scope is not the fragment's lifecycleScope, so the refresh is not cancelled if
          // the sheet is dismissed and destroyed first.
          CoroutineScope(Dispatchers.Main).launch {
            fragment.primaryUserRefreshCoroutine()
          }
          // When header is "Biometrics Saved", the refresh still runs but the alert and the
          // Crashlytics user id are skipped.
          if (fragment.header != "Biometrics Saved") {
            fragment.showAlertDialog(
              "Primary User",
              "${fragment.viewModel.customer?.fullName()} has been set as the primary user."
            )
            FirebaseCrashlytics.getInstance().setUserId(fragment.viewModel.customer?.id.toString())
          }
        }
      }
      2 -> {
        val fragment = fragment as LicenseListFragment
        // The refresh starts only when biometricCustomer is set; customer.id!! throws if that
        // customer has no id.
        fragment.biometricCustomer?.let { customer ->
          fragment.lifecycleScope.launch {
            app.license.ListPageRefreshCoroutine(fragment, customer.id!!)
          }
        }

        val lookupInfo = "Setting ${fragment.biometricCustomer?.fullName()} as primary user"

        val act = fragment.activity as MainActivity
        // The dialog is shown at once, without waiting for the refresh coroutine, and it appears
        // even when no refresh was launched.
        act.showErrorDialog("Primary User Set", lookupInfo, false)
      }
      3 -> {
        val fragment = fragment as LicenseLookupEmailFragment
        // The page changes only after the primary user is written: leaving it first would cancel
        // the write with the fragment's scope.
        fragment.lifecycleScope.launch {
          // If no biometric customer is found, the write is skipped but the page still changes.
          fragment.biometricService.getBiometricCustomer()?.let { customer ->
            fragment.dataManager.setPrimaryUser(customer.id!!)
          }
          fragment.navigateAfterLookup()
        }
      }
      4 -> {
        val fragment = fragment as LicenseLookupFragment2
        // The page changes only after the primary user is written: leaving it first would cancel
        // the write with the fragment's scope.
        fragment.lifecycleScope.launch {
          fragment.biometricService.getBiometricCustomer()?.let { customer ->
            fragment.setPrimaryUserSuspendTask(customer.id!!)
          }
          fragment.navigateToProfile()
        }
      }
    }
  }

  /**
   * The androidx prompt calls this for each rejected biometric while it stays open. Cases 0 and 1
   * ignore it; case 2 uses the Alt refresh and case 4 the retry task instead of the ones used on
   * error.
   */
  override fun onAuthenticationFailed()
  {
    when(caseNum) {
      2 -> {
        val fragment = fragment as LicenseListFragment
        fragment.biometricCustomer?.let { customer ->
          fragment.lifecycleScope.launch {
            app.license.ListPageRefreshCoroutineAlt(fragment, customer.id!!)
          }
        }

        val lookupInfo = "Setting ${fragment.biometricCustomer?.fullName()} as primary user"

        val act = fragment.activity as MainActivity
        act.showErrorDialog("Primary User Set", lookupInfo, false)
      }
      3 -> {
        val fragment = fragment as LicenseLookupEmailFragment
        // The page changes only after the primary user is written: leaving it first would cancel
        // the write with the fragment's scope.
        fragment.lifecycleScope.launch {
          fragment.biometricService.getBiometricCustomer()?.let { customer ->
            fragment.dataManager.setPrimaryUser(customer.id!!)
          }
          fragment.navigateAfterLookup()
        }
      }
      4 -> {
        val fragment = fragment as LicenseLookupFragment2
        // The page changes only after the primary user is written: leaving it first would cancel
        // the write with the fragment's scope.
        fragment.lifecycleScope.launch {
          fragment.biometricService.getBiometricCustomer()?.let { customer ->
            fragment.setPrimaryUserRetryTask(customer.id!!)
          }
          fragment.navigateToProfile()
        }
      }
    }
  }

  /**
   * Each branch launches on Dispatchers.IO in the fragment's lifecycleScope, so the token work is
   * cancelled if the fragment is destroyed.
   */
  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
  {
    when(caseNum) {
      0 -> {
        val fragment = fragment as HomePageFragment
        try {
          // The primary user is the first customer whose flag is exactly true. If there is none,
          // nothing is saved and no alert is shown.
          val customer = fragment.dataManager.customers.customerList.firstOrNull { it.isPrimaryUser == true }
          customer?.let { customer ->
            fragment.lifecycleScope.launch(Dispatchers.IO) {
              BiometricTokenSaver(fragment, customer).run()
            }
          }
        } catch (ex: Exception) {
          val message = "${ex.message} on homepage fragment biometrics: "
          // Logcat output depends on the app instance and its logging setting, but Crashlytics
          // records every caught exception.
          if (MainApplication.hasInstance() && DataManager(MainApplication.getInstance()).shouldLogData()) {
            Log.e("Exception caught", message)
          }
          FirebaseCrashlytics.getInstance().recordException(ex)
          (fragment.activity as MainActivity).showAlert("Failed to save biometrics")
        }
      }
      1 -> {
        val fragment = fragment as CustomerViewBottomSheetDialogFragment
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          fragment.storeBiometricTokenFallbackCoroutine()
        }
      }
      2 -> {
        val fragment = fragment as LicenseListFragment
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          app.license.StoreBiometricTokenCoroutine(fragment)
        }
      }
      3 -> {
        val fragment = fragment as LicenseLookupEmailFragment
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          fragment.storeBiometricTokenTask()
        }
      }
      else -> {
        val fragment = fragment as LicenseLookupFragment2
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          fragment.storeBiometricTokenLookupCoroutine()
        }
      }
    }
  }
}
