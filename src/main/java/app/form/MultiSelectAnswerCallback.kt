/*
 * Turns the positions chosen in a multi-select list into one answer string and passes it to
 * FormAdapter.setCheckState, along with a flag for whether anything was chosen.
 */
package app.form

import android.util.Log
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.services.DataManager
import kotlin.jvm.functions.Function2
import com.talderix.gooutdoors.MainApplication

class MultiSelectAnswerCallback(
    private val codeTableValues: List<CodeTableValue>,
    private val adapter: FormAdapter,
    private val question: FormQuestion,
    private val binding: VehicleFormBinding,
) : Function2<List<Int?>, String, Unit> {
    override fun invoke(selectedPositions: List<Int?>, unused: String) {

        val codeTableValues = codeTableValues
        val selectedTypes = ArrayList<CodeTableValue>()
        var index = 0
        for (type in codeTableValues) {
            val i = index + 1
            // The element at index i is kept when position i - 1 was chosen, so positions [0, 2]
            // keep the second and fourth values.
            if (selectedPositions.contains(index - 1)) {
                selectedTypes.add(type)
            }
            index = i
        }
        // Values are joined with "|". With no selection the string is empty, which sends false as
        // the last argument below.
        val answer = selectedTypes.joinToString(separator = "|", transform = ModelMapper(0))
        val mLog = "answer = $answer"
        if (MainApplication.hasContext() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.i("FormAdapter", mLog)
        }

        adapter.setCheckState(
            answer,
            question,
            binding,
            answer.length > 0,
        )
    }
}
