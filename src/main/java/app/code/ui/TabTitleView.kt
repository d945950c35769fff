/*
 * A pager title that shows its content's v_bottom_bg bar while its tab is selected and hides it
 * otherwise, after the base class has handled the change; the content set on it must contain that
 * id, or the visibility call throws.
 */
package app.code.ui

import android.content.Context
import android.view.View
import com.fenvolin.code.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabTitleView(titleContext: Context?,context: Context) : CommonPagerTitleView(context) {

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        findViewById<View>(R.id.v_bottom_bg).visibility =  View.INVISIBLE
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        findViewById<View>(R.id.v_bottom_bg).visibility =  View.VISIBLE
    }

}
