/*
 * Builds the app's dialogs from plain arguments, so callers, including Java through @JvmStatic and
 * @JvmOverloads, get a configured instance without touching the builders. Most methods forward
 * each argument to a dialog's Builder and return the result of build(). The two picker methods
 * instead configure a third-party picker, attach a date range or option data, and then restyle its
 * dialog window as a full-width panel anchored to the bottom. No state is kept between calls, so
 * each call produces a new instance.
 */
package com.fenvolin.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.fenvolin.common.R
import com.fenvolin.common.extension.px
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.DateUtil

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

object DialogFactory {
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(
        title: String?,
        content: String?,
        positiveBtn: String?,
        negativeBtn: String?,
        listener: CommonAlertDialog.OnButtonClickListener? = null,
        canCancel: Boolean = true,
        touchOutSideCancel: Boolean = true,
        onDismissListner: BaseDialog.OnDismissListener? = null,
        onCancelListner: BaseDialog.OnCancelListener? = null,
        maxLine: Int? = 3
    ): CommonAlertDialog {
        // The width is fixed at 280.px whatever the text. maxLine (3 by default, null allowed) is
        // forwarded unchanged to the builder.
        val mCommonAlertDialog = CommonAlertDialog.Builder()
            .setTitle(title)
            .setMaxLine(maxLine)
            .setContent(content)
            .setCanCancel(canCancel)
            .setTouchOutSideCancel(touchOutSideCancel)
            .setWidth(280.px)
            .setPositiveBtn(positiveBtn)
            .setNegativeBtn(negativeBtn)
            .setButtonClick(listener).setOnDismissListener(onDismissListner)
            .setOnCancelListener(onCancelListner).build()
        return mCommonAlertDialog
    }

    @JvmStatic
    @JvmOverloads
    fun createNewActivitiesAlertDialog(
        mConfigBlocks: List<ConfigBlock>?,
        mButtonClick: NewActivitiesAlertDialog.OnButtonClickListener? = null,
        clickButtonDismiss: Boolean = true,
        touchOutSideCancel: Boolean = true
    ): NewActivitiesAlertDialog {

        // The result of build() is cast, so this call throws ClassCastException if that builder
        // ever returns another dialog type. A null block list is passed through to the builder
        // unchanged.
        return NewActivitiesAlertDialog.Builder()
            .setClickButtonDismiss(clickButtonDismiss)
            .setConfigBlocks(mConfigBlocks)
            .setOnButtonClick(mButtonClick)
            .setTouchOutSideCancel(touchOutSideCancel)
            .build() as NewActivitiesAlertDialog
    }


