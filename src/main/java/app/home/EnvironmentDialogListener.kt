/*
 * Dialog click handler for DebugSettingsFragment: mode 0 applies the owner's pending
 * selectedEnvironment, while any other mode falls back to the first configured environment.
 */
package app.home

import android.content.DialogInterface

class EnvironmentDialogListener(val owner: DebugSettingsFragment, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(owner) {
            when (mode) {
                0 -> {
                    selectedEnvironment?.let {
                        applyEnvironment(it)
                    }
                }
                else -> {
                    // Skipped when the default is already active; otherwise the spinner is rebuilt
                    // so it shows the reapplied first entry.
                    if (!dataManager.isDefaultEnvironment()) {
                        config?.generalSettings?.environments?.firstOrNull()?.let {
                            applyEnvironment(it)
                            setupEnvironmentSpinner()
                        }
                    }
                }
            }
        }
    }
}
