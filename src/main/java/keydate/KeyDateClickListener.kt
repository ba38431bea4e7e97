package keydate

import android.view.View

/**
 * Variant 0 is wired to the cancel button and any other value to save; pageOne gets true for 0 and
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
