/*
 * Fragment base for data binding: onCreateView inflates the layout from getLayoutRes into a
 * binding, and initDataBinding attaches a ViewModel scoped to the host activity and binds it under
 * the id from getInitVariableId. Fragments of one activity that ask for the same ViewModel class
 * share an instance. The binding is unbound in onDestroy.
 */
package com.fenvolin.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : LazyLoadFragment() {
    lateinit var mBinding: V
    var mViewModel: VM? = null
    var mViewModelId = 0
    override
    fun lazyLoad() {}

    /**
     * 设置ViewModel的BR id
     */
    abstract fun getInitVariableId(): Int

    /**
     * 创建ViewModel
     */
    open fun <T : ViewModel> createViewModel(
        fragment: Fragment?,
        cls: Class<T>?,
    ): T {
        return ViewModelProvider(
            requireActivity(),  //使用 requireActivity() 此ViewModel就可以在Activity的Fragment中共享，
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(cls!!)
    }

    open fun initViewModel(): VM? {
        return null
    }

    override
    /**
     * Uses mBinding, so it must run after onCreateView has set it; otherwise the lateinit access
     * throws.
     */
    fun initDataBinding() {
        mViewModel = initViewModel()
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

        // Read on each call, so getInitVariableId must return the BR id generated for this
        // layout's ViewModel variable.
        mViewModelId = getInitVariableId()

        //关联viewModel
        mBinding.setVariable(mViewModelId, mViewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.setLifecycleOwner(this)
        mViewModel?.let {
            lifecycle.addObserver(it)
            it.attachView()
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Uses the passed inflater and container, with attachToParent false because the fragment
        // manager attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; mBinding must have been set by onCreateView, or the lateinit
        // access throws.
        mBinding.unbind()
    }
}
