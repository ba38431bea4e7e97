/*
 * Handles a dialog confirmation by deleting one regulation's cached folder and updating the view
 * model's list. The folder is externalCacheDir/regulations/ followed by the title with spaces
 * turned into underscores. The loading flag is raised first and cleared on both the lookup-failure
 * path and the delete path.
 */
package app.list

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import java.io.File

class RegulationDeleteListener(
    private val viewModel: HuntingRegulationsViewModel,
    private val index: Int,
    private val context: Context
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.loading.value = true
        val regulationTitle = try {
            // An index outside the list throws here, so the method returns without touching any
            // file. A null list yields null instead.
            viewModel.regulations.value?.get(index)
        } catch (e: Exception) {
            println(e)
            viewModel.loading.value = false
            return
        }
        try {
            // A null title becomes the folder name "null" through the string template.
            val reg = regulationTitle?.title?.replace(" ", "_")
            val body = File(context.externalCacheDir, "regulations/$reg")
            // The folder is deleted only when its canonical path resolves under the regulations
            // folder.
            if (isInsideFolder(File(context.externalCacheDir, "regulations"), body)) {
                body.deleteRecursively()
            }
            viewModel.loading.value = false
            // Success is judged by the folder no longer existing, so a folder that was never there
            // also counts as deleted.
            if (!body.exists()) { //item been deleted sucessfully
                // Only a true selected flag removes the entry. Otherwise the same list is assigned
                // back, which only sets the value again.
                if (viewModel.selected == true) {
                    val curRegs = viewModel.regulations.value?.toMutableList()
                    curRegs?.removeAt(index)
                    viewModel.regulations.value = curRegs
                } else {
                    val curRegs = viewModel.regulations.value
                    viewModel.regulations.value = curRegs
                }
                Toast.makeText(context, "Deleted Successfully", 0).show()
            }
        } catch (e: Exception) {
            println(e)
        }

    }

    /**
     * The appended separator stops a sibling such as regulations_old from matching, and the base
     * folder itself never matches.
     */
    private fun isInsideFolder(base: File, file: File): Boolean =
        file.canonicalPath.startsWith(base.canonicalPath + File.separator)
}
