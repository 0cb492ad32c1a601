/*
 * Creates a new bookkeeping entry, or edits one passed in through the intent, using an icon grid
 * for each outlay/income tab, an account picker, a note field, a date picker and an on-screen
 * calculator keyboard. The entry's state (icon, type, account, date, note, amount) lives in
 * LedgerViewModel, and AssetsViewModel supplies the asset accounts. The amount reaches the screen
 * through currentAmountObserver, which the activity mirrors into tvAmount. While an operator is
 * pending, keys instead write the second operand into tvAmount directly until "=" hands it back to
 * the view model. Deleting or saving posts RefreshLedgerEvent on EventBus and closes the screen.
 */
package com.tech.pocketbook.feature.ledger

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.AppLifecycle
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityAddLedgerBinding
import com.tech.pocketbook.event.AddLedgerSuccess
import com.tech.pocketbook.event.RefreshLedgerEvent
import com.tech.pocketbook.feature.dialog.deleteDialog
import com.tech.pocketbook.feature.settings.AssetsViewModel
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.Icon
import com.tech.pocketbook.model.LedgerData
import com.tech.pocketbook.views.ChooseDateDialog
import com.tech.pocketbook.views.GridSpacingItemDecoration
import com.tech.pocketbook.views.KeyboardView
import com.tech.pocketbook.views.SelectAssetsAccountDialog
import io.solvario.basic.core.Decimal
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px
import io.solvario.basic.core.ktx.visibles
import io.solvario.basic.core.util.ToastUtil
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddLedgerActivity : BaseVMActivity<ActivityAddLedgerBinding, LedgerViewModel>() {

    /**
     * Used only to load asset accounts; the chosen account itself is kept in
     * viewModel.selectedAccount.
     */
    val assetsViewModel: AssetsViewModel by viewModel()

    // Set by the first key of a second operand; cleared whenever the display shows the stored amount.
    private var secondOperandTyped = false

    /**
     * Grid adapter for the current tab's icons. An item is highlighted when its name equals the
     * selected icon's name, so an edited entry's icon, rebuilt from its url and name, is
     * highlighted without being the same object.
     */
    private val adapter: BaseQuickAdapter<Icon, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Icon, BaseViewHolder>(R.layout.item_ledger_icon) {
            override fun convert(holder: BaseViewHolder, item: Icon) {
                holder.getView<ImageView>(R.id.ivIcon).load(item.url)
                holder.setText(R.id.tvIconName, item.name)
                holder.getView<FrameLayout>(R.id.rootBg).isSelected = viewModel.selectedIcon?.name == item.name
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarView(binding.statusBarView)
                .init()
        binding.rvIcons.adapter = adapter
        binding.rvIcons.layoutManager = GridLayoutManager(this, 5)
        binding.rvIcons.addItemDecoration(GridSpacingItemDecoration(5, MyApp.mContext.dp2px(10f).toInt(), true))
        // A tap stores the icon and rebinds every item, which clears the old highlight as well as
        // drawing the new one.
        adapter.setOnItemClickListener { adapter, _, position ->
            val icon = adapter.getItem(position) as Icon?
            icon?.let {
                viewModel.selectedIcon = it
                adapter.notifyDataSetChanged()
            }
        }
        // The outlay tab starts highlighted; initSelectedLedger switches to income when the edited
        // entry is income.
        binding.tvOutlay.isSelected = true
        initListener()
        handleKeyboard()
    }

    override fun initData() {
        viewModel.selectedLedger = intent?.getParcelableExtra(param_ledger)
        initSelectedLedger()
        viewModel.getIcons {
            it?.let {
                // The icons of the selected tab: outlay for a new entry, the entry's own type in edit mode.
                adapter.setNewInstance((if (viewModel.selectedType == LedgerType.incomeBasic) it.incomeBasic else it.outlayBasic) as MutableList<Icon>)
            }
        }
        // The first account is the default for a new entry only; an edited entry keeps its own.
        if (viewModel.selectedLedger == null) assetsViewModel.getAssetsAccounts {
            it?.let { list ->
                list.firstOrNull()?.let { assetsAccount ->
                    viewModel.selectedAccount = assetsAccount
                    binding.ivSelectedAccountIcon.load(assetsAccount.iconUrl)
                }
            }
        }
        // Any amount pushed through the observer replaces the display, so the next key of a second
        // operand starts a fresh number instead of appending to the stored amount.
        viewModel.currentAmountObserver.observe(this) {
            binding.tvAmount.text = it
            secondOperandTyped = false
            Log.d("jordantest", "55555555555 $it")
        }
    }

    private fun initListener() {
        binding.ivBack.click {
            finish()
        }
        // Each tab swaps the grid to its own icon list if icons are loaded yet; selectedIcon is
        // not changed here.
        binding.tvOutlay.click {
            viewModel.ledgerIcon?.outlayBasic?.let {
                adapter.setNewInstance(it as MutableList<Icon>)
            }
            binding.tvOutlay.isSelected = true
            binding.tvIncome.isSelected = false
            viewModel.selectedType = LedgerType.outlayBasic
        }
        binding.tvIncome.click {
            viewModel.ledgerIcon?.incomeBasic?.let {
                adapter.setNewInstance(it as MutableList<Icon>)
            }
            binding.tvOutlay.isSelected = false
            binding.tvIncome.isSelected = true
            viewModel.selectedType = LedgerType.incomeBasic
        }
        binding.accountLayout.click {
            switchAccount()
        }
        // Only afterTextChanged is used; the view model gets the trimmed note while the field
        // keeps what was typed.
        binding.editNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.note = s?.trim().toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The button is made visible only in initSelectedLedger. The id falls back to 0 when no
        // entry is set, and the screen closes only when the view model reports success.
        binding.btnDeleteLedger.click {
            deleteDialog(confirm = {
                viewModel.deleteLedger(viewModel.selectedLedger?.id ?: 0) {
                    if (it) {
                        EventBus.getDefault().post(RefreshLedgerEvent())
                        finish()
                    }
                }
            })
        }
    }

    /**
     * In edit mode, copies the entry into the view model and the views; for a new entry it does
     * nothing.
     */
    private fun initSelectedLedger() {
        viewModel.selectedLedger?.let {
            // Missing url or name become empty strings; the grid later matches this icon by name.
            viewModel.selectedIcon = Icon(it.iconUrl ?: "", it.name ?: "")
            viewModel.selectedType = if (it.kind == LedgerType.incomeBasic.raw) {
                LedgerType.incomeBasic
            } else {
                LedgerType.outlayBasic
            }
            // performClick runs the tab handler from initListener, which sets the tab highlights,
            // selectedType and, when icons are already loaded, the grid list.
            if (viewModel.selectedType == LedgerType.outlayBasic) {
                binding.tvOutlay.performClick()
            } else {
                binding.tvIncome.performClick()
            }
            viewModel.selectedDate = it.date ?: ""
            // Today is built unpadded in year-month-day order, the same form showDateDialog
            // stores, so an entry dated today shows "今天" (today) instead of its month and day.
            val now = DateTime()
            if ("${now.year}-${now.monthOfYear}-${now.dayOfMonth}" == it.date) {
                binding.btnDate.value = "今天"
            } else {
                binding.btnDate.value = it.rawMonthAndDayDate
            }
            viewModel.note = it.note ?: ""
            binding.editNote.setText(viewModel.note)
            // The observer registered later in initData receives this latest value and fills
            // tvAmount with it.
            viewModel.currentAmountObserver.value = it.amount.toString()
            // The account is found by the entry's assetsId; if none matches, selectedAccount
            // becomes null and the icon is loaded with null.
            assetsViewModel.getAssetsAccounts { list ->
                viewModel.selectedAccount = list?.find { account ->
                    account.id == it.assetsId
                }
                binding.ivSelectedAccountIcon.load(viewModel.selectedAccount?.iconUrl)
            }
            binding.btnDeleteLedger.visibles()
        }
    }

    /**
     * Reloads the accounts each time and preselects the current one; whatever account the dialog
     * returns, null included, replaces the selection.
     */
    private fun switchAccount() {
        assetsViewModel.getAssetsAccounts {
            it?.let {
                SelectAssetsAccountDialog.show(this, it, viewModel.selectedAccount) { account ->
                    viewModel.selectedAccount = account
                    binding.ivSelectedAccountIcon.load(account?.iconUrl)
                }
            }
        }
    }

    /**
     * btnDone shows "=" while an operator is pending and "完成" (done) otherwise, and its handler
     * reads that label to choose between calculating and saving.
     */
    private fun handleKeyboard() {
        handleNumber()
        binding.btnPoint.click {
            // While an operator is pending, the point belongs to the displayed second operand, as
            // the digits do.
            viewModel.lastSelectedType?.let {
                typeSecondOperand(".", "0.")
            } ?: run {
                viewModel.calculateAmount(CalculateType.point)
            }
        }
        // With an operator already pending, another operator key only evaluates the current
        // expression and restores the done label; otherwise it hands the operator to the view
        // model and turns btnDone into "=".
        binding.btnAdd.click {
            viewModel.lastSelectedType?.let {
                calculate()
            } ?: run {
                viewModel.calculateAmount(CalculateType.add)
                binding.btnDone.value = "="
            }
        }
        binding.btnSub.click {
            viewModel.lastSelectedType?.let {
                calculate()
            } ?: run {
                viewModel.calculateAmount(CalculateType.sub)
                binding.btnDone.value = "="
            }
        }
        binding.btnDelete.click {
            viewModel.calculateAmount(CalculateType.delete)
        }
        binding.btnDone.click {
            if ((it as KeyboardView).value.toString() == "=") {
                calculate()
            } else {
                // Clearing the pending operator before saving means later keys no longer treat
                // input as a second operand.
                viewModel.lastSelectedType = null
                saveLedger()
            }
        }
        binding.btnDate.click {
            showDateDialog()
        }
    }

    /**
     * Sends the displayed text, which holds the second operand while an operator is pending, to
     * the view model with the equal operation, then restores the done label.
     */
    private fun calculate() {
        viewModel.calculateAmount(CalculateType.equal, binding.tvAmount.text.toString())
        binding.btnDone.value = "完成"
    }

    /**
     * Each key's own value is its digit; a missing value is sent as an empty string.
     */
    private fun handleNumber() {
        val views = arrayListOf(binding.btn0, binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9)
        for (view in views) {
            view.setOnClickListener {
                val value = view.value ?: ""
                // While an operator is pending, digits edit the displayed second operand directly
                viewModel.lastSelectedType?.let {
                    typeSecondOperand(value)
                } ?: run {
                    viewModel.calculateAmount(CalculateType.number, value)
                }
            }
        }
    }

    /**
     * The point key passes "0." as first. With 12 stored and add pending, pressing "." then "5"
     * shows "0." and then "0.5", and "=" hands "0.5" to calculate.
     */
    private fun typeSecondOperand(value: String, first: String = value) {
        // While the display still shows the stored amount no second operand has been typed yet,
        // so the first key replaces it (with [first]) instead of appending.
        if (!secondOperandTyped) {
            binding.tvAmount.text = first
            secondOperandTyped = true
        } else {
            binding.tvAmount.append(value)
        }
    }

    /**
     * The stored date uses the dialog's year, month and day unpadded; the button shows "今天" for
     * today, or month/day otherwise.
     */
    private fun showDateDialog() {
        ChooseDateDialog.show(this) { year, month, day, isToday ->
            viewModel.selectedDate = "$year-$month-$day"
            if (isToday) {
                binding.btnDate.value = "今天"
            } else {
                binding.btnDate.value = "$month/$day"
            }
        }
    }

    /**
     * Shows a toast and stops if no icon is chosen or the amount is not positive. Otherwise it
     * saves through the view model, then posts the refresh and AddLedgerSuccess events and closes.
     */
    private fun saveLedger() {
        viewModel.selectedIcon ?: run {
            ToastUtil.showToast(this, "请补充记账类型")
            return
        }
        // The comparison is on numbers, so "0.5" passes and "0." fails; a missing value counts
        // as "0".
        if (Decimal.compareTo(viewModel.currentAmountObserver.value ?: "0", "0") <= 0) {
            ToastUtil.showToast(this, "记账金额必须大于0")
            return
        }
        viewModel.addLedger {
            EventBus.getDefault().post(RefreshLedgerEvent())
            EventBus.getDefault().post(AddLedgerSuccess())
            finish()
        }
    }

    override fun getViewModelClass(): Class<LedgerViewModel> {
        return LedgerViewModel::class.java
    }

    companion object {
        const val param_ledger = "ledger"

        /**
         * Starts from the most recent activity that AppLifecycle tracks, and does nothing if there
         * is none; a null ledgerData opens a new entry. With a negative request code, Android
         * returns no result to the caller.
         */
        fun start(ledgerData: LedgerData? = null) {
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, AddLedgerActivity::class.java)
                intent.putExtra(param_ledger, ledgerData)
                it.startActivityForResult(intent, -1)
            }
        }
    }
}
