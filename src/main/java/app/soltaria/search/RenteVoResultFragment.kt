/*
 * Shows route plans between a start and an end PoiItem, with a row of strategy tabs above the
 * result list. initViews passes the two points to the view model as types 1 and 2 and starts a
 * search with 0. It also builds the tabs from strategyList, marking the entry at planIndex.
 * Tapping another tab restyles the old and new tabs, searches with that strategy's value, and
 * records the new planIndex. The planResults observer fills the list, labelled with the strategy
 * name at planIndex, or clears it and shows a toast when nothing comes back.
 */
package app.soltaria.search

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.adapter.RenteVoResultAdapter
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.FragmentRenteVoResultBinding
import com.fenvolin.soltaria.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils

/**
 * Both points default to null and are handed to the view model unchanged.
 */
class RenteVoResultFragment(private val startPoint: PoiItem? = null, private val endPoint: PoiItem? = null) : BaseDataBindingFragment<FragmentRenteVoResultBinding, RenteVoViewModel>() {

    private lateinit var mAdapter: RenteVoResultAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_line_plan_result

    override fun getInitVariableId(): Int = 0

    override fun initData() {
        // An empty or null result clears the list and shows a toast. Otherwise updateType is
        // called before setList, so the rows are bound with the current strategy name.
        mViewModel?.planResults?.observe(this, Observer { it ->
            if (it.isNullOrEmpty()) {
                mAdapter.setList(null)
                mAdapter.notifyDataSetChanged()
                ToastUtil.showShort("暂时无法规划出具体的线路方案")
            } else {
                // planIndex is read when results arrive, so if it holds 2 the label is
                // strategyList[2].strategyName.
                mAdapter.updateType(mViewModel?.strategyList!![mViewModel?.planIndex!!].strategyName)
                mAdapter.setList(it)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun setupIndicator() {
        val strategies = mViewModel?.strategyList
        // Clearing first keeps a repeated call from duplicating tabs; with no strategies the strip
        // stays empty.
        mBinding.llIndicator.removeAllViews()
        if (strategies.isNullOrEmpty()) return
        for (i in strategies.indices) {
            val item = strategies[i]
            val v = View.inflate(context, R.layout.line_search_indicator_item, null)
            val tvName = v.findViewById<TextView>(R.id.tv_name)
            val vSelectTag = v.findViewById<View>(R.id.v_current_tag)
            // The tab at planIndex starts at 16sp and bold, with its marker visible; all other
            // tabs start at 14sp with the marker hidden.
            val isChecked = mViewModel?.planIndex == i
            tvName.text = item.strategyName
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isChecked) 16f else 14f)
            tvName.setTextColor(resources.getColor(if (isChecked) com.fenvolin.common.R.color.common_text_black else com.fenvolin.common.R.color.common_text_black_50))
            tvName.paint.isFakeBoldText = isChecked
            vSelectTag.isVisible = isChecked
            // Children are added in list order after the strip is cleared, so the tagged index
            // equals the child position that the click handler uses with getChildAt.
            v.tag = i
            v.setOnClickListener {
                val pos = it.tag as Int
                // Tapping the tab that is already selected does nothing and starts no new search.
                if (mViewModel?.planIndex == pos) {
                    return@setOnClickListener
                }
                val childCount = mBinding.llIndicator.childCount
                val index = mViewModel?.planIndex!!
                // Restyling and searching happen only when both the old and new indices point at
                // existing children; otherwise the tap is ignored.
                if (index < childCount && pos < childCount) {
                    val unSelectView = mBinding.llIndicator.getChildAt(mViewModel?.planIndex!!)
                    val selectView = mBinding.llIndicator.getChildAt(pos)
                    val preTvName = unSelectView.findViewById<TextView>(R.id.tv_name)
                    val preVSelectTag = unSelectView.findViewById<View>(R.id.v_current_tag)
                    preTvName.setTextColor(resources.getColor(com.fenvolin.common.R.color.common_text_black_50))
                    preTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    preTvName.paint.isFakeBoldText = false
                    preVSelectTag.isVisible = false
                    val newTvName = selectView.findViewById<TextView>(R.id.tv_name)
                    val newVSelectTag = selectView.findViewById<View>(R.id.v_current_tag)
                    newTvName.setTextColor(resources.getColor(com.fenvolin.common.R.color.c_text_normal_black))
                    newTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    newTvName.paint.isFakeBoldText = true
                    newVSelectTag.isVisible = true

                    val pair = strategies[pos]
                    // Searches with the tapped strategy's value and then stores pos as planIndex,
                    // which the observer uses for the label.
                    mViewModel?.searchRoute(pair.strategyValue)
                    mViewModel?.planIndex = pos
                }
            }

            // With wrap-content width and weight 1, each tab gets an equal share of the spare
            // width, plus the getPx(8) margin on each side.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.leftMargin = getPx(8)
            layoutParams.rightMargin = getPx(8)
            layoutParams.weight = 1f
            mBinding.llIndicator.addView(v, layoutParams)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        UmengUtils.onEvent("Realtimebus_Recommendedline_Line_details")
        mAdapter = RenteVoResultAdapter()
        mBinding.rvPlanList.adapter = mAdapter
        setupIndicator()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel?.openRouteDetail(position)
        }

        // The start point is passed with type 1 and the end point with type 2; the first search
        // follows immediately.
        mViewModel?.setLocationByType(startPoint, 1)
        mViewModel?.setLocationByType(endPoint, 2)
        mViewModel?.searchRoute(0)
    }
}
