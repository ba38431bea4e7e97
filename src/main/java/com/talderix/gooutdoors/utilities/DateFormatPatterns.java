/*
 * Nine date and time pattern strings, from full date-time to date-only and time-only forms, kept
 * in a read-only list.
 */
package com.talderix.gooutdoors.utilities;

import java.util.List;

public abstract class DateFormatPatterns {
    public static final List<String> datePatterns = kotlin.collections.CollectionsKt.listOf(new String[]{"M/d/yyyy h:mm:ss a", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd",
            "yyyyMMdd", "MM/dd/yy' 'HH:mm:ss", "MMM dd, yyyy hh:mm:ss a", "MMM dd, yyyy HH:mm:ss", "HH:mm",
            "MM/dd/yyyy"});
}
