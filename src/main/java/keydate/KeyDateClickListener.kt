package keydate

import android.view.View

/**
 * The residency choice: variant 0 is the "Resident" button (the binding's cancelButton) and any
 * other value the "Non-Resident" button (saveButton); pageOne, the residency, gets true for 0 and
 * false otherwise.
 */
class KeyDateClickListener(
    private val owner: KeyDateSignupFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                owner.viewModel.pageOne.setValue(true)
            }

            else -> {
                owner.viewModel.pageOne.setValue(false)
            }
        }
    }
}