    @JvmStatic
    @JvmOverloads
    fun createCustomViewDialog(customView: View,
        position: Int = 1,
        with: Int = -2,
        height: Int = -2,
        touchOutSideCancel: Boolean = true,
        horizontalMargin: Int = 0,
        verticalMargin: Int = 0
    ): CustomViewDialog {
        // The numeric defaults for position, with and height are passed to
        // CustomViewDialog.Builder unchanged, and their meaning is defined there. Both margins
        // default to 0.
        return CustomViewDialog.Builder()
            .setContentView(customView)
            .setWidth(with)
            .setHeight(height)
            .setHorizontalMargin(horizontalMargin)
            .setVerticalMargin(verticalMargin)
            .setPosition(position)
            .setTouchOutSideCancel(touchOutSideCancel)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(title: String? = ""): LoadingDialog{
        // An explicit null title fails at the !! assertion. The default empty string is non-null,
        // so LoadingDialog.Builder.create applies it and replaces the dialog's own default title
        // with an empty one.
        return LoadingDialog.Builder().apply {
            setTitle(title!!)
        }.build()
    }

    @JvmStatic
    @JvmOverloads
    fun createShareDialog(shareType: Int =0 , title: String = "", description: String = "", shareUrl: String = "", thumbData: ByteArray= ByteArray(0),  miniAppId: String = "", pages: String = "", onShareItemClickListener: ShareDialog.OnShareItemClickListener? = null): ShareDialog {
        // Share type 1 also carries the mini program id and page
        return if (shareType == 1) {
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setMiniAppId(miniAppId)
                .setPages(pages)
                .setOnShareItemClickListener(onShareItemClickListener)
                .build()
        } else {
            // Other share types skip miniAppId and pages, so those arguments have no effect here.
            // Every other setting matches the branch above.
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setOnShareItemClickListener(onShareItemClickListener)
                .build()
        }

    }

    @JvmStatic
    @JvmOverloads
    fun createSimpleSelectDialog(actions: List<String>? = null, warningActions: List<String>? = null, title : String? = "", @ColorInt color: Int? = null, onSelectItemListener: SimpleSelectDialog.OnSelectItemListener? = null) :SimpleSelectDialog{
        // Actions and warning actions are handed over as two separate lists. A null color is
        // forwarded unchanged.
        return SimpleSelectDialog.Builder()
            .setTitle(title)
            .setWarningActions(warningActions)
            .setActions(actions)
            .setColor(color)
            .setOnSelectItemListener(onSelectItemListener)
            .build()
    }

    @JvmStatic
    fun createDatePicker(activity: Activity, startDateStr: String?= null,  endDateStr: String?= null, selectDateStr: String? = null,  onTimeSelectListener: OnTimeSelectListener?= null,  onTimeSelectChangeListener: OnTimeSelectChangeListener?= null): TimePickerView {
        // Missing dates fall back to DateUtil values: the start becomes getDiffYearDateBefore(10),
        // and the end and the preselected date both become getTodayDate(). All three strings later
        // go through DateUtil.transDateToCalendar, so explicit values must be in a format it
        // parses.
        val startDate = if (startDateStr == null) {
            DateUtil.getDiffYearDateBefore(10)
        }else {
            startDateStr
        }
        val endDate = if (endDateStr == null) {
            DateUtil.getTodayDate()
        }else {
            endDateStr
        }
        val selectDate = if (selectDateStr == null) {
            DateUtil.getTodayDate()
        }else {
            selectDateStr
        }
        // onTimeSelectListener receives the confirmed date. The six setType flags follow the same
        // wheel order as the six labels set below (year, month, day, hour, minute, second), so
        // only the three date wheels are shown.
        val timePicker = TimePickerBuilder(activity, onTimeSelectListener).apply {
            //设置日期选择控件显示的单位
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText("取消")//取消按钮文字
            setSubmitText("确定")//确认按钮文字
            setContentTextSize(18)//确定取消按钮大小
            setTitleSize(14)//标题文字大小
            setTitleText("")//标题文字
            setOutSideCancelable(true)
            isCyclic(true)//是否循环滚动
            setDividerColor(activity.resources.getColor(R.color.divider_light))//分割线的颜色
            // Colour 0 is fully transparent in ARGB, and the title background and picker
            // background below are set the same way.
            setTitleColor(0)
            setSubmitColor(activity.resources.getColor(R.color.app_orange))//确定按钮文字颜色
            setCancelColor(activity.resources.getColor(R.color.text_dark_gray))//取消按钮文字颜色
            setTitleBgColor(0)
            setOutSideColor(activity.resources.getColor(R.color.layer_gray))//时间选择器的背景颜色
            setItemVisibleCount(7)
            setTextColorCenter(activity.resources.getColor(R.color.text_title_black))
            setTextColorOut(activity.resources.getColor(R.color.text_title_black))
            setTimeSelectChangeListener(onTimeSelectChangeListener)
            isCenterLabel(true)//如果屏幕滚动选择不能自动调整位置，会吧选中的item回归到屏幕中间位置
            setBgColor(0)
            setDate(DateUtil.transDateToCalendar(selectDate))//默认选中事件
            setGravity(Gravity.CENTER)//内容文字居中显示
            // One offset is given per wheel in label order. The year wheel is moved by 45 and the
            // day wheel by -45, which shifts them in opposite directions, while the month wheel
            // stays put.
            setTextXOffset(45, 0, -45, 0, 0, 0)//设置滚轮文字，X轴偏移
            setRangDate(
                DateUtil.transDateToCalendar(startDate),
                DateUtil.transDateToCalendar(endDate)
            )//默认显示

            setLabel("年", "月", "日", "时", "分", "秒")//选中项后面单位文字
            setLineSpacingMultiplier(3F)

            isDialog(true)// 是否是对话框模式
        }.build()


        // Turns the picker's dialog into a bottom panel. The content container spans the full
        // width with zero side margins and sits at the bottom, and the window is set to match its
        // parent's width. The window also gets the common_top_radius12_white_bg background and the
        // BottomDialog animation style. createOptionsPicker repeats the same block, so any style
        // change must be made in both places.
        timePicker.getDialog().apply {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            val margin = 0
            layoutParams.leftMargin = margin
            layoutParams.rightMargin = margin
            timePicker.getDialogContainerLayout().layoutParams = layoutParams
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
            window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            window?.setGravity(Gravity.BOTTOM)
        }
        return timePicker
    }

    @JvmStatic
    fun createOptionsPicker(
        activity: Activity,
        optionItemsFirst: List<String>,
        optionItemsSecond: List<List<String>>? = null,
        optionItemsThird: List<List<List<String>>>? = null,
        onOptionsSelectListener: OnOptionsSelectListener? = null,
        onOptionsSelectChangeListener: OnOptionsSelectChangeListener? = null
    ): OptionsPickerView<String> {
        // Uses the same buttons, colours and centred labels as the date picker. The result is
        // named timePicker, but it is an options picker typed to String items.
        val timePicker = OptionsPickerBuilder(activity, onOptionsSelectListener).apply {
            setCancelText("取消")//取消按钮文字
            setSubmitText("确定")//确认按钮文字
            setContentTextSize(18)//确定取消按钮大小
            setTitleSize(14)//标题文字大小
            setTitleText("")//标题文字
            setOutSideCancelable(true)
            setDividerColor(activity.resources.getColor(R.color.divider_light))//分割线的颜色
            setTitleColor(0)
            setSubmitColor(activity.resources.getColor(R.color.app_orange))//确定按钮文字颜色
            setCancelColor(activity.resources.getColor(R.color.text_dark_gray))//取消按钮文字颜色
            setTitleBgColor(0)
            setOutSideColor(activity.resources.getColor(R.color.layer_gray))//选择器的背景颜色
            setOptionsSelectChangeListener(onOptionsSelectChangeListener)
            setTextColorCenter(activity.resources.getColor(R.color.text_title_black))
            setTextColorOut(activity.resources.getColor(R.color.text_title_black))
            isCenterLabel(true)//如果屏幕滚动选择不能自动调整位置，会吧选中的item回归到屏幕中间位置
            setBgColor(0)
            // There are three offsets, one per wheel, and all are zero, so no column is shifted.
            setTextXOffset(0, 0, 0)
            setLineSpacingMultiplier(3F)
            isDialog(true)
        }.build<String>()
        // The data is attached after build(). optionItemsSecond[i] holds the second-wheel choices
        // for optionItemsFirst[i], and optionItemsThird[i][j] holds those for that pair. A null
        // level means there are no linked choices for that wheel.
        timePicker.setPicker(optionItemsFirst, optionItemsSecond, optionItemsThird)
        timePicker.getDialog().apply {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            val margin = 0
            layoutParams.leftMargin = margin
            layoutParams.rightMargin = margin
            timePicker.getDialogContainerLayout().layoutParams = layoutParams
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
            window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            window?.setGravity(Gravity.BOTTOM)
        }
        return timePicker
    }

}
