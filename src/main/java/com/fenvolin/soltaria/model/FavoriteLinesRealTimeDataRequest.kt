/*
 * Request body carrying a list of favourite lines plus BaseRequest's fields.
 */
package com.fenvolin.soltaria.model

import com.fenvolin.common.base.BaseRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteLinesRealTimeDataRequest(
    var favorites:List<FavoriteLine>? =null
):BaseRequest()
