package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers as text with a fixed count of decimals, rounded half up. */
object NumberFormatter {

    /** e.g. format(2.45f, 1) gives "2.5", format(12345, 0) gives "12345". */
    @JvmStatic
    fun format(value: Number, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toPlainString()
}
