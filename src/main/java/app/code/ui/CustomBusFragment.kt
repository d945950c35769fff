/*
 * A fragment showing the fragment_custom_bus layout with a BusCodeViewModel; initViews adds no
 * behaviour, so the page is the static layout alone.
 */
package app.code.ui

import android.os.Bundle
import android.view.View
import com.fenvolin.code.R
import com.fenvolin.code.databinding.FragmentCustomBusBinding
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingFragment

class CustomBusFragment :BaseBindingFragment<FragmentCustomBusBinding, BusCodeViewModel>() {

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_custom_bus
    }

}
