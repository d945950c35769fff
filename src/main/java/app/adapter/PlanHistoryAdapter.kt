/*
 * Shows travel history rows by handing each TravelHistory to the layout's data-binding variable
 * item, whose expressions fill the views.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.PlanHistoryItemBinding
import com.fenvolin.soltaria.model.TravelHistory
import com.fenvolin.soltaria.BR as BindingIds

class PlanHistoryAdapter : BaseQuickAdapter<TravelHistory, BaseDataBindingHolder<PlanHistoryItemBinding>>(R.layout.plan_history_item) {


    override fun convert(helper: BaseDataBindingHolder<PlanHistoryItemBinding>, item: TravelHistory) {
        // If the holder has no binding, the row is left unbound.
        helper.dataBinding?.setVariable(BindingIds.item, item)
    }
}
