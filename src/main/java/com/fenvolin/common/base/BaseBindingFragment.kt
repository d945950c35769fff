/*
 * Fragment counterpart of the ViewBinding base: onCreateView inflates the binding named by type
 * argument 0, and initDataBinding supplies the ViewModel named by type argument 1. ViewModels are
 * scoped to the host activity, so fragments of one activity that ask for the same class share one
 * instance. lazyLoad does nothing unless overridden.
 */
package com.fenvolin.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewBinding, VM : BaseViewModel> : LazyLoadFragment() {
    lateinit var mBinding: V
    var mViewModel: VM? = null
    var mViewModelId = 0
    override
    fun lazyLoad() {}

    /**
     * 创建ViewModel
     */
    open fun <T : ViewModel> createViewModel(
        fragment: Fragment?,
        cls: Class<T>?,
    ): T {
        // requireActivity throws if the fragment is not attached, so this can only be called while
        // it is attached.
        return ViewModelProvider(
            requireActivity(),  //使用 requireActivity() 此ViewModel就可以在Activity的Fragment中共享，
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(cls!!)
    }

    override
    fun initDataBinding() {
        mViewModel = initViewModel()
        // Same fallback as the activity: initViewModel wins, and only when it returns null is the
        // class from type argument 1 created through createViewModel.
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
    }

    open fun initViewModel(): VM? {
        return null
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, since the fragment manager adds the returned root to the container
        // itself; the inflater comes from getLayoutInflater rather than the parameter.
        val cls =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        mBinding = cls.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, getLayoutInflater(), container, false) as V
        return mBinding.root
    }
}
