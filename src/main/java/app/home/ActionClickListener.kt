/*
 * Turns taps on debug settings controls into actions chosen by the integer code fixed at
 * construction. Codes 0 and 1 ask the owner fragment for a confirm dialog, and 2 shows a test
 * pages dialog. Codes 3 and 4 start background work in the owner's lifecycle scope, and any other
 * code opens onboarding for the owner's selected name.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(val owner: DebugSettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> owner.showConfirmDialog(DebugSettingsFragment.ConfirmAction.APPLY)
            1 -> owner.showConfirmDialog(DebugSettingsFragment.ConfirmAction.RESET)
            2 -> TestPagesFragment().show(owner.childFragmentManager, "ModulesEnvironmentDialogFragment")
            3 -> {
                (owner.activity as MainActivity).startSecondarySync()
                // Runs on Dispatchers.IO, off the main thread, and is tied to the owner's
                // lifecycle, so it is cancelled when that scope ends.
                owner.lifecycleScope.launch(Dispatchers.IO) { LoadConfigSuspendLambda(owner).invoke() }
            }
            4 -> {
                Toast.makeText(owner.requireContext(), "Onboarding Records Reset", Toast.LENGTH_SHORT).show()
                owner.lifecycleScope.launch { ClearOnboardingSuspendLambda(owner).invoke() }
            }
            else -> {
                // Does nothing when selectedName is null.
                owner.selectedName?.let { (owner.activity as MainActivity).openFragment(OnboardingFragment().apply {
                    arguments = Bundle().apply {
                        putString("id", it)
                        putString("redirectPageName", null)
                    }
                }) }
            }
        }
    }
}
