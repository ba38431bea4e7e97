package com.talderix.gooutdoors.models

/**
 * How form questions are laid out while they are validated; one setting shared by every question.
 */
enum class ValidateQuestionViewType {
    Default;

    companion object {
        var currentValidateQuestionViewType: ValidateQuestionViewType = Default
    }
}
