/*
 * Drives a screen for creating, editing, listing and deleting ledger records, and keeps the form
 * state that the UI fills in: date, type, icon, account, note and an amount string built by a
 * small calculator. Each public method launches in viewModelScope, collects a private request flow
 * and hands the single emitted value to a callback. Each request flow wraps an ApiLauncher call,
 * emits the data on Success, and on Failure posts the exception message to message and emits null
 * or false. Icons are cached after the first successful load, and ledger pages are flattened into
 * date-header rows and record rows.
 */
package com.tech.pocketbook.feature.ledger

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.base.BaseViewModel
import com.tech.pocketbook.model.AssetsAccount
import com.tech.pocketbook.model.Icon
import com.tech.pocketbook.model.LedgerData
import com.tech.pocketbook.model.LedgerIcon
import com.tech.pocketbook.model.LedgerIconResponse
import com.tech.pocketbook.model.LedgerItemData
import com.tech.pocketbook.model.LedgerItemHeader
import com.tech.pocketbook.model.LedgerStat
import com.tech.pocketbook.util.DateUtil
import io.solvario.basic.core.Decimal
import io.solvario.basic.core.ktx.launchUI
import io.solvario.network.Failure
import io.solvario.network.Success
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

class LedgerViewModel : BaseViewModel() {

    /**
     * Page number sent with the ledger list request; a fetch that is not a load-more resets it to
     * 1.
     */
    var page = 1

    /**
     * Calculator display string, starting at "0"; calculateAmount rewrites it and addLedgerRequest
     * sends its current value as the amount.
     */
    val currentAmountObserver = MutableLiveData("0")

    /**
     * Icon cache: once non-null, getIcons answers from it without a request, while a failed load
     * stores null so the next call asks again.
     */
    var ledgerIcon: LedgerIcon? = null

    /**
     * Held as year-month-day without zero padding; checkDate reformats it to yyyy-MM-dd before it
     * is sent.
     */
    var selectedDate: String = ""

    var selectedType = LedgerType.outlayBasic

    var selectedIcon: Icon? = null

    var selectedAccount: AssetsAccount? = null

    /**
     * When set, addLedgerRequest updates this record instead of creating a new one.
     */
    var selectedLedger: LedgerData? = null

    var note = ""

    var ledgers: MutableList<LedgerItemData> = mutableListOf()

    /**
     * Pending add or sub operator, kept until an equal press consumes it.
     */
    var lastSelectedType: CalculateType? = null

    init {
        // Joda's monthOfYear is 1-based, so the month matches the calendar number, but
        // single-digit months and days get no leading zero.
        DateTime().run {
            selectedDate = "${year}-${monthOfYear}-${dayOfMonth}"
        }
    }

