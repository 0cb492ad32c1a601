/*
 * Screen for adding a funds account, or editing one passed in through the intent. initData stores
 * the optional account in viewModel.selectedAccount and fills the fields from it. The icon picker
 * keeps viewModel.selectedIcon in step with the shown image. Saving checks the inputs and hands
 * them to viewModel.addAssetsAccount. A non-null result posts RefreshAssetsAccount and closes the
 * screen.
 */
package com.tech.pocketbook.feature.settings

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.AppLifecycle
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityAddAssetsAccountBinding
import com.tech.pocketbook.event.RefreshAssetsAccount
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AssetsAccount
import com.tech.pocketbook.views.AssetsChooseIconsDialog
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.util.SoftInputUtil
import io.solvario.basic.core.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 描述：添加资金账户
 * 包路径 com.tech.pocketbook.feature.settings
 */
class AddAssetsAccountActivity: BaseVMActivity<ActivityAddAssetsAccountBinding, AssetsViewModel>() {

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
        // Default icon shown until an edited account's icon or a picked icon replaces it.
        binding.ivAssets.load("https://static.example/pocketbook/assets/default.png")
        binding.ivAssets.click {// 监听icon点击事件，展示图标库
            showIconsDialog()
        }
        binding.btSave.click {
            addAssetsAccount()
        }

        // Tapping the amount label moves focus to the amount field and opens the keyboard.
        binding.tvAmount.click { // 点击输入框，弹出软键盘
            with(binding.editAssetsAmount) {
                requestFocus()
                SoftInputUtil.showSoftInput(this)
            }
        }
        binding.ivBack.click {
            finish()
        }
    }

    override fun initData() {
        // Null when start() was called without an account, so the screen stays in add mode with
        // its default title and icon.
        val account = intent?.getParcelableExtra<AssetsAccount>(param_account)
        viewModel.selectedAccount = account
        if (account != null) {
            binding.editAssetsName.setText(account.name ?: "")
            // A null amount is shown as "0" rather than left blank.
            binding.editAssetsAmount.setText(account.amount?.toString() ?: "0")
            binding.editAssetsNote.setText(account.note ?: "")
            binding.ivAssets.load(account.iconUrl)
            // A null iconUrl is kept as an empty string.
            viewModel.selectedIcon = account.iconUrl?:""
            binding.tvTitle.text = "编辑资金账户"
        }
    }

    private fun addAssetsAccount() {
        val name = binding.editAssetsName.text.toString()
        val amount = binding.editAssetsAmount.text.toString()
        val note = binding.editAssetsNote.text.toString()
        // Only empty text is rejected here; the amount goes on as raw text and is not parsed in
        // this method.
        if (name.isEmpty()) {
            ToastUtil.showToast(this, "请输入账号名称")
            return
        }
        if (amount.isEmpty()) {
            ToastUtil.showToast(this, "请输入余额")
            return
        }
        showLoading()
        // Loading is hidden whatever the outcome, but only a non-null result refreshes the list
        // and closes; a null result leaves the input on screen.
        viewModel.addAssetsAccount(name, note, amount) {
            disLoading()
            if (it != null) {
                // AssetsAccountActivity.onRefreshAccounts receives this and reloads its list.
                EventBus.getDefault().post(RefreshAssetsAccount());
                finish()
            }
        }
    }

    /**
     * 展示图标库
     */
    private fun showIconsDialog() {
        // The icon list is fetched on each tap, and a null list opens no dialog.
        viewModel.getAssetsIcons {
            if (it != null) {
                AssetsChooseIconsDialog.show(this, it, { url ->
                    if (url != null) {
                        binding.ivAssets.load(url)
                        // Stored with the image so the view model holds the picked URL for the
                        // next save.
                        viewModel.selectedIcon = url
                    }
                })
            }
        }
    }

    override fun getViewModelClass(): Class<AssetsViewModel> {
        return AssetsViewModel::class.java
    }

    companion object {
        const val param_account = "account"

        /**
         * With no account the screen opens in add mode. Nothing starts when there is no latest
         * activity, and a negative request code means no result comes back.
         */
        fun start(account: AssetsAccount? = null){
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, AddAssetsAccountActivity::class.java)
                intent.putExtra(param_account, account)
                it.startActivityForResult(intent, -1)
            }
        }
    }
}
