package com.veldevia.proxy.yjyz.customview;

/**
 * 类名：CustomViewImpl 自定义UI设置接口
 * 
 * 
 */
public abstract class CustomViewImpl extends CustomView {

}