    fun getIcons(callback: (LedgerIcon?) -> Unit) {
        viewModelScope.launchUI {
            if (ledgerIcon == null) {
                // The response is mapped into a LedgerIcon whose outlay and income lists skip
                // empty names; a null response maps to null.
                getIconsRequest()
                    .map {
                        val icon = LedgerIcon()
                        it?.run {
                            val outlayBasic = outlayBasic.filter { it.isNotEmpty() }
                                .map {
                                    createIcon(it)
                                }
                            val incomeBasic = incomeBasic.filter { it.isNotEmpty() }
                                .map {
                                    createIcon(it)
                                }
                            icon.outlayBasic = outlayBasic
                            icon.incomeBasic = incomeBasic
                            icon
                        } ?: let {
                            null
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        ledgerIcon = it
                        callback(it)
                    }
            } else {
                callback(ledgerIcon)
            }
        }
    }

    /**
     * Works on the display string: from "0", number "5" gives "5", number "3" gives "53", add
     * remembers the operator and leaves "53", and equal with amount "7" gives Decimal.add("53",
     * "7"). The second operand of equal therefore comes from the amount argument, not from the
     * display.
     */
    fun calculateAmount(type: CalculateType, amount: String = "") {
        var result = ""
        var currentAmount = currentAmountObserver.value ?: "0"
        when (type) {
            CalculateType.number -> {
                // A display of exactly "0" is replaced instead of extended, so the first digit
                // never follows a leading zero.
                result = if (currentAmount != "0") {
                    currentAmount + amount
                } else {
                    amount
                }
            }
            CalculateType.point -> {
                result = "$currentAmount."
            }
            CalculateType.delete -> {
                // Delete resets the whole amount, not the last digit.
                result = "0"
            }
            CalculateType.equal -> {
                // Without a pending operator, equal leaves the amount as it is; the operator is
                // cleared once used, so a second equal does not apply it again.
                result = when (lastSelectedType) {
                    CalculateType.add -> {
                        lastSelectedType = null
                        Decimal.add(checkAmount(currentAmount), checkAmount(amount))
                    }
                    CalculateType.sub -> {
                        lastSelectedType = null
                        Decimal.sub(checkAmount(currentAmount), checkAmount(amount))
                    }
                    else -> {
                        currentAmount
                    }
                }
            }
            CalculateType.add, CalculateType.sub -> {
                lastSelectedType = type
                result = currentAmount
            }
        }
        // postValue updates asynchronously, so reading the value right after this call may still
        // return the old string.
        currentAmountObserver.postValue(result)
    }

    fun addLedger(callback: (LedgerData) -> Unit) {
        viewModelScope.launchUI {
            addLedgerRequest().collect {
                // The callback runs only when the request succeeded with non-null data; failures
                // surface through message alone.
                it?.run { callback(this) }
            }
        }
    }

    fun deleteLedger(id: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launchUI {
            deleteLedgerRequest(id).collect {
                callback(it)
            }
        }
    }

    /**
     * The callback receives the grouped rows, an empty list when the response had no data, or null
     * when the request failed.
     */
    fun getLedgers(isLoadMore: Boolean = false, callback: (List<LedgerItemData>?) -> Unit) {
        viewModelScope.launchUI {
            if (isLoadMore) {
                getLedgersRequest().collect {
                    callback(it)
                }
            } else {
                page = 1
                ledgers.clear()
                getLedgersRequest().collect {
                    callback(it)
                }
            }
        }
    }


    fun getLedgerStat(callback: (LedgerStat?) -> Unit) {
        viewModelScope.launchUI {
            getLedgerStatRequest().collect {
                callback(it)
            }
        }
    }

    private fun getLedgerStatRequest(): Flow<LedgerStat?> = flow {
        when (val results = ApiLauncher.launch { apiService.getLedgerStat() }) {
            is Success -> emit(results.data)
            is Failure -> {
                results.exception.message.run { message.postValue(this) }
                emit(null)
            }
        }
    }

    private fun getLedgersRequest(): Flow<List<LedgerItemData>?> = flow {
        when (val results = ApiLauncher.launch { apiService.getLedgers(page) }) {
            is Success -> {
                // Null data becomes an empty list, so callers can tell "no records" apart from a
                // failed request, which gives null.
                results.data?.run {
                    val data = this
                    val items = mutableListOf<LedgerItemData>()
                    var date = ""
                    // A date header precedes each run of ledgers sharing the same date
                    firstOrNull()?.run {
                        date = rawDate
                        items.add(createHeader(this, data))
                    }
                    // Headers are added whenever the date changes, so records must arrive grouped
                    // by date: dates A, A, B give header A, A, A, header B, B, while A, B, A would
                    // give two headers for A.
                    forEach {
                        if (it.rawDate != date) {
                            date = it.rawDate
                            items.add(createHeader(it, data))
                        }
                        items.add(createItem(it))
                    }
                    emit(items)
                } ?: let {
                    emit(ArrayList<LedgerItemData>())
                }
            }
            is Failure -> {
                results.exception.message.run { message.postValue(this) }
                emit(null)
            }
        }
    }

    /**
     * Builds the row that uses 1 as its LedgerItemData argument; createItem uses 2 for record
     * rows.
     */
    private fun createHeader(itemData: LedgerData, list: List<LedgerData>): LedgerItemData {
        val data = LedgerItemData(1)
        val header = LedgerItemHeader()
        header.date = itemData.rawDate
        header.week = DateUtil.getWeek(header.date)
        // Totals cover only the records in this page that share the header's date, summed as
        // decimals. Records missing an amount count as 0.0.
        header.outlayAmount = list.filter { it.rawDate == header.date && it.kind == LedgerType.outlayBasic.raw }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble().toString()
        header.incomeAmount = list.filter { it.rawDate == header.date && it.kind == LedgerType.incomeBasic.raw }.sumOf { (it.amount ?: 0.0).toBigDecimal() }.toDouble().toString()
        data.ledgerItemHeader = header
        return data
    }

    private fun createItem(itemData: LedgerData): LedgerItemData {
        val data = LedgerItemData(2)
        data.ledgerData = itemData
        return data
    }

    private fun getIconsRequest(): Flow<LedgerIconResponse?> =
        flow {
            when (val results = ApiLauncher.launch {
                apiService.getLedgerIcons("https://cdn.example/pocketbook/ledger/ledgers.json")
            }) {
                is Success -> emit(results.data)
                is Failure -> {
                    results.exception.message.run { message.postValue(this) }
                    emit(null)
                }
            }
        }

    private fun addLedgerRequest(): Flow<LedgerData?> = flow {
        when (val results = ApiLauncher.launch {
            // The form state is read at call time; a missing account or icon is sent as an empty
            // string, and any type other than outlay is sent as "0".
            val type = if (selectedType == LedgerType.outlayBasic) "1" else "0"
            val account_id = selectedAccount?.id ?: ""
            val kind_name = selectedIcon?.name ?: ""
            val kind_pic = selectedIcon?.url ?: ""
            val time = checkDate(selectedDate)
            val amount = currentAmountObserver.value ?: "0"
            if (selectedLedger == null) {
                apiService.addLedger(type, account_id, kind_name, kind_pic, time, amount, note)
            } else {
                // A selected ledger without an id is sent as id 0.
                apiService.updateLedger(selectedLedger?.id ?: 0, type, account_id, kind_name, kind_pic, time, amount, note)
            }
        }) {
            is Success -> emit(results.data)
            is Failure -> {
                results.exception.message.run { message.postValue(this) }
                emit(null)
            }
        }
    }

    private fun deleteLedgerRequest(id: Int): Flow<Boolean> = flow {
        // Success emits true whatever the response body holds.
        when (val results = ApiLauncher.launch { apiService.deleteLedger(id) }) {
            is Success -> {
                emit(true)
            }
            is Failure -> {
                results.exception.message.run { message.postValue(this) }
                emit(false)
            }
        }
    }

    /**
     * The icon keeps the raw name for display, while only the URL uses the encoded form.
     */
    private fun createIcon(name: String): Icon {
        val icon = Icon()
        // The name is URL-encoded so that names with spaces or non-ASCII characters still give a
        // valid icon path; a space is %20 there, not the form encoding's "+".
        val encodeName = URLEncoder.encode(name, Charsets.UTF_8.name()).replace("+", "%20")
        icon.name = name
        icon.url = "https://cdn.example/pocketbook/ledger/icons/${encodeName}.png"
        return icon
    }

    private fun checkAmount(value: String): String {
        // A trailing point from the point button is dropped before arithmetic: "12." becomes "12".
        return value.removeSuffix(".")
    }

    private fun checkDate(date: String): String {
        // Parses the stored date with Joda's DateTime(Object) constructor, which throws on a
        // string it cannot parse, and formats the result with zero-padded month and day.
        return DateTime(date).toString("yyyy-MM-dd")
    }
}
