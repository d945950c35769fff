package com.fenvolin.common.databinding.service

import android.content.Context

/**
 * @description: view绑定
 */
interface IBindViewService {

    /**
     * view绑定
     * @param context Context
     */
    fun onViewBound(context: Context) {}
}
