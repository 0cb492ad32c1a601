package com.tech.pocketbook.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * One ledger entry. kind holds LedgerType.raw; date is "yyyy-MM-dd". The raw* values are date in
 * the unpadded forms that the list groups and the charts key on; an unreadable date gives "".
 */
@Parcelize
data class LedgerData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("kind")
    var kind: Int = 0,
    @SerializedName("amount")
    var amount: Double? = 0.0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("note")
    var note: String? = "",
    @SerializedName("icon_url")
    var iconUrl: String? = "",
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("assets_id")
    var assetsId: String? = ""
) : Parcelable {

    /**
     * "yyyy-M-d", e.g. "2024-3-5"; the same form as ChartData.day in month mode.
     */
    val rawDate: String
        get() = format("yyyy-M-d")

    /**
     * "yyyy-M", e.g. "2024-3"; the same form as ChartData.day in year mode.
     */
    val rawMonthDate: String
        get() = format("yyyy-M")

    /**
     * "M/d", e.g. "3/5"; the label the date key shows.
     */
    val rawMonthAndDayDate: String
        get() = format("M/d")

    private fun format(pattern: String): String {
        val value = date?.trim().orEmpty()
        // A null, empty or blank date gives "" without a parse attempt.
        if (value.isEmpty()) return ""
        return try {
            // The unpadded pattern also reads padded digits, so "2024-03-05" and "2024-3-5" give
            // the same LocalDate.
            LocalDate.parse(value, DateTimeFormat.forPattern("yyyy-M-d")).toString(pattern)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
