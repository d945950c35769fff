/*
 * Implements doAdd by sending the content to CustomUIRegister in a fixed order. The body views and
 * the click listener go to addCustomizedUi, then the title views and the same listener go to
 * addTitleBarCustomizedUi, and last the loading view goes to setCustomizeLoadingView.
 */
package com.veldevia.proxy.yjyz.customview;

import com.veldevia.proxy.yjyz.CustomUIRegister;
import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

/**
 * 类名：DefaultImpl 自定义UI设置接口实现类
 *
 */
public class DefaultImpl extends CustomViewImpl {
    @Override
    public void doAdd(CustomViewContent customViewContent, CustomViewClickListener customViewClickListener) {
        CustomUIRegister.addCustomizedUi(customViewContent.getBodyViewList(), customViewClickListener);
        CustomUIRegister.addTitleBarCustomizedUi(customViewContent.getTitleViewList(), customViewClickListener);
        CustomUIRegister.setCustomizeLoadingView(customViewContent.getLoadingView());
    }
}
