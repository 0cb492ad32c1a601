/*
 * Keeps the period that the ledger statistics screen shows, fetches the ledgers for that period
 * and turns them into chart slots, one per day in month mode or one per month in year mode. switch
 * moves currentDate and resets startDate and endDate. getLedgers then runs getLedgersRequest,
 * which reads currentType and startDate to choose the request range and the slot builder. It
 * stores the result in currentData and hands it to the callback. getLedgers relies on startDate
 * already holding a date that DateTime can parse, because the request and both builders parse it.
 */
package com.tech.pocketbook.feature.ledger

import androidx.lifecycle.viewModelScope
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.model.LedgerData
import com.tech.pocketbook.util.DateUtil
import io.solvario.basic.core.ktx.launchUI
import io.solvario.network.Failure
import io.solvario.network.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime

class LedgerStatViewModel : BaseViewModel() {

    /**
     * Chooses between month and year behaviour in switch, getLedgersRequest and
     * createSelectDateData.
     */
    var currentType = StatType.month

    var currentLedgerType = LedgerType.incomeBasic

    var currentDate: DateTime = DateTime.now()

    /**
     * Only switch sets startDate and endDate in this class, both from the month that holds
     * currentDate, even in year mode.
     */
    var startDate = ""

    var endDate = ""

    /**
     * Holds the list most recently emitted by getLedgersRequest.
     */
    var currentData: List<ChartData> = arrayListOf()

    /**
     * Each branch of getLedgersRequest emits exactly one list, so the callback runs once per call.
     */
    fun getLedgers(callback: (List<ChartData>) -> Unit) {
        viewModelScope.launchUI {
            getLedgersRequest().collect {
                currentData = it
                callback(it)
            }
        }
    }

    /**
     * Moves the date one step and recomputes the month bounds without fetching anything; the
     * caller must call getLedgers to refresh. For example, in month mode with currentDate in March
     * 2024 and isPrevious true, currentDate becomes February 2024.
     */
    fun switch(isPrevious: Boolean = false, callback: () -> Unit) {
        currentDate = if (currentType === StatType.month) {
            if (isPrevious) currentDate.minusMonths(1) else currentDate.plusMonths(1)
        } else {
            if (isPrevious) currentDate.minusYears(1) else currentDate.plusYears(1)
        }
        startDate = DateUtil.startDayOfMonth(currentDate)
        endDate = DateUtil.endDayOfMonth(currentDate)

        callback()
    }

    private fun getLedgersRequest(): Flow<List<ChartData>> = flow {
        // Year mode asks for the whole year of startDate; month mode for startDate..endDate.
        val from = if (currentType == StatType.year) DateTime(startDate).withDayOfYear(1).toString("yyyy-MM-dd") else startDate
        // The last day of the year is the maximum day-of-year, so 2024 gives 2024-12-31 whether
        // the year has 365 or 366 days.
        val to = if (currentType == StatType.year) DateTime(startDate).dayOfYear().withMaximumValue().toString("yyyy-MM-dd") else endDate
        when (val response = ApiLauncher.launch { apiService.getLedgers(from, to) }) {
            is Success -> {
                val data = response.data
                // A null body and an empty list both give a full set of zero slots, so the chart
                // still gets a day or month axis.
                if (data == null) {
                    if (currentType == StatType.month) {
                        emit(createMonthData(arrayListOf()))
                    } else {
                        emit(createYearData(arrayListOf()))
                    }
                } else {
                    if (data.isEmpty()) {
                        if (currentType == StatType.month) {
                            emit(createMonthData(arrayListOf()))
                        } else {
                            emit(createYearData(arrayListOf()))
                        }
                    } else {
                        if (currentType == StatType.month) {
                            emit(createMonthData(data))
                        } else {
                            emit(createYearData(data))
                        }
                    }
                }
            }

            is Failure -> {
                // On failure the error text goes to message and an empty list is emitted, which
                // handlePieChartData reports as nothing to draw.
                message.postValue(response.exception.message)
                emit(arrayListOf())
            }
        }
    }

