package com.talderix.gooutdoors.models

/**
 * Outcome of a harvest record submission, as read from the server's answer.
 */
enum class HarvestRecordStatus {
    Success,
    Duplicate,
    ErrorCode1,
    ErrorCode2,
    TagUnavailable,
    ImageError,
    Failed,
    ErrorMessage,
}
