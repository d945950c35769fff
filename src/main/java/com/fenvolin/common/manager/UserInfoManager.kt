/*
 * Keeps the current user's login record in memory and mirrors it to a cache under one key, so the
 * record from a previous run is restored when the object first loads. The login, bind-phone and
 * update methods replace or edit the record, save it, then post named events on LiveDataBus so
 * other screens can react; logout clears memory and cache and posts LOGOUT. Every getter checks
 * mIsLogin first and returns an empty string (or -1 for gender) while logged out. Both login paths
 * also start a network request whose reply fills cardNo asynchronously.
 */
package com.fenvolin.common.manager

import android.text.TextUtils
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ValidateUtil

object UserInfoManager {
    private const val USER_CENTER_LOGIN_ACCOUNT = "USER_CENTER_LOGIN_ACCOUNT"
    /**
     * Read from the cache when the object is first initialized, so a session saved earlier is
     * available before any login call.
     */
    private var mLoginInfo: LoginInfo? = CacheDataUtil.getData(USER_CENTER_LOGIN_ACCOUNT, LoginInfo::class.java)

    /**
     * Volatile so a change made by login or logout on one thread is seen by getters on another; it
     * starts true only if a cached record existed.
     */
    @Volatile
    private var mIsLogin: Boolean = mLoginInfo != null

    private const val STR_DEFAULT_VALUE = ""
    /**
     * Written only by the selfOpenCard success callback and reset by logout, so it stays null
     * until that request succeeds.
     */
    var cardNo: String? = null

