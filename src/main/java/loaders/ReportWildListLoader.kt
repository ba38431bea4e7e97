package loaders

import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel

/**
 * Lazy initializer of a list of the report-violation page, read from the stored config: kind 0
 * the information rows (InformationType), kind 1 the contact methods (ContactMethod).
 */
class ReportWildListLoader<T>(private val viewModel: ReportWildViewModel, private val kind: Int) : () -> List<T>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<T>? {
        val reportViolation = viewModel.config.reportViolation
        return when (kind) {
            0 -> reportViolation?.information?.informationType
            else -> reportViolation?.contactMethod
        } as List<T>?
    }
}
