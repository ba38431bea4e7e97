/*
 * Stores the unbound property reference GuidelineInfo::header as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val guidelineInfoHeaderProperty = GuidelineInfo::header
