/*
 * Gives fragments that need no custom view model the shared BaseViewModel class.
 */
package com.tech.pocketbook.base

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : BaseVMFragment<VB, BaseViewModel>() {
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
