package app.license

import com.talderix.gooutdoors.services.formatAs
import com.talderix.gooutdoors.services.toRealmInstant
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime
import java.util.TimeZone

/** The date texts of the license rows (dates, purchase date, reservation check-in) come from formatAs. */
class LicenseDateDisplayTest {
    @Test
    fun licenseDatesShowTheLocalCalendarDay() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
        try {
            // The last minute of the local day still shows that day, not the UTC one.
            val expiry = LocalDateTime.of(2026, 3, 31, 23, 59).toRealmInstant()
            assertEquals("03/31/2026", expiry.formatAs("MM/dd/yyyy"))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun reservationTimesUseTwelveHourClockWithMarker() {
        val checkIn = LocalDateTime.of(2026, 7, 4, 15, 5, 9).toRealmInstant()
        assertEquals("Jul 04, 2026 03:05:09 PM", checkIn.formatAs("MMM dd, yyyy hh:mm:ss a"))
    }
}
