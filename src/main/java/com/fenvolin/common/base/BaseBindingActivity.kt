/*
 * Builds an activity's root view from a ViewBinding class and attaches a ViewModel, both taken
 * from the generic type arguments the concrete subclass passes. getRootView inflates the binding,
 * takes a ViewModel from initViewModel or creates one scoped to this activity, and adds it as a
 * lifecycle observer before returning the root.
 */
package com.fenvolin.common.base

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mBinding: V
    var mViewModel: VM? = null
    private var mViewModelId = 0

    override
    fun getRootView(): View {
        // Reads type argument 0 from the direct superclass, so the concrete activity must extend
        // this class directly with concrete types; the binding class's static
        // inflate(LayoutInflater) is then called with a null receiver.
        val cls =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        mBinding =
            cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as V
        mViewModel = initViewModel()
        // A subclass can supply its own instance by overriding initViewModel; only a null result
        // leads to the reflective creation below.
        if (mViewModel == null) {
            val modelClass: Class<*>
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<*> //获取当前类上的泛型VM
            } else {
                BaseViewModel::class.java  //如果没有指定泛型参数，则默认使用BaseViewModel
            }
            mViewModel = createViewModel(this, modelClass as Class<BaseViewModel>) as VM
        }
        mViewModel?.let {
            lifecycle.addObserver(it)
            it.attachView()
        }
        return mBinding.root
    }

    open fun initViewModel(): VM? {
        return null
    }

    /**
     * 创建ViewModel
     */
    fun <T : ViewModel> createViewModel(
        activity: FragmentActivity?,
        cls: Class<T>?,
    ): T {
        // ViewModelProvider returns the existing instance for this activity and class when there
        // is one, such as after a rotation.
        return ViewModelProvider(
            activity!!,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application),
        ).get(cls!!)
    }
}
