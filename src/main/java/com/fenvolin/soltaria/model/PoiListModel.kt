/*
 * Holds a nullable PoiItem list with an isHistory flag that defaults to true.
 */
package com.fenvolin.soltaria.model

import com.amap.api.services.core.PoiItem

data class PoiListModel(
    val isHistory :Boolean = true,
    val data:List<PoiItem>?
    )
