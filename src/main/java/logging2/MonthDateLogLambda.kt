/*
 * Builds a date from the year, Month and day, formats it through o_2.b with a_2.SHORT and hands
 * the string to event.a.b; a thrown Exception goes to n_2.c with the inputs in K_2.
 */
package logging2

import K2.K_2
import K2.T_2
import N2.a_2
import Y2.l_2
import Y2.n_2
import Y2.o_2
import com.appboy.enums.Month
import java.util.GregorianCalendar

/**
 * Formats the given date and passes the result to [T_2].
 */
internal class MonthDateLogLambda(
    private val year: Int,
    private val month: Month,
    private val day: Int,
) : (T_2) -> Unit {
  override fun invoke(event: T_2) {
    try {
      val monthValue = month.value
      val calendar = o_2.a
      // The calendar is lenient by default, so a day past the month's end rolls into the next
      // month instead of throwing.
      val date = GregorianCalendar(year, monthValue, day)
      date.timeZone = calendar
      val formattedDate = o_2.b(date.time, a_2.SHORT)
      event.a.b(formattedDate)
    } catch (e: Exception) {
      n_2.c(n_2.a, event, l_2.W, e, K_2(year, month, day), 4)
    }
  }
}
