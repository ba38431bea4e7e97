/*
 * A dialog button handler that reloads the PDF through owner.loadPdf, whatever the mode, dialog or
 * button index passed in.
 */
package app.home

import android.content.DialogInterface
import kotlin.jvm.functions.Function2

class SearchDialogCallback(private val mode: Int, private val owner: PdfViewerFragment) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        if (mode != 0) {
            owner.loadPdf()
        } else {
            owner.loadPdf()
        }
    }
}
