/*
 * Binds each CommonlyAddress row to the layout id given to the constructor, handing the row's
 * model to the layout through the generated BR.item variable.
 */
package com.fenvolin.soltaria.activity

import androidx.annotation.LayoutRes
import com.fenvolin.soltaria.BR
import com.fenvolin.soltaria.databinding.ItemCommonlyAddressBinding
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter

class AddressAdapter(@LayoutRes layoutId: Int) : BaseRecyclerBindingAdapter<CommonlyAddress, ItemCommonlyAddressBinding>(layoutId) {

    override fun getInitVariable() = BR.item
}
