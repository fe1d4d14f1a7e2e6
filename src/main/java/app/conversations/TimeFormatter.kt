package app.conversations

import android.content.Context
import java.time.format.DateTimeFormatter

/** The formats of a list row's time: an older year, an earlier day, today. */
class TimeFormatter(val context: Context) {
    val yearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
