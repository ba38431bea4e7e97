/*
 * Reacts to a click on a text-input dialog. If the field holds any text, it starts a coroutine in
 * the fragment's lifecycleScope that has the fragment's view model resolve that text as an address
 * on the IO dispatcher. It dismisses the dialog in every case, and every index value takes these
 * same steps.
 */
package app.jalvanor

import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputDialogClickListener(
    private val inputEditText: EditText,
    private val root: JalvaNorFragment,
    private val index: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (index) {
            0 -> {
                if (inputEditText.text.length > 0) {
                    root.lifecycleScope.launch(Dispatchers.Default) {
                        withContext(Dispatchers.IO) {
                            // The text is read only when this block runs, which may be after the
                            // dismiss call below has already run.
                            root.viewModel.resolveAddress(inputEditText.text.toString())
                        }
                    }
                }
                di.dismiss()
            }
            else -> {
                if (inputEditText.text.length > 0) {
                    root.lifecycleScope.launch(Dispatchers.Default) {
                        withContext(Dispatchers.IO) {
                            root.viewModel.resolveAddress(inputEditText.text.toString())
                        }
                    }
                }
                di.dismiss()
            }
        }
    }
}
