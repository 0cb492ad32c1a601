package com.tech.pocketbook.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.LayoutLoadingBinding
import io.solvario.basic.core.util.ToastUtil
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * Screen base: the binding comes from the first type argument (its static inflate), the view model
 * from getViewModelClass(). onCreate sets the content, registers with EventBus when useEventBus()
 * is true, shows every viewModel.message as a toast, then runs initView() and initData().
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    val fragmentUtil: FragmentUtil by lazy { FragmentUtil(supportFragmentManager) }

    private var loadingDialog: Dialog? = null

    abstract fun initView()

    abstract fun initData()

    abstract fun getViewModelClass(): Class<VM>

    open fun useEventBus() = false

    /**
     * Marks screens that offer the login themselves when logged out; it does not gate them.
     */
    open fun isNeedLogin() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The concrete screen must name its binding as the first type argument, and that class
        // needs a static inflate(LayoutInflater). Otherwise this throws.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClassOf(javaClass)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Scoped to this activity, so the same instance survives a configuration change such as
        // rotation.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // EventBus throws when the same subscriber registers twice, or when the subscriber has no
        // @Subscribe method.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Null and empty messages are dropped by toastError.
        viewModel.message.observe(this) { toastError(it) }
        // initView runs before initData, so views are set up before any data is loaded into them.
        initView()
        initData()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        disLoading()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showLoading(cancelable: Boolean = true) {
        // Keeps one dialog per screen. A repeat call only updates cancelable and shows it again if
        // hidden.
        loadingDialog?.let {
            it.setCancelable(cancelable)
            if (!it.isShowing) it.show()
            return
        }
        // A finishing activity gets no new dialog window.
        if (isFinishing) return
        loadingDialog = loadingDialog(this, cancelable)
    }

    fun disLoading() {
        loadingDialog?.dismiss()
        // Cleared so the next showLoading builds a new dialog.
        loadingDialog = null
    }

    fun toastError(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtil.showToast(this, message)
    }

    fun toastSuccess(message: String) {
        ToastUtil.showToast(this, message)
    }

    fun getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
}

/**
 * The ViewBinding class given as type argument 0 of the nearest generic superclass of type.
 */
internal fun bindingClassOf(type: Class<*>): Class<*> {
    // Walks up from the runtime class, so a subclass of a concrete screen still finds the binding
    // named higher up. Only argument 0 of each generic superclass is checked.
    var current: Class<*>? = type
    while (current != null) {
        val generic = current.genericSuperclass
        if (generic is ParameterizedType) {
            val argument = generic.actualTypeArguments.firstOrNull()
            if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) return argument
        }
        current = current.superclass
    }
    throw IllegalStateException("${type.name} names no ViewBinding as its first type argument")
}

/**
 * Shows the spinning loading view (layout_loading) in a frameless dialog and returns it.
 */
internal fun loadingDialog(context: Context, cancelable: Boolean): Dialog {
    val loading = LayoutLoadingBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(loading.root)
    dialog.setCancelable(cancelable)
    // Only the back key can close it, and only when cancelable is true.
    dialog.setCanceledOnTouchOutside(false)
    // Transparent so only the spinner shows, not the dialog's default frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    startLoadingAnimation(loading.ivLoading)
    dialog.show()
    return dialog
}

private fun startLoadingAnimation(view: ImageView) {
    // If anim_loading is not an animation-list, the safe cast yields null and the image stays
    // static.
    view.setImageResource(R.drawable.anim_loading)
    (view.drawable as? AnimationDrawable)?.start()
}
