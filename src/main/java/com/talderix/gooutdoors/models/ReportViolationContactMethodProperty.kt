/*
 * Keeps a reference to ReportViolation's contactMethod property, visible only inside this module.
 */
package com.talderix.gooutdoors.models

internal val ReportViolationContactMethodProperty = ReportViolation::contactMethod
