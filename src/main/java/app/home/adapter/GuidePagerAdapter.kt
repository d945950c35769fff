/*
 * Turns a list of drawable resource IDs into ViewPager pages, inflating one page per ID and
 * removing it when the pager discards it. Each page view doubles as the key object, so
 * isViewFromObject compares by equality.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.fenvolin.shaoxing.R

/**
 * 引导页面适配器
 */
class GuidePagerAdapter(private var guidePages: List<Int>?) : PagerAdapter() {

    /**
     * Read while each page is built, so it should be set before the pager creates its pages.
     */
    var onBtnClickListner: View.OnClickListener? = null

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount(): Int = guidePages?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imageSrc = guidePages!![position]
        val item = LayoutInflater.from(context).inflate(R.layout.item_guide_page, container, false)
        val iv_guide = item.findViewById<ImageView>(R.id.iv_guide)
        val button = item.findViewById<ImageView>(R.id.iv_confirm)

		iv_guide.setImageResource(imageSrc)
        // With three pages, only position 2 shows the confirm button.
        button.visibility = if (position != guidePages!!.size - 1) View.GONE else View.VISIBLE
        button.setOnClickListener(onBtnClickListner)

        container.addView(item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
