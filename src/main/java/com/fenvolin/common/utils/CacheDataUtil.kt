/*
 * Keeps small app settings and cached payloads in SpUtil under fixed string keys, with an
 * in-memory copy for the uniapp list and the notice IDs. Plain ints, longs, booleans and strings
 * go straight to SpUtil. PushModel and the opening-ad ConfigBlock go through saveData, which
 * stores JSON as Base64, and come back through getData. The uniapp list and notice IDs are stored
 * as raw Gson JSON, so they must be read with their own getters and not with getData. The device
 * fields are memory-only values that callers assign.
 */
package com.fenvolin.common.utils

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.toJson
import com.fenvolin.common.extension.toModel
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.PushModel
import com.fenvolin.common.model.UniappInfo

/**
 * Description: 用于数据缓存的工具类
 */

object CacheDataUtil {
    private const val HOME_PAGE_DIALOG_SHOW_DATE = "home_page_dialog_show_date"
    private const val HOME_PAGE_MESSAGE_READ_TIME = "home_page_message_read_time"
    private const val DEFAULT_MAIN_PAGE_TAB = "default_main_page"
    private const val UNIAPP = "uniapp"
    private const val OPEN_AD_INFO = "open_ad_info"
    /**
     * The only public key here; none of the methods in this object refer to it.
     */
    const val USED_CARD_INFO = "used_card_info"
    private const val FIRST_INTO_MAIN = "is_first_into_main"
    private const val REAL_NAME_AGREEMENT = "real_name_agreement"
    private const val PUSH_TOKEN_BINDED_TO_DEVICE = "push_token_binded_to_device"
    private const val REQUEST_PERMISSIONS = "request_permissions"
    private const val APP_NOTICE_IDS = "app_notice_ids"
    private const val VERSION_CODE = "version_code"
    private const val PUSH_TOKEN = "push_token"
    private const val PUSH_MODEL = "push_model"

    // 升级
    private const val UNIAPP_LOCAL_VERSION_CODE = "uniapp_local_version_code"
    private const val UNIAPP_VERSION_CODE = "uniapp_version_code"
    /**
     * Returned by getVersionCode until setVersionCode has stored something.
     */
    private const val DEFAULT_VERSION_CODE = -1
    private val spUtil = SpUtil
    private val sGson: Gson = Gson()
    /**
     * Null until setUniAppList keeps a non-empty list or getUniappList loads one from SpUtil.
     */
    private var mUniAppInfos: List<UniappInfo>? = null
    /**
     * Fallback returned by getNoticeIDs when nothing is stored; setNoticeIDs replaces it with the
     * caller's own list object.
     */
    private var mNoticeIDs: MutableList<Int> = ArrayList()
    /**
     * Held only in memory and never written to SpUtil, so it starts empty in each process until a
     * caller assigns it.
     */
    @JvmField var deviceID = ""
    @JvmField var phoneVersion = ""
    @JvmField var phoneModel = ""
    @JvmField var phoneManufacturer = ""
    fun getDeviceID() = deviceID
    fun getPhoneVersion() = phoneVersion
    fun getPhoneModel() = phoneModel
    fun getPhoneManufacturer() = phoneManufacturer

    fun getPushToken(): String? {
        return SpUtil.getString(PUSH_TOKEN, "")
    }

    fun setPushToken(token: String) {
        SpUtil.put(PUSH_TOKEN, token)
    }

    fun getPushModel(): PushModel? {
        // Goes through getData, so the stored value must be the Base64 JSON written by
        // setPushModel; a missing key gives null.
        return getData(PUSH_MODEL, PushModel::class.java)
    }

    fun setPushModel(pushModel: PushModel?) {
        // Null is ignored rather than clearing, so the previously saved PushModel stays.
        pushModel?.let {
            saveData(PUSH_MODEL, pushModel)
        }

    }

    fun getVersionCode(): Int {
        return spUtil.getInt(VERSION_CODE, DEFAULT_VERSION_CODE)
    }

