/*
 * Hosts a screen that inflates the fragment_customized_bus layout through the shared binding base
 * with a plain BaseViewModel and does no view setup of its own.
 */
package app.daltanix

import android.os.Bundle
import android.view.View

import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.databinding.FragmentDaltaNixBinding

class DaltaNixFragment : BaseBindingFragment<FragmentDaltaNixBinding, BaseViewModel>() {
    override fun getLayoutRes(): Int = R.layout.fragment_customized_bus

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
    }

}
