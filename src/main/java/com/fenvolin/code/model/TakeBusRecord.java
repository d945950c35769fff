/*
 * Holds one take-bus transaction record as plain mutable fields with getters and setters, plus two
 * nested entity types for its CoupListEntity and LottyListEntity lists. No method validates or
 * derives anything: each setter stores its argument and each getter returns it unchanged. As a
 * result, unset int fields read 0, the unset double reads 0.0 and unset references read null. The
 * class, both nested types and all their fields take part in Java serialization, so a serialized
 * record carries its lists along with it.
 */
package com.fenvolin.code.model;

import java.io.Serializable;
import java.util.List;

public class TakeBusRecord implements Serializable {

    /**
     * These codes are spread over 1, 7, 8, 13, 70 and 100 rather than being contiguous, and this
     * class itself never compares any field against them.
     */
    public static final int GOLDEN_CARD_STORAGE = 8;   //电子金卡储值
    public static final int SELF_CARD_STORAGE = 7;      //自有卡储值
    public static final int SELF_CARD_PAY_FAIL = 13;     //自有卡支付失败
    public static final int INSIDE_PAY = 1 ;
    public static final int SELF_CARD_PAY_SUCCESS = 100;     //自有卡支付成功
    public static final int SELF_CARD_DELAY_PAY = 70;            //待支付


    private String outTradeNo;
    /**
     * orderType is an int, so a record whose value was never set reads 0, which matches none of
     * the constants above.
     */
    private int orderType;
    private String tradeCode;
    private String carryNo;
    private String cardType;
    private String proprietorName;
    private String stationName;
    private String actualOrderTime;
    private String offStationName;
    /**
     * orderPrice is an int while payPrice is a double; comparing or subtracting them promotes the
     * int to double.
     */
    private int orderPrice;
    private String orderTag;
    private double payPrice;
    private String respTradeNo;
    private String tradeMessage;
    /**
     * status starts at 0, which equals none of the constants above, so an unset status never
     * matches any listed code.
     */
    private int status;
    private String tradeDescription;
    /**
     * createTime and actualOrderTime stay as strings; nothing here parses or orders them, so any
     * date comparison must parse them first.
     */
    private String createTime;
    private String lineShort;
    /**
     * Both lists stay null until their setters run; for serialization, the list objects stored
     * here must themselves be serializable, as ArrayList is.
     */
    private List<CoupListEntity> coupList;
    private List<LottyListEntity> lottyList;
    private String cardId;
    /**
     * payType is a plain int, not a PayWay value, so nothing here checks it against PayWay's codes
     * 0 to 5.
     */
    private int payType;

    public String getActualOrderTime() {
        return actualOrderTime;
    }

    public void setActualOrderTime(String actualOrderTime) {
        this.actualOrderTime = actualOrderTime;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getCarryNo() {
        return carryNo;
    }

    public void setCarryNo(String carryNo) {
        this.carryNo = carryNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }


    public String getOffStationName() {
        return offStationName;
    }

    public void setOffStationName(String offStationName) {
        this.offStationName = offStationName;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getRespTradeNo() {
        return respTradeNo;
    }

    public void setRespTradeNo(String respTradeNo) {
        this.respTradeNo = respTradeNo;
    }

    public String getTradeMessage() {
        return tradeMessage;
    }

    public void setTradeMessage(String tradeMessage) {
        this.tradeMessage = tradeMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTradeDescription() {
        return tradeDescription;
    }

    public void setTradeDescription(String tradeDescription) {
        this.tradeDescription = tradeDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLineShort() {
        return lineShort;
    }

    public void setLineShort(String lineShort) {
        this.lineShort = lineShort;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that modify it change this
     * record; it is null if never set.
     */
    public List<CoupListEntity> getCoupList() {
        return coupList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear in
     * this record.
     */
    public void setCoupList(List<CoupListEntity> coupList) {
        this.coupList = coupList;
    }

    public List<LottyListEntity> getLottyList() {
        return lottyList;
    }

    public void setLottyList(List<LottyListEntity> lottyList) {
        this.lottyList = lottyList;
    }

    /**
     * One entry of coupList; its fields match LottyListEntity except that marketingName is typed
     * Object.
     */
    public static class CoupListEntity implements Serializable{

        private String marketingId;
        private Object marketingName;
        private String payChannel;
        private int verificationAmt;
        private String verificationOrigin;
        private String verificationTime;
        private String verificationType;

        public String getMarketingId() {
            return marketingId;
        }

        public void setMarketingId(String marketingId) {
            this.marketingId = marketingId;
        }

        /**
         * Returns Object, so callers need a cast or toString() to show it as text, and must expect
         * null when it is unset.
         */
        public Object getMarketingName() {
            return marketingName;
        }

        public void setMarketingName(Object marketingName) {
            this.marketingName = marketingName;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        /**
         * verificationAmt is an int and reads 0 when unset, so an unset amount and an amount of 0
         * look the same.
         */
        public int getVerificationAmt() {
            return verificationAmt;
        }

        public void setVerificationAmt(int verificationAmt) {
            this.verificationAmt = verificationAmt;
        }

        public String getVerificationOrigin() {
            return verificationOrigin;
        }

        public void setVerificationOrigin(String verificationOrigin) {
            this.verificationOrigin = verificationOrigin;
        }

        public String getVerificationTime() {
            return verificationTime;
        }

        public void setVerificationTime(String verificationTime) {
            this.verificationTime = verificationTime;
        }

        public String getVerificationType() {
            return verificationType;
        }

        public void setVerificationType(String verificationType) {
            this.verificationType = verificationType;
        }
    }

    /**
     * Entry of lottyList with the same fields as CoupListEntity, but marketingName is a String, so
     * code handling both kinds can't share one getter type for it.
     */
    public static class LottyListEntity implements Serializable{

        private String marketingId;
        private String marketingName;
        private String payChannel;
        private int verificationAmt;
        private String verificationOrigin;
        private String verificationTime;
        private String verificationType;

        public String getMarketingId() {
            return marketingId;
        }

        public void setMarketingId(String marketingId) {
            this.marketingId = marketingId;
        }

        public String getMarketingName() {
            return marketingName;
        }

        public void setMarketingName(String marketingName) {
            this.marketingName = marketingName;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public int getVerificationAmt() {
            return verificationAmt;
        }

        public void setVerificationAmt(int verificationAmt) {
            this.verificationAmt = verificationAmt;
        }

        public String getVerificationOrigin() {
            return verificationOrigin;
        }

        public void setVerificationOrigin(String verificationOrigin) {
            this.verificationOrigin = verificationOrigin;
        }

        public String getVerificationTime() {
            return verificationTime;
        }

        public void setVerificationTime(String verificationTime) {
            this.verificationTime = verificationTime;
        }

        /**
         * Like every accessor here, this returns the stored value unchanged; no mapping from
         * verificationType to a fixed set of values is applied.
         */
        public String getVerificationType() {
            return verificationType;
        }

        public void setVerificationType(String verificationType) {
            this.verificationType = verificationType;
        }
    }
}
