/*
 * Turns a local date-time into epoch millis in the device's zone.
 */
package datetime

import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
