/*
 * Runs a search screen for vehicle numbers. Each non-empty edit of the search field is passed to
 * the view model's searchByCarNo, and results come back through the LiveData from
 * getSearchResults. initData installs the first empty-state view and then observes that LiveData.
 * A null or empty result shows the placeholder again; otherwise the rows go into the adapter and
 * the list gets a rounded white background.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivitySearchCarNoBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.viewmodel.SearchCarNoViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.soltaria.BR as BindingIds

@Route(path = "/bus_live/SearchCarNoActivity")
class SearchCarNoActivity : BaseDataBindingActivity<ActivitySearchCarNoBinding, SearchCarNoViewModel>() {
    /**
     * Id of the binding variable that the base class fills with the view model, so the layout can
     * reach rvm and its adapter.
     */
    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }

    override fun initData() {
        // Before any search has run, the list has no background and shows only the placeholder.
        mBinding.rvList.background = null
        mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
        mViewModel?.getSearchResults()?.observe(this, {
            // Each empty result builds a new placeholder view and clears the background; the
            // adapter is not given an empty list here.
            if(it==null||it.isEmpty()){
                mBinding.rvList.background = null
                mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
            }else{
                mViewModel?.rvm?.adapter?.setList(it)
                // The rounded background is applied only when there are rows, so an empty screen
                // shows no white card.
                mBinding.rvList.background=getDrawable(com.fenvolin.common.R.drawable.common_radius12_white_bg)
                mViewModel?.rvm?.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                // Clearing the field starts no search, so the last results stay on screen.
                if (!TextUtils.isEmpty(input)) {
                    mViewModel?.searchByCarNo(input)
                }
            }
        })
    }

    fun createEmptyView(rootView: View):View{
        // Inflated with attachToRoot false, so the view gets layout params from the root but stays
        // detached and the adapter can add it as its empty view.
        val binding: CommonEmptyDataViewBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                R.layout.common_empty_data_view, rootView as ViewGroup?, false
            ) as CommonEmptyDataViewBinding
        binding.setVariable(BindingIds.emptyModel, EmptyViewInfo(
            R.drawable.icon_search_car_empty, "请输入线路名或者站点"))
        return binding.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_search_car_no
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "车辆编号查询"
    }
}