    /**
     * This gives one slot per day of the month in startDate, so a 31-day month gives 31 entries
     * even when no ledger matches; amounts are summed as decimals. Day keys are built without
     * zero padding, for example "2024-3-5". A LedgerData counts toward a day only if its rawDate
     * uses that same form.
     */
    private fun createMonthData(ledgerData: List<LedgerData>): List<ChartData> {
        return arrayListOf<ChartData>().apply {
            val time = DateTime(startDate)
            val minimumValue = time.dayOfMonth().minimumValue
            val maximumValue = time.dayOfMonth().maximumValue
            val firstDate = "${time.year}-${time.monthOfYear}"
            for (i in minimumValue..maximumValue) {
                val data = ChartData()
                val thisDay = "$firstDate-$i"
                data.day = thisDay
                // Summing through BigDecimal keeps decimal amounts exact, for example 0.1 and 0.2
                // give 0.3 rather than 0.30000000000000004. A null amount counts as zero.
                data.totalIncomeAmount = ledgerData.filter {
                    it.kind == LedgerType.incomeBasic.raw && it.rawDate == thisDay
                }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble()

                data.totalOutlayAmount = ledgerData.filter {
                    it.kind == LedgerType.outlayBasic.raw && it.rawDate == thisDay
                }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble()

                add(data)
            }
        }
    }

    /**
     * Gives twelve slots keyed without zero padding, from "2024-1" to "2024-12" for a startDate in
     * 2024. A LedgerData counts toward a month only if its rawMonthDate matches that form exactly.
     * A month with no match still gets a slot with zero amounts.
     */
    private fun createYearData(ledgerData: List<LedgerData>): List<ChartData> {
        return arrayListOf<ChartData>().apply {
            val time = DateTime(startDate)
            val minimumValue = time.monthOfYear().minimumValue
            val maximumValue = time.monthOfYear().maximumValue
            val firstDate = time.year
            for (i in minimumValue..maximumValue) {
                val data = ChartData()
                val thisMonth = "$firstDate-$i"
                data.day = thisMonth
                data.totalIncomeAmount = ledgerData.filter {
                    it.kind == LedgerType.incomeBasic.raw && it.rawMonthDate == thisMonth
                }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble()

                data.totalOutlayAmount = ledgerData.filter {
                    it.kind == LedgerType.outlayBasic.raw && it.rawMonthDate == thisMonth
                }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble()

                add(data)
            }
        }
    }

    /**
     * Month mode offers the first day of each of the twelve months in currentDate's year. Year
     * mode offers eleven dates, from five years before currentDate to five years after. Each of
     * those keeps currentDate's month, day and time.
     */
    fun createSelectDateData(callback: (List<DateTime>) -> Unit) {
        viewModelScope.launchUI {
            when (currentType) {
                StatType.month -> {
                    arrayListOf<DateTime>().apply {
                        for (i in 1..12) {
                            add(DateTime("${currentDate.year}-${i}-1"))
                        }
                        callback(this)
                    }
                }
                StatType.year -> {
                    arrayListOf<DateTime>().apply {
                        add(currentDate.minusYears(5))
                        add(currentDate.minusYears(4))
                        add(currentDate.minusYears(3))
                        add(currentDate.minusYears(2))
                        add(currentDate.minusYears(1))
                        add(currentDate)
                        add(currentDate.plusYears(1))
                        add(currentDate.plusYears(2))
                        add(currentDate.plusYears(3))
                        add(currentDate.plusYears(4))
                        add(currentDate.plusYears(5))
                        callback(this)
                    }
                }
            }
        }
    }

    /**
     * The flag is true when there is nothing to draw: an empty list or every slot zero in both
     * amounts. The callback then gets zeros. Otherwise outlay comes first, then income, each
     * summed as decimals.
     */
    fun handlePieChartData(data: List<ChartData>, callback: (Double, Double, Boolean) -> Unit) {
        viewModelScope.launchUI {
            // all is true on an empty list, so the isEmpty check just makes that case plain.
            if (data.isEmpty() || data.all { it.totalOutlayAmount == 0.0 && it.totalIncomeAmount == 0.0 }) {
                callback(0.0, 0.0, true)
                return@launchUI
            }
            callback(data.sumOf { it.totalOutlayAmount.toBigDecimal() }.toDouble(), data.sumOf { it.totalIncomeAmount.toBigDecimal() }.toDouble(), false)
        }
    }

}