    fun setVersionCode(version: Int) {
        spUtil.put(VERSION_CODE, version)
    }

    /**
     * @param position 首页tab的下标
     */
    fun setDefaultMainPageTab(position: Int) {
        spUtil.put(DEFAULT_MAIN_PAGE_TAB, position)
    }

    fun getDefaultMainPageTab(): Int {
        // Falls back to AppConfig.DEFAULT_MAIN_PAGE_TAB_2 until setDefaultMainPageTab has stored
        // an index.
        return spUtil.getInt(DEFAULT_MAIN_PAGE_TAB, AppConfig.DEFAULT_MAIN_PAGE_TAB_2)
    }

    fun getHomePageMessageLastReadDate(): Long {
        // Returns 0 until setHomePageMessageLastReadDate stores a value; the dialog date below
        // follows the same rule.
        return spUtil.getLong(HOME_PAGE_MESSAGE_READ_TIME, 0L)
    }

    fun getHomePageDialogLastShowDate(): Long {
        return spUtil.getLong(HOME_PAGE_DIALOG_SHOW_DATE, 0L)
    }

    fun setHomePageMessageLastReadDate(date: Long) {
        spUtil.put(HOME_PAGE_MESSAGE_READ_TIME, date)
    }

    fun updateHomePageDialogLastShowDate(date: Long) {
        spUtil.put(HOME_PAGE_DIALOG_SHOW_DATE, date)
    }

    fun setUniAppList(uniAppInfoList: List<UniappInfo>?) {
        // Null or empty input is ignored, so an earlier non-empty list stays in memory and in
        // SpUtil; nothing here clears it.
        if (uniAppInfoList != null && uniAppInfoList.isNotEmpty()) {
            mUniAppInfos = uniAppInfoList
            spUtil.put(UNIAPP, sGson.toJson(uniAppInfoList))
        }
    }

    fun getUniappList(): List<UniappInfo>? {
        // SpUtil is read only while the memory copy is null or empty; after one successful parse,
        // later calls return the memory copy without reading storage.
        if (mUniAppInfos.isNullOrEmpty()) {
            val string = spUtil.getString(UNIAPP, "")
            if (!TextUtils.isEmpty(string)) {
                // The TypeToken keeps the UniappInfo element type, so Gson builds UniappInfo
                // objects and not generic maps.
                val listType = object : TypeToken<List<UniappInfo>>() {}.type
                mUniAppInfos = sGson.fromJson(string, listType)
            }
        }
        return mUniAppInfos
    }

    fun setNoticeIDs(noticeIDs: MutableList<Int>?) {
        if (noticeIDs != null && noticeIDs.isNotEmpty()) {
            // Keeps the caller's list itself, so later changes the caller makes to it show up in
            // the fallback.
            mNoticeIDs = noticeIDs
            val json = sGson.toJson(noticeIDs)
            spUtil.put(APP_NOTICE_IDS, json)
        } else {
            // Clearing empties the memory list and stores an empty string, which getNoticeIDs
            // treats as nothing stored.
            mNoticeIDs.clear()
            spUtil.put(APP_NOTICE_IDS, "")
        }
    }

    fun getNoticeIDs(): MutableList<Int> {
        // Stored JSON wins over memory: each call parses again and returns a new list, so edits to
        // the result are neither saved nor seen by the next call.
        val ids = spUtil.getString(APP_NOTICE_IDS, "")
        if (!TextUtils.isEmpty(ids)) {
            val renewIds = sGson.fromJson<MutableList<Int>>(
                ids,
                object : TypeToken<MutableList<Int>>() {
                }.type
            )
            return renewIds
        }
        return mNoticeIDs
    }

    fun setOpenAdInfo(openAd: ConfigBlock?) {
        // saveData skips null, so null leaves the old ad stored; clearOpenAdInfo is what removes
        // it.
        saveData(OPEN_AD_INFO, openAd)
    }

