/*
 * Mutable holder for card display values, where every field is a nullable string that starts as
 * null.
 */
package com.fenvolin.common.model

class CardInfo {
    var cardType: String? = null
    var backgroundImg: String? = null
    var cardData: String? = null

    var discountBackgroundColor: String? = null
    var discount: String? = null
}
