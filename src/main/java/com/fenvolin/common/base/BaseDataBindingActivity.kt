/*
 * Activity base for data binding: getRootView inflates the layout from getLayoutRes, obtains the
 * ViewModel as the ViewBinding variant does, and binds it into the layout under the variable id
 * from getInitVariableId. The ViewModel is added as a lifecycle observer before the root is
 * returned, and the binding is unbound in onDestroy.
 */
package com.fenvolin.common.base

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mBinding: V
    var mViewModel: VM? = null
    private var mViewModelId = 0

    override
    fun getRootView(): View {
        // With a null parent and attachToParent false, the returned root is not attached to any
        // container yet.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutRes(), null, false)

        mViewModel = initViewModel()
        if (mViewModel == null) {
            var modelClass: Class<*>
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<*> //获取当前类上的泛型VM
            } else {
                BaseViewModel::class.java  //如果没有指定泛型参数，则默认使用BaseViewModel
            }
            mViewModel = createViewModel(this, modelClass as Class<BaseViewModel>) as VM
        }

        // getInitVariableId must return the generated BR id of the layout's ViewModel variable;
        // setVariable returns false and sets nothing if the layout declares no variable with that
        // id.
        mViewModelId = getInitVariableId()

        //关联ViewModel
        mBinding.setVariable(mViewModelId, mViewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.setLifecycleOwner(this)
        mViewModel?.let {
            lifecycle.addObserver(it)
            it.attachView()
        }
        return mBinding.root
    }

    /**
     * 设置ViewModel的BR id
     */
    abstract fun getInitVariableId(): Int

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
        return ViewModelProvider(
            activity!!,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application),
        ).get(cls!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and releases the binding's hold on the views it observes.
        mBinding.unbind()
    }
}