    /**
     * 设置登入信息
     */
    fun login(loginInfo: LoginInfo?) {
        mLoginInfo = loginInfo
        mIsLogin = loginInfo != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        // A normal login notifies observers of both LOGIN_SUCCESS and BIND_PHONE_SUCCESS.
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfo::class.java)
            .postValue(
                mLoginInfo
            )
        LiveDataBus.getInstance().with("BIND_PHONE_SUCCESS", LoginInfo::class.java)
            .postValue(
                mLoginInfo
            )
        // Runs after the record is saved and the events are posted; its result reaches cardNo
        // later.
        selfOpenCard()
    }

    /**
     * Same steps as login, but only BIND_PHONE_SUCCESS is posted.
     */
    fun bindPhoneLogin(loginInfo: LoginInfo?) {
        mLoginInfo = loginInfo
        mIsLogin = loginInfo != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        LiveDataBus.getInstance().with("BIND_PHONE_SUCCESS", LoginInfo::class.java)
            .postValue(mLoginInfo)
        selfOpenCard()
    }

    /**
     * 更新用户信息
     * @param loginInfo 新的登入信息
     */
    fun updateUserInfo(loginInfo: LoginInfo?) {
        // Keeps mIsLogin in step with the info, so passing null here also clears the login flag.
        mLoginInfo = loginInfo
        mIsLogin = loginInfo != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfo::class.java)
            .postValue(mLoginInfo)
    }

    /**
     * Edits the existing record field by field: only non-null arguments overwrite, so
     * updateUserInfo(nickName = "A") changes the nickname and keeps everything else.
     */
    fun updateUserInfo(
        avatar: String? = null,
        nickName: String? = null,
        gender: Int? = null,
        signature: String? = null,
        realName: Boolean? = null,
        idNum: String? = null
    ) {
        if (!mIsLogin) {
            return
        }

        // The save and the event both happen inside run, so nothing is saved or posted when the
        // record is null.
        mLoginInfo?.run {
            if (avatar != null) {
                avatarUrl = avatar
            }
            if (gender != null) {
                sex = gender
            }
            if (nickName != null) {
                this.nickName = nickName
            }
            if (signature != null) {
                this.signature = signature
            }
            if (idNum != null) {
                this.idNum = idNum
            }
            CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, mLoginInfo)
            LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfo::class.java)
                .postValue(mLoginInfo)
        }
    }

    /**
     * 登出，业务方可监听登出事件自行处理私有信息
     */
    fun logout() {
        // Makes a second logout a no-op, so observers get one LOGOUT event per session.
        if (!mIsLogin) {
            return
        }
        mLoginInfo = null
        mIsLogin = false
        cardNo = null
        CacheDataUtil.removeDataForKey(USER_CENTER_LOGIN_ACCOUNT)
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).postValue(true)
    }


    /**
     * 是否实名认证
     */
    fun isRealName(): Boolean {
        return if (!mIsLogin) {
            false
        } else false
    }

    /**
     * 设置身份证号
     * @param idNum 身份证号
     */
    fun setIdNum(idNum: String) {
        if (!mIsLogin) {
            return
        }
        // Changes the in-memory record only; it is not saved to the cache or posted, so the next
        // start reloads the previous idNum.
        mLoginInfo?.idNum = idNum
    }

    /**
     * 返回当前登入对象
     */
    fun getLoginInfo(): LoginInfo? {
        return this.mLoginInfo
    }

    /**
     * 获取账号id
     * @return 账号id
     */
    fun getLoginAccountId(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.userId ?: STR_DEFAULT_VALUE)
    }

    /**
     * 返回登入后自动产生的token信息
     */
    fun getLoginToken(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.token ?: STR_DEFAULT_VALUE)
    }

    /**
     * 返回加密后用于展示的手机号
     */
    fun getDisplayLoginName(): String {
        return getDisplayLoginName(true)
    }


    /**
     * 返回用于展示的登入手机号
     * @param encrypt 是否加密显示
     */
    fun getDisplayLoginName(encrypt: Boolean): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        // Safe only while mIsLogin implies non-null info.
        var phoneNumber = mLoginInfo!!.mobile ?: STR_DEFAULT_VALUE
        // Formats an 11-character value as 3-4-4: "12345678901" becomes "123 45678901" and then
        // "123 4567 8901", because the second insert counts the space already added. A value that
        // fails the check is returned unchanged.
        if (ValidateUtil.isPhone(phoneNumber)) {
            if (encrypt) {
                phoneNumber = ValidateUtil.mobileEncrypt(phoneNumber)
            }
            val builder = StringBuilder(phoneNumber)
            builder.insert(3, " ")
            builder.insert(8, " ")
            phoneNumber = builder.toString()
        }

        return phoneNumber
    }

    /**
     * 返回当前登入用户对应的性别，未登入时为-1
     */
    fun getUserGender(): Int {
        return if (!mIsLogin) {
            -1
        } else (mLoginInfo?.sex ?: -1)
    }

    /**
     * 返回当前登入用户的手机号
     */
    fun getLoginName(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.mobile ?: STR_DEFAULT_VALUE)
    }

    fun getIdNum(): String {
        if (!mIsLogin) {
            return STR_DEFAULT_VALUE
        }
        // When the real flag is set, the literal "true" is returned in place of the stored number.
        if (mLoginInfo?.real == true) {
            return "true"
        }
        return mLoginInfo?.idNum ?: STR_DEFAULT_VALUE
    }

    /**
     * 获取默认支付方式
     */
    fun getDefaultPayChannel(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else ""
    }

    /**
     * 返回用户昵称
     */
    fun getNickName(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.nickName ?: STR_DEFAULT_VALUE)
    }

    /**
     * 获取用户签名
     */
    fun getSignature(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.signature ?: STR_DEFAULT_VALUE)
    }

    /**
     * 返回当前登入用户的头像信息
     */
    fun getAvatar(): String {
        return if (!mIsLogin) {
            STR_DEFAULT_VALUE
        } else (mLoginInfo?.avatarUrl ?: STR_DEFAULT_VALUE)
    }

    /**
     * 返回当前是否成功登入
     */
    fun isLogin(): Boolean {
        return mIsLogin
    }

    /**
     * JvmName gives the getter the Java name isLoginState(), so it does not clash with the
     * isLogin() function on the JVM.
     */
    val isLogin: Boolean
        @JvmName("isLoginState") get() = mIsLogin

    private fun selfOpenCard() {
        val map = BaseRequestParam().addCommonParamWithMap()
        // Each step uses a safe call, so if any step yields null no request is sent and cardNo
        // keeps its current value.
        ApiClient.getInstance()?.createRetrofit(ICommonApi::class)?.selfOpenCard(map)?.compose(
            NetworkScheduler.compose()
        )?.subscribeData({
            // An empty or missing cardNo in the reply leaves the earlier value in place.
            if (it != null && !TextUtils.isEmpty(it.cardNo)) {
                cardNo = it.cardNo
            }
        },{_,msg->
            "openSelfCard fail msg = $msg"
        })
    }
}
