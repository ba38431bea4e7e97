/*
 * Offers biometric login to a chosen customer: a dialog asks whether to make them the primary
 * user, and on Yes the device is checked for biometric support. When supported, the customer is
 * stored in biometricCustomer and a system biometric prompt is shown, so the caller's
 * AuthenticationCallback can read the customer back through the getter. When unsupported,
 * setPrimaryUserCoroutine is launched on the IO dispatcher and the caller's failure action runs at
 * once, without waiting for it.
 */
package com.talderix.gooutdoors.services

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.util.Pair
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

class BiometricPromptHelper constructor (context: Context): BaseService(context) {
    
    private val mBiometricManager: BiometricManager
    lateinit var dataManager: DataManager
    
    init {
        mBiometricManager = BiometricManager.from(context)
    }
    
    private var biometricCustomer: Customer? = null
    
    private val executor: Executor
    
    init {
        // The main-thread executor makes BiometricPrompt deliver the caller's callback on the UI
        // thread.
        executor = ContextCompat.getMainExecutor(context)
    }
    
    fun getBiometricCustomer(): Customer? {
        return biometricCustomer
    }
    
    fun setBiometricCustomer(biometricCustomer: Customer?) {
        this.biometricCustomer = biometricCustomer
    }
    
    fun isBiometricSupported(): Boolean {
        val message = "device biometric eligible: ${mBiometricManager.canAuthenticate()}"
        // A fresh DataManager is built on each call just to decide whether to log, and only once
        // the application is initialized.
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.d("Biometric", message)
        }
        // Only BIOMETRIC_SUCCESS counts; for example, a device with hardware but no enrolled
        // biometrics returns false, which sends setPrimaryUser down its fallback path.
        return mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }
    
    fun showSetPrimaryUserDialog(cust: Customer, callback: BiometricPrompt.AuthenticationCallback,
                                 fragment: Fragment, doOnFail: () -> Unit, doOnNo: () -> Unit) {
        val message = "Do you want to make " + cust.fullName() + " as the primary user?"
        val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppTheme_AlertDialog)
        // Because the dialog is cancelable, dismissing it by back or outside tap runs neither
        // setPrimaryUser nor doOnNo.
        builder.setMessage(message).setCancelable(true).setTitle("Update Primary User")
            .setPositiveButton("Yes", DialogInterface.OnClickListener {dialog,
                                                                       id -> AppUtils.logAnalyticsEvent("user_set_primary",
                    Pair("yes", "yes"))
                // The analytics event is logged before setPrimaryUser, so it records the Yes tap
                // whatever the device support turns out to be.
                setPrimaryUser(cust, callback, fragment, doOnFail)}
            )
            .setNegativeButton("No") { _, _ -> doOnNo.invoke() }
        val alert = builder.create()
        alert.show()
    }
    
    fun setPrimaryUser(cust: Customer, callback: BiometricPrompt.AuthenticationCallback,
                       fragment: Fragment, doOnFail: () -> Unit) {
        if (isBiometricSupported()) {
            // Set before the prompt opens so the customer is already available when the
            // authentication callback fires.
            biometricCustomer = cust
            displayBiometricDialog(callback,
                "Enable biometrics to quickly log into your Go Outdoors account next time"
                , fragment)
            
            // Logged as soon as the prompt is requested, before the user has authenticated.
            AppUtils.logAnalyticsEvent("user_enabled_biometric",
                Pair("yes", "yes"))
        } else {
            // Fire-and-forget: the coroutine is not tied to any lifecycle, and doOnFail is invoked
            // without awaiting it.
            CoroutineScope(Dispatchers.IO).launch { setPrimaryUserCoroutine(cust) }
            doOnFail.invoke()
        }
    }
    
    fun displayBiometricDialog(callback: BiometricPrompt.AuthenticationCallback, desc: String,
                               fragment: Fragment?) {
        val biometricPromptCompat :BiometricPrompt? =
            if  (fragment != null && fragment.isAdded)
                 BiometricPrompt(
                        fragment,
                executor,
                callback
        )
        else {
                null
            }
        val builder = PromptInfo.Builder()
                .setTitle("Enable fingerprint or facial ID.")
                .setNegativeButtonText("close")
                .setSubtitle(desc).build()
        if (biometricPromptCompat != null) {
            biometricPromptCompat.authenticate(builder)
        }
        // Logged even when no prompt was shown because the fragment was null or detached.
        AppUtils.logAnalyticsEvent("user_biometric_prompted")
    }
    
}