    fun getOpenAdInfo(): ConfigBlock? {
        return getData(OPEN_AD_INFO, ConfigBlock::class.java)
    }

    fun clearOpenAdInfo() {
        spUtil.removeValueForKey(OPEN_AD_INFO)
    }


    fun setFirstIntoMain(isFirst: Boolean?) {
        spUtil.put(FIRST_INTO_MAIN, isFirst)
    }

    fun isFirstIntoMain(): Boolean? {
        // Defaults to true until setFirstIntoMain has stored a value.
        return spUtil.getBoolean(FIRST_INTO_MAIN, true)
    }

    fun <D> saveData(key: String?, data: D?) {
        // Null data returns without writing, so any value already under the key stays.
        if (data == null) {
            return
        }
        val jsonData = data.toJson()
        // The JSON's UTF-8 bytes are encoded with Base64.DEFAULT, which inserts line breaks;
        // getData undoes the same steps. A null key throws at the !! below.
        val encodeB64 = Base64.encode(jsonData.toByteArray(), Base64.DEFAULT)
        SpUtil.put(key!!, encodeB64)
    }

    fun <D> getData(key: String?, clazz: Class<D>): D? {
        var data: D? = null
        val string = SpUtil.getString(key!!)
        // Missing or empty values give null. The catch covers only IllegalArgumentException from
        // bad Base64, which is printed and leaves the result null.
        if (!TextUtils.isEmpty(string)) {
            try {
                val decodeB64 = Base64.decode(string!!.toByteArray(), Base64.DEFAULT)
                // String(bytes) decodes as UTF-8, matching the toByteArray() in saveData.
                data = String(decodeB64).toModel(clazz)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return data
    }

    fun removeDataForKey(key: String?) {
        // Works for any key, including ones written by saveData; a null key throws at the !!.
        SpUtil.removeValueForKey(key!!)
    }

    fun setRealNameAgreement(isAgree: Boolean) {
        spUtil.put(REAL_NAME_AGREEMENT, isAgree)
    }

    fun isRealNameAgreement(): Boolean {
        // Defaults to false until set, as do the two push-token and permission flags below.
        return spUtil.getBoolean(REAL_NAME_AGREEMENT, false)
    }

    fun setPushTokenBindedToDevice(agree: Boolean) {
        spUtil.put(PUSH_TOKEN_BINDED_TO_DEVICE, agree)
    }

    fun asPushTokenBindedToDevice(): Boolean {
        return spUtil.getBoolean(PUSH_TOKEN_BINDED_TO_DEVICE, false)
    }

    fun setRequestPermissions(agree: Boolean) {
        spUtil.put(REQUEST_PERMISSIONS, agree)
    }

    fun asRequestPermissions(): Boolean {
        return spUtil.getBoolean(REQUEST_PERMISSIONS, false)
    }

    fun getRefreshFrequency(): Int {
        // The key is a literal shared by this getter and its setter, so both must keep the same
        // string; defaults to AppConfig.USERCENTER_AUTO_SETTING_10.
        return spUtil.getInt("usercenter_refresh", AppConfig.USERCENTER_AUTO_SETTING_10)
    }

    fun setRefreshFrequency(refreshFrequency: Int) {
        spUtil.put("usercenter_refresh", refreshFrequency)
    }

    fun getRemindAhead(): Int {
        // Defaults to AppConfig.USERCENTER_REMIND_AHEAD_0 until setRemindAhead stores a value.
        return spUtil.getInt("usercenter_remind", AppConfig.USERCENTER_REMIND_AHEAD_0)
    }

    fun setRemindAhead(ahead: Int) {
        spUtil.put("usercenter_remind", ahead)
    }

    fun getRemindRing(): String {
        return spUtil.getString("usercenter_remind_ring", "")
    }

    fun setRemindRing(path: String) {
        // The path is stored as given; nothing checks that the file exists.
        spUtil.put("usercenter_remind_ring", path)
    }
}
