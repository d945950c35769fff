/*
 * Converts FavoriteLinesRealTimeDataRequest to and from JSON, covering the favorites list declared
 * by the class and the eighteen further keys that it assigns afterwards as properties, which the
 * class inherits from BaseRequest. fromJson gathers every recognised key into a local, creates the
 * instance through the Kotlin default-argument constructor so that an absent favorites key gets
 * its declared default, and then copies the other keys onto the instance only when they appeared
 * in the input. The reflective constructor is looked up once and cached in constructorRef for
 * later calls. toJson writes all nineteen keys in the order the options table lists them.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteLinesRealTimeDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteLinesRealTimeDataRequest>() {

    @Volatile
    private var constructorRef: Constructor<FavoriteLinesRealTimeDataRequest>? = null

    /**
     * Index order here must match the when branches in fromJson: index 0 is favorites, indexes 1
     * to 19 are the inherited keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favorites", "appKey",
        "appType", "channelId", "channelName", "cityCode", "codeType", "deviceId", "deviceType",
        "mobile", "phoneManufacturer", "phoneModel", "phoneVersion", "pushToken", "timeRequest",
        "token", "userId", "versionCode", "versionName", "xiaomaAppId")

    /**
     * Parameterised List<FavoriteLine> type, so each element is decoded by whatever adapter Moshi
     * resolves for FavoriteLine.
     */
    private val nullableListOfFavoriteLineAdapter: JsonAdapter<List<FavoriteLine>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteLine::class.java), emptySet(), "favorites")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appKey")

    /**
     * Built from the boxed Int and Long types, so a JSON null reads as a null value instead of
     * raising an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "appType")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timeRequest")

    override fun toString(): String {
        val stringBuilder = StringBuilder(54)
        stringBuilder.append("GeneratedJsonAdapter(").append("FavoriteLinesRealTimeDataRequest").append(')')
        return stringBuilder.toString()
    }

    /**
     * Returns a new request built from one JSON object; each value, including an explicit null,
     * replaces the default, and keys that are absent leave the default in place.
     */
    override fun fromJson(reader: JsonReader): FavoriteLinesRealTimeDataRequest? {
        // Default-argument mask for the synthetic constructor; a cleared bit means the value was read
        var i = -1
        // Needs no presence flag: whether favorites was read is recorded in bit 0 of the mask
        // instead.
        var favorites: List<FavoriteLine>? = null
        var appKey: String? = null
        var appKeySet = false
        var appType: Int? = null
        var appTypeSet = false
        var channelId: Int? = null
        var channelIdSet = false
        var channelName: String? = null
        var channelNameSet = false
        var cityCode: String? = null
        var cityCodeSet = false
        var codeType: Int? = null
        var codeTypeSet = false
        var deviceId: String? = null
        var deviceIdSet = false
        var deviceType: Int? = null
        var deviceTypeSet = false
        var mobile: String? = null
        var mobileSet = false
        var phoneManufacturer: String? = null
        var phoneManufacturerSet = false
        var phoneModel: String? = null
        var phoneModelSet = false
        var phoneVersion: String? = null
        var phoneVersionSet = false
        var pushToken: String? = null
        var pushTokenSet = false
        var timeRequest: Long? = null
        var timeRequestSet = false
        var token: String? = null
        var tokenSet = false
        var userId: String? = null
        var userIdSet = false
        var versionCode: String? = null
        var versionCodeSet = false
        var versionName: String? = null
        var versionNameSet = false
        var xiaomaAppId: String? = null
        var xiaomaAppIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values so unknown fields do not
                    // abort the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    favorites = nullableListOfFavoriteLineAdapter.fromJson(reader)
                    // Clears bit 0. Example: i starts at -1 (all bits set); after reading
                    // favorites it becomes -2, so the constructor takes the parsed value, even
                    // null, instead of the parameter's default, whereas with no favorites key the
                    // bit stays set and the default applies.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    appKeySet = true
                }
                2 -> {
                    appType = nullableIntAdapter.fromJson(reader)
                    appTypeSet = true
                }
                3 -> {
                    channelId = nullableIntAdapter.fromJson(reader)
                    channelIdSet = true
                }
                4 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    channelNameSet = true
                }
                5 -> {
                    cityCode = nullableStringAdapter.fromJson(reader)
                    cityCodeSet = true
                }
                6 -> {
                    codeType = nullableIntAdapter.fromJson(reader)
                    codeTypeSet = true
                }
                7 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    deviceIdSet = true
                }
                8 -> {
                    deviceType = nullableIntAdapter.fromJson(reader)
                    deviceTypeSet = true
                }
                9 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mobileSet = true
                }
                10 -> {
                    phoneManufacturer = nullableStringAdapter.fromJson(reader)
                    phoneManufacturerSet = true
                }
                11 -> {
                    phoneModel = nullableStringAdapter.fromJson(reader)
                    phoneModelSet = true
                }
                12 -> {
                    phoneVersion = nullableStringAdapter.fromJson(reader)
                    phoneVersionSet = true
                }
                13 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    pushTokenSet = true
                }
                14 -> {
                    timeRequest = nullableLongAdapter.fromJson(reader)
                    timeRequestSet = true
                }
                15 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    tokenSet = true
                }
                16 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                17 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    versionCodeSet = true
                }
                18 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    versionNameSet = true
                }
                19 -> {
                    xiaomaAppId = nullableStringAdapter.fromJson(reader)
                    xiaomaAppIdSet = true
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Looks up the constructor the Kotlin compiler adds for default arguments: the
            // declared List parameter, then the int mask, then the marker type that
            // Util.DEFAULT_CONSTRUCTOR_MARKER names.
            localConstructor = FavoriteLinesRealTimeDataRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The final null fills the marker parameter; the constructor consults the mask to decide
        // whether favorites is taken from the argument or from its default.
        val instance = localConstructor.newInstance(favorites, i, null)

        // The inherited properties are not constructor parameters, so they are set after
        // construction; a key seen in the input overwrites the value, while an absent key keeps
        // whatever BaseRequest initialised.
        instance.appKey = if (appKeySet) appKey else instance.appKey
        instance.appType = if (appTypeSet) appType else instance.appType
        instance.channelId = if (channelIdSet) channelId else instance.channelId
        instance.channelName = if (channelNameSet) channelName else instance.channelName
        instance.cityCode = if (cityCodeSet) cityCode else instance.cityCode
        instance.codeType = if (codeTypeSet) codeType else instance.codeType
        instance.deviceId = if (deviceIdSet) deviceId else instance.deviceId
        instance.deviceType = if (deviceTypeSet) deviceType else instance.deviceType
        instance.mobile = if (mobileSet) mobile else instance.mobile
        instance.phoneManufacturer = if (phoneManufacturerSet) phoneManufacturer else instance.phoneManufacturer
        instance.phoneModel = if (phoneModelSet) phoneModel else instance.phoneModel
        instance.phoneVersion = if (phoneVersionSet) phoneVersion else instance.phoneVersion
        instance.pushToken = if (pushTokenSet) pushToken else instance.pushToken
        instance.timeRequest = if (timeRequestSet) timeRequest else instance.timeRequest
        instance.token = if (tokenSet) token else instance.token
        instance.userId = if (userIdSet) userId else instance.userId
        instance.versionCode = if (versionCodeSet) versionCode else instance.versionCode
        instance.versionName = if (versionNameSet) versionName else instance.versionName
        instance.xiaomaAppId = if (xiaomaAppIdSet) xiaomaAppId else instance.xiaomaAppId
        return instance
    }

    override fun toJson(writer: JsonWriter, value: FavoriteLinesRealTimeDataRequest?) {
        // Writing a null request is refused; callers needing null output wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options table, with each nullable value passed
        // to its adapter, so output read back by fromJson restores the same properties.
        writer.beginObject()
        writer.name("favorites")
        nullableListOfFavoriteLineAdapter.toJson(writer, value.favorites)
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("appType")
        nullableIntAdapter.toJson(writer, value.appType)
        writer.name("channelId")
        nullableIntAdapter.toJson(writer, value.channelId)
        writer.name("channelName")
        nullableStringAdapter.toJson(writer, value.channelName)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value.cityCode)
        writer.name("codeType")
        nullableIntAdapter.toJson(writer, value.codeType)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceType")
        nullableIntAdapter.toJson(writer, value.deviceType)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("phoneManufacturer")
        nullableStringAdapter.toJson(writer, value.phoneManufacturer)
        writer.name("phoneModel")
        nullableStringAdapter.toJson(writer, value.phoneModel)
        writer.name("phoneVersion")
        nullableStringAdapter.toJson(writer, value.phoneVersion)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value.pushToken)
        writer.name("timeRequest")
        nullableLongAdapter.toJson(writer, value.timeRequest)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value.versionName)
        writer.name("xiaomaAppId")
        nullableStringAdapter.toJson(writer, value.xiaomaAppId)
        writer.endObject()
    }
}
