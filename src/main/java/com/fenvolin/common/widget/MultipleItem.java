/*
 * Items implement this to report an integer type that tells item kinds apart.
 */
package com.fenvolin.common.widget;

/**
 * 定制化多种item需要继承此接口
 */

public interface MultipleItem {
    int getItemType();
}
