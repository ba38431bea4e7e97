/*
 * Mutable holder for submission flags, an attempt counter and the response.
 */
package com.talderix.gooutdoors.models

class FormSubmissionState {
    var alreadySubmitted: Boolean = false
    var attempt: Int = 0
    var response: Map<String, Any> = emptyMap()
    var submitted: Boolean = false
}
