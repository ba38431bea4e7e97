/*
 * Stores the unbound property reference FormQuestion::restrictFutureDates as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val formQuestionRestrictFutureDatesProperty = FormQuestion::restrictFutureDates
