/*
 * Converts CommonlyAddress objects to and from JSON objects with Moshi. fromJson matches each key
 * against the options table and keeps the first eight values, id through topStatus, in locals,
 * recording which of them were present in a bit mask. It then builds the object through a
 * constructor found by reflection and only afterwards assigns whichever of the other nineteen
 * properties appeared. toJson writes all twenty-seven keys in a fixed order. The cached
 * constructor is the only mutable state kept between calls.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonlyAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonlyAddress>() {
  /**
   * The index of each name here is the contract with the when branches in fromJson: selectName
   * returns the name's position, so inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "locationName",
      "longitudeInfo", "latitudeInfo", "cityName", "locationDetail", "labelText", "topStatus",
      "appKey", "appType", "channelId", "channelName", "cityCode", "codeType", "deviceId",
      "deviceType", "mobile", "phoneManufacturer", "phoneModel", "phoneVersion", "pushToken",
      "timeRequest", "token", "userId", "versionCode", "versionName", "xiaomaAppId")

  /**
   * A non-null Int adapter used only for id, so a JSON null for id fails instead of decoding.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by every String property; each of them accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationName")

  /**
   * Uses the boxed Int type so that appType, channelId, codeType and deviceType can decode a JSON
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "appType")

  /**
   * A boxed Long adapter for timeRequest, the only Long property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timeRequest")

  @Volatile
  private var constructorRef: Constructor<CommonlyAddress>? = null

  /**
   * A capacity of 37 matches the exact length of the label built below.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommonlyAddress").append(')') }

  override fun fromJson(reader: JsonReader): CommonlyAddress {
    // This 0 is never used as a default: if id is absent, its mask bit stays set and the
    // constructor applies the class's own default instead.
    var id: Int? = 0
    var locationName: String? = null
    var longitudeInfo: String? = null
    var latitudeInfo: String? = null
    var cityName: String? = null
    var locationDetail: String? = null
    var labelText: String? = null
    var topStatus: String? = null
    var appKey: String? = null
    // Each Set flag tells an absent key apart from an explicit JSON null, since both leave the
    // local at null. Only a true flag overwrites the property after construction.
    var appKeySet: Boolean = false
    var appType: Int? = null
    var appTypeSet: Boolean = false
    var channelId: Int? = null
    var channelIdSet: Boolean = false
    var channelName: String? = null
    var channelNameSet: Boolean = false
    var cityCode: String? = null
    var cityCodeSet: Boolean = false
    var codeType: Int? = null
    var codeTypeSet: Boolean = false
    var deviceId: String? = null
    var deviceIdSet: Boolean = false
    var deviceType: Int? = null
    var deviceTypeSet: Boolean = false
    var mobile: String? = null
    var mobileSet: Boolean = false
    var phoneManufacturer: String? = null
    var phoneManufacturerSet: Boolean = false
    var phoneModel: String? = null
    var phoneModelSet: Boolean = false
    var phoneVersion: String? = null
    var phoneVersionSet: Boolean = false
    var pushToken: String? = null
    var pushTokenSet: Boolean = false
    var timeRequest: Long? = null
    var timeRequestSet: Boolean = false
    var token: String? = null
    var tokenSet: Boolean = false
    var userId: String? = null
    var userIdSet: Boolean = false
    var versionCode: String? = null
    var versionCodeSet: Boolean = false
    var versionName: String? = null
    var versionNameSet: Boolean = false
    var xiaomaAppId: String? = null
    var xiaomaAppIdSet: Boolean = false
    reader.beginObject()
    // All 32 bits start set, which means "use the default" for every constructor parameter, and
    // reading one of the first eight keys clears its bit. Example: a body holding only id and
    // cityName leaves 0xffffffee, so the other six constructor properties take their defaults.
    var `mask0` = -1
    while (reader.hasNext()) {
      // A repeated key simply runs its branch again, so the last value in the object wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws a JsonDataException that names id and the reader path,
          // rather than storing null.
          id = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0; the following branches clear bits 1 through 7 in options order.
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          longitudeInfo = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          latitudeInfo = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
        4 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffffef.toInt()
        }
        5 -> {
          locationDetail = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffffdf.toInt()
        }
        6 -> {
          labelText = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffffbf.toInt()
        }
        7 -> {
          topStatus = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffff7f.toInt()
        }
        8 -> {
          // From this key on, the values are not constructor parameters, so no mask bit is
          // involved and the flag drives the assignment after construction.
          appKey = nullableStringAdapter.fromJson(reader)
          appKeySet = true
        }
        9 -> {
          appType = nullableIntAdapter.fromJson(reader)
          appTypeSet = true
        }
        10 -> {
          channelId = nullableIntAdapter.fromJson(reader)
          channelIdSet = true
        }
        11 -> {
          channelName = nullableStringAdapter.fromJson(reader)
          channelNameSet = true
        }
        12 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          cityCodeSet = true
        }
        13 -> {
          codeType = nullableIntAdapter.fromJson(reader)
          codeTypeSet = true
        }
        14 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          deviceIdSet = true
        }
        15 -> {
          deviceType = nullableIntAdapter.fromJson(reader)
          deviceTypeSet = true
        }
        16 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mobileSet = true
        }
        17 -> {
          phoneManufacturer = nullableStringAdapter.fromJson(reader)
          phoneManufacturerSet = true
        }
        18 -> {
          phoneModel = nullableStringAdapter.fromJson(reader)
          phoneModelSet = true
        }
        19 -> {
          phoneVersion = nullableStringAdapter.fromJson(reader)
          phoneVersionSet = true
        }
        20 -> {
          pushToken = nullableStringAdapter.fromJson(reader)
          pushTokenSet = true
        }
        21 -> {
          timeRequest = nullableLongAdapter.fromJson(reader)
          timeRequestSet = true
        }
        22 -> {
          token = nullableStringAdapter.fromJson(reader)
          tokenSet = true
        }
        23 -> {
          userId = nullableStringAdapter.fromJson(reader)
          userIdSet = true
        }
        24 -> {
          versionCode = nullableStringAdapter.fromJson(reader)
          versionCodeSet = true
        }
        25 -> {
          versionName = nullableStringAdapter.fromJson(reader)
          versionNameSet = true
        }
        26 -> {
          xiaomaAppId = nullableStringAdapter.fromJson(reader)
          xiaomaAppIdSet = true
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // This parameter list must match the constructor exactly: id as a primitive int, seven
      // Strings, the int default mask and the marker type. A change to CommonlyAddress's
      // constructor needs the same change here, or the lookup throws NoSuchMethodException.
      constructorRef = CommonlyAddress::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Passing null for the marker is expected, and only the mask decides which arguments are
    // replaced by defaults. id is never null at this point, which the primitive int parameter
    // requires when newInstance unboxes it.
    val result = constructorRef.newInstance(
        id,
        locationName,
        longitudeInfo,
        latitudeInfo,
        cityName,
        locationDetail,
        labelText,
        topStatus,
        `mask0`,
        null
    )
    // Each property keeps the value the constructor gave it unless its key was present. In that
    // case the decoded value, null included, replaces it.
    result.appKey = if (appKeySet) appKey else result.appKey
    result.appType = if (appTypeSet) appType else result.appType
    result.channelId = if (channelIdSet) channelId else result.channelId
    result.channelName = if (channelNameSet) channelName else result.channelName
    result.cityCode = if (cityCodeSet) cityCode else result.cityCode
    result.codeType = if (codeTypeSet) codeType else result.codeType
    result.deviceId = if (deviceIdSet) deviceId else result.deviceId
    result.deviceType = if (deviceTypeSet) deviceType else result.deviceType
    result.mobile = if (mobileSet) mobile else result.mobile
    result.phoneManufacturer = if (phoneManufacturerSet) phoneManufacturer else result.phoneManufacturer
    result.phoneModel = if (phoneModelSet) phoneModel else result.phoneModel
    result.phoneVersion = if (phoneVersionSet) phoneVersion else result.phoneVersion
    result.pushToken = if (pushTokenSet) pushToken else result.pushToken
    result.timeRequest = if (timeRequestSet) timeRequest else result.timeRequest
    result.token = if (tokenSet) token else result.token
    result.userId = if (userIdSet) userId else result.userId
    result.versionCode = if (versionCodeSet) versionCode else result.versionCode
    result.versionName = if (versionNameSet) versionName else result.versionName
    result.xiaomaAppId = if (xiaomaAppIdSet) xiaomaAppId else result.xiaomaAppId
    return result
  }

  /**
   * Keys are written in options order. Whether null properties appear as JSON null or are omitted
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CommonlyAddress?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id always has a value, so it is always written.
    intAdapter.toJson(writer, value.id)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value.locationName)
    writer.name("longitudeInfo")
    nullableStringAdapter.toJson(writer, value.longitudeInfo)
    writer.name("latitudeInfo")
    nullableStringAdapter.toJson(writer, value.latitudeInfo)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("locationDetail")
    nullableStringAdapter.toJson(writer, value.locationDetail)
    writer.name("labelText")
    nullableStringAdapter.toJson(writer, value.labelText)
    writer.name("topStatus")
    nullableStringAdapter.toJson(writer, value.topStatus)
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
