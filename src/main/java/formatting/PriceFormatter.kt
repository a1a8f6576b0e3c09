package formatting

import java.text.NumberFormat

/**
 * Formats counts and prices as grouped numbers with at most [maxFractionDigits] decimals, e.g.
 * "12345" as "12,345". A value that is no number is shown as it is, null as "".
 */
class PriceFormatter(private val maxFractionDigits: Int) {
    fun format(value: Any?): String {
        val number = value?.toString()?.toBigDecimalOrNull() ?: return value?.toString() ?: ""
        return NumberFormat.getInstance().apply { maximumFractionDigits = maxFractionDigits }.format(number)
    }
}
