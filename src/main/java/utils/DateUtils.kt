package utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Server times are "yyyy-MM-dd HH:mm:ss"; dates are shown as "yyyy-MM-dd".
 */
object DateUtils {

    /**
     * Null when strDate is null or not in "yyyy-MM-dd HH:mm:ss" form.
     */
    fun strToDateLong(strDate: String?): Date? {
        if (strDate.isNullOrEmpty()) return null
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(strDate, ParsePosition(0))
    }

    /**
     * "" for a null date.
     */
    fun dateToStr(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }
}
