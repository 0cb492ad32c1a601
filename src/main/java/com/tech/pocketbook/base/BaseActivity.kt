/*
 * Gives activities that need no custom view model the shared BaseViewModel class.
 */
package com.tech.pocketbook.base

import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : BaseVMActivity<VB, BaseViewModel>() {
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
