/*
 * Receives an address string as a one-argument function, stores it as the question's answer and
 * passes it to the adapter's view model through applyAnswer.
 */
package app.form

import com.talderix.gooutdoors.models.FormQuestion

class AddressSelectedCallback : Function1<String, Unit> {
    private val question:FormQuestion
    private val adapter:FormAdapter
    private val kind:Int
    constructor(question: FormQuestion, adapter: FormAdapter, kind:Int) {
        this.question = question
        this.adapter = adapter
        this.kind = kind
    }
    override fun invoke(address: String): Unit {
        question.answer = address
        adapter.viewModel.applyAnswer(question, address)
        return Unit
    }
}
