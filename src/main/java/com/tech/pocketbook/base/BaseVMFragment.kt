/*
 * Gives fragments the screen setup that BaseVMActivity gives activities, but tied to the
 * fragment's view. The binding is built in onCreateView, and the view model, EventBus registration
 * and message observer follow in onViewCreated, before initView and initData. onDestroyView
 * dismisses the loading dialog and unregisters, so a fragment whose view is rebuilt registers
 * again. The toast helpers, and showLoading when no dialog exists yet, do nothing when the
 * fragment has no context.
 */
package com.tech.pocketbook.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import io.solvario.basic.core.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Fragment base: the binding comes from the first type argument (its static inflate) in
 * onCreateView, the view model from getViewModelClass(). Once the view exists it registers with
 * EventBus when useEventBus() is true, shows every viewModel.message as a toast, then runs
 * initView() and initData().
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    private var loadingDialog: Dialog? = null

    abstract fun initView()

    abstract fun initData()

    abstract fun getViewModelClass(): Class<VM>

    open fun useEventBus() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
        // reflection with attachToParent false, because the fragment manager attaches the returned
        // root to container itself; bindingClassOf throws if the first type argument is not a
        // ViewBinding.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClassOf(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the same view model survives a rebuilt view, while the
        // observer below is tied to viewLifecycleOwner and ends with each view instead of piling
        // up.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewModel.message.observe(viewLifecycleOwner) { toastError(it) }
        initView()
        initData()
    }

    override fun onDestroyView() {
        disLoading()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun showLoading(cancelable: Boolean = true) {
        loadingDialog?.let {
            it.setCancelable(cancelable)
            if (!it.isShowing) it.show()
            return
        }
        // A detached fragment has no context, so no dialog is made and loadingDialog stays null.
        val context = context ?: return
        loadingDialog = loadingDialog(context, cancelable)
    }

    fun disLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun toastError(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) ToastUtil.showToast(context, message)
    }

    fun toastSuccess(message: String) {
        val context = context ?: return
        ToastUtil.showToast(context, message)
    }
}
