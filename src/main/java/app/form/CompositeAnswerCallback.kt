/*
 * Forwards the value passed to this one-argument function to the form view model as the answer to
 * a fixed question. The constructor's parameter order picks the path: adapter first handles
 * vehicles, question first handles an address.
 */
package app.form

import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormQuestion

class CompositeAnswerCallback : (Any?) -> Unit {

    /**
     * Set to 0 or 1 by whichever constructor ran. invoke treats any value other than 0 as the
     * address path.
     */
    val type: Int
    val adapter: FormAdapter
    val question: FormQuestion

    constructor(adapter: FormAdapter, question: FormQuestion) {
        type = 0
        this.adapter = adapter
        this.question = question
    }

    constructor(question: FormQuestion, adapter: FormAdapter) {
        type = 1
        this.question = question
        this.adapter = adapter
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // If the value is null, or its JSON list is null, the answer stays unchanged.
                val vehicles = p1 as CustomerWMAVehicles?
                if (vehicles != null) {
                    val vehiclesJson = vehicles.toJSONList()
                    if (vehiclesJson != null) {
                        adapter.viewModel.applyAnswer(
                            question,
                            vehiclesJson
                        )
                    }
                }
            }
            else -> {
                // This is a non-null cast, so a null value throws. Unlike the vehicle path, this
                // path also writes question.answer before applying it.
                val address = p1 as String
                question.answer = address

                adapter.viewModel.applyAnswer(
                    question,
                    address
                )
            }
        }
    }
}
