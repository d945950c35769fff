package com.fenvolin.code.model

import android.text.TextUtils
import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or Bundle. The numeric fields start at 0 rather than
 * null, but a deserializer can still set them to null.
 */
class CardInfoItem : Serializable {
    var afterPayPatternCopy: String? = null
    var afterPayPatternIcon: String? = null
    var appId: String? = null
    var appKey: String? = null
    var areaShort: String? = null
    var cardImage: String? = null
    var cardName: String? = null
    var cardNo: String? = null
    var cardType: String? = null
    var cityCode: String? = null
    var cityName: String? = null
    var companyName: String? = null
    var companyNum: String? = null
    var configureDepositValue: String? = null
    var iconUrl: String? = null
    var needCertification: String? = null
    var needDeposit: String? = null
    var storePatternCopy: String? = null
    var storePatternIcon: String? = null
    var xiaomaCardId: String? = null
    var cardStatus: Int? = 0
    var codeStatus: Int? = 0
    var channelId: Int? = 0
    var defaultCardPattern: Int? = 0
    var goldCustZone: Int? = 0
    var version: Int? = 0

    companion object {
        /**
         * AFTER_PAY_PATTERN and STORE_PATTERN match the afterPay* and store* copy and icon fields.
         */
        const val AFTER_PAY_PATTERN = 1
        const val STORE_PATTERN = 2
        /**
         * These are values of cardStatus.
         */
        const val NO_RECEIVE = 0
        const val ENABLE = 1
        const val DISABLE = 2
        const val REVOKE = 3
        const val GOLD_LOCAL_NORMAL_CARD = 0
        const val GOLD_CUST_NORMAL_CARD = 1
        const val GOLD_LOCAL_SPECIAL_CARD = 4
        const val GOLD_CUST_SPECIAL_CARD = 4
    }

    /**
     * Only channelId 4 counts, and a null channelId returns false.
     */
    fun asGoldCard(): Boolean {
        val channelId = this.channelId
        return channelId != null && channelId == 4
    }

    fun asGoldNormalCard(): Boolean {
        val goldCustZone = this.goldCustZone
        return goldCustZone != null && goldCustZone == 0
    }

    fun asGoldSpecialCard(): Boolean {
        val goldCustZone = this.goldCustZone
        return goldCustZone != null && goldCustZone == 4
    }

    /**
     * Only channelId 31 counts, and a null channelId returns false.
     */
    fun asTqrCard(): Boolean {
        val channelId = this.channelId
        return channelId != null && channelId == 31
    }

    fun getGoldExtCardType(): Int {
        return if (asGoldSpecialCard()) GOLD_CUST_SPECIAL_CARD else if (asGoldNormalCard()) GOLD_CUST_NORMAL_CARD else GOLD_CUST_NORMAL_CARD
    }

    /**
     * Only the exact string "1" is true. Null, empty or any other text gives false.
     */
    fun isNeedCertification(): Boolean {
        return TextUtils.equals(this.needCertification, "1")
    }

    fun isNeedDeposit(): Boolean {
        return TextUtils.equals(this.needDeposit, "1")
    }

    /**
     * A card counts as received when it is ENABLE or DISABLE. NO_RECEIVE, REVOKE, any other number
     * and null all give false.
     */
    fun isReceiveCard(): Boolean {
        val status = this.cardStatus
        return status == ENABLE || status == DISABLE
    }
}
