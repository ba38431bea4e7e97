package app.jalvanor

import java.util.Calendar
import kotlin.jvm.internal.Ref

suspend fun timeZoneOffset(
    timeZoneHolder: Ref.ObjectRef<String>,
    viewModel: FeedingPageViewModel
) {
    viewModel.getData()

    val currentCalendar = Calendar.getInstance()
    val timeZone = currentCalendar.timeZone
    // Whole hours of the zone offset at time 0, without DST savings
    val offset = (timeZone.getOffset(0L)
            - timeZone.dstSavings) /
            3600000
    // Example: UTC-6 with one hour of DST gives -6 - 1 = -7, stored as "-6".
    timeZoneHolder.element = (offset + timeZone.dstSavings / 3600000).toString()
}
