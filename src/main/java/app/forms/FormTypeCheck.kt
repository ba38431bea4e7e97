package app.forms

// mode 0: feral swine transport form check, otherwise: WMA land type filter check
class FormTypeCheck(private val viewModel: FormViewModel, private val mode: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        when (mode) {
            // If both IDs are null the check passes, so a form with no type matches when no
            // transport form ID is set.
            0 -> return viewModel.formInformation.formType?.formID == viewModel.config?.goOutdoorsGameCheckSettings?.feralSwineTransportFormID
            else -> return viewModel.formInformation.hasFilteringByWMALandType && viewModel.config?.goOutdoorsGameCheckSettings?.wmaAdditionalFilter?.forms?.contains(viewModel.formInformation.formType?.formID) ?: false
        }
    }
}
