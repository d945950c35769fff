/*
 * Converts SelriFen objects to and from JSON objects through Moshi's JsonReader and JsonWriter.
 * fromJson matches each key against a fixed name list, reads it with a shared typed adapter, then
 * copies the results onto a fresh SelriFen(). For the nullable fields it keeps per-field flags, so
 * an absent key keeps the object's default while an explicit null overwrites it. For the non-null
 * fields a JSON null throws. Two keys differ from their property names: "lineNo" maps to lineId
 * and "id" maps to remoteId. toJson writes all 21 keys in a fixed order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SelriFenJsonAdapter(moshi: Moshi) : JsonAdapter<SelriFen>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson depend on those
   * positions. For example, "lineNo" is index 8, which fills lineId. Inserting a name here means
   * renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "busiType", "collectionStation",
      "collectionStationId", "createTime", "departureInfo", "endBusStation", "latitudeInfo",
      "lineNo", "lineName", "loginAccountId", "loginName", "longitudeInfo", "price", "remind", "id",
      "startBusStation", "status", "stopsFromCurrentStation", "topStatus", "updateTime")

  /**
   * One adapter is shared by every nullable string field; the last argument only names a field for
   * Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  /**
   * Used for collectionStationId and lineId, whose JSON nulls are turned into errors in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "collectionStationId")

  /**
   * This primitive Int adapter serves remind, id, status and topStatus.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "remind")

  /**
   * The boxed Int type lets stopsFromCurrentStation take a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "stopsFromCurrentStation")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SelriFen").append(')') }

  /**
   * Reads exactly one JSON object and returns a new SelriFen; the reader must be positioned at
   * that object's start.
   */
  public override fun fromJson(reader: JsonReader): SelriFen {
    // Each local stays null until its key is read, so for the non-null fields null means the key
    // was absent.
    var appKey: String? = null
    var busiType: String? = null
    var collectionStation: String? = null
    var collectionStationId: String? = null
    var createTime: String? = null
    var departureInfo: String? = null
    var endBusStation: String? = null
    var latitudeInfo: String? = null
    var lineId: String? = null
    var lineName: String? = null
    var loginAccountId: String? = null
    var loginName: String? = null
    var longitudeInfo: String? = null
    var price: String? = null
    var remind: Int? = null
    var remoteId: Int? = null
    var startBusStation: String? = null
    var status: Int? = null
    var stopsFromCurrentStation: Int? = null
    var topStatus: Int? = null
    var updateTime: String? = null
    // Flags exist only for the nullable fields, because for them a null local cannot tell a
    // missing key from an explicit null.
    var appKey_set = false
    var busiType_set = false
    var collectionStation_set = false
    var createTime_set = false
    var departureInfo_set = false
    var endBusStation_set = false
    var latitudeInfo_set = false
    var lineName_set = false
    var loginAccountId_set = false
    var loginName_set = false
    var longitudeInfo_set = false
    var price_set = false
    var startBusStation_set = false
    var stopsFromCurrentStation_set = false
    var updateTime_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values so the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appKey = nullableStringAdapter.fromJson(reader)
          appKey_set = true
        }
        1 -> {
          busiType = nullableStringAdapter.fromJson(reader)
          busiType_set = true
        }
        2 -> {
          collectionStation = nullableStringAdapter.fromJson(reader)
          collectionStation_set = true
        }
        3 -> {
          // A JSON null here throws, and the error names both the property and its JSON key.
          collectionStationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionStationId", "collectionStationId", reader)
        }
        4 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          createTime_set = true
        }
        5 -> {
          departureInfo = nullableStringAdapter.fromJson(reader)
          departureInfo_set = true
        }
        6 -> {
          endBusStation = nullableStringAdapter.fromJson(reader)
          endBusStation_set = true
        }
        7 -> {
          latitudeInfo = nullableStringAdapter.fromJson(reader)
          latitudeInfo_set = true
        }
        8 -> {
          // Values under the JSON key "lineNo" are stored in lineId.
          lineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineId", "lineNo", reader)
        }
        9 -> {
          lineName = nullableStringAdapter.fromJson(reader)
          lineName_set = true
        }
        10 -> {
          loginAccountId = nullableStringAdapter.fromJson(reader)
          loginAccountId_set = true
        }
        11 -> {
          loginName = nullableStringAdapter.fromJson(reader)
          loginName_set = true
        }
        12 -> {
          longitudeInfo = nullableStringAdapter.fromJson(reader)
          longitudeInfo_set = true
        }
        13 -> {
          price = nullableStringAdapter.fromJson(reader)
          price_set = true
        }
        14 -> {
          remind = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remind", "remind", reader)
        }
        15 -> {
          // Values under the JSON key "id" are stored in remoteId.
          remoteId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteId", "id", reader)
        }
        16 -> {
          startBusStation = nullableStringAdapter.fromJson(reader)
          startBusStation_set = true
        }
        17 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        18 -> {
          // Null is accepted here, and the flag still records that the key was present.
          stopsFromCurrentStation = nullableIntAdapter.fromJson(reader)
          stopsFromCurrentStation_set = true
        }
        19 -> {
          topStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topStatus", "topStatus", reader)
        }
        20 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          updateTime_set = true
        }
        else -> { }
      }
    }
    reader.endObject()
    // Starts from SelriFen()'s own defaults. Given {"appKey":null}, appKey_set is true and appKey
    // becomes null; given {}, appKey keeps its default.
    return SelriFen().apply {
      this.appKey = if (appKey_set) appKey else this.appKey
      this.busiType = if (busiType_set) busiType else this.busiType
      this.collectionStation = if (collectionStation_set) collectionStation else
          this.collectionStation
      // The non-null fields need no flag: null can only mean the key was absent, so the default is
      // kept.
      this.collectionStationId = collectionStationId ?: this.collectionStationId
      this.createTime = if (createTime_set) createTime else this.createTime
      this.departureInfo = if (departureInfo_set) departureInfo else this.departureInfo
      this.endBusStation = if (endBusStation_set) endBusStation else this.endBusStation
      this.latitudeInfo = if (latitudeInfo_set) latitudeInfo else this.latitudeInfo
      this.lineId = lineId ?: this.lineId
      this.lineName = if (lineName_set) lineName else this.lineName
      this.loginAccountId = if (loginAccountId_set) loginAccountId else this.loginAccountId
      this.loginName = if (loginName_set) loginName else this.loginName
      this.longitudeInfo = if (longitudeInfo_set) longitudeInfo else this.longitudeInfo
      this.price = if (price_set) price else this.price
      this.remind = remind ?: this.remind
      this.remoteId = remoteId ?: this.remoteId
      this.startBusStation = if (startBusStation_set) startBusStation else this.startBusStation
      this.status = status ?: this.status
      // If the key was present with null, the property is set to null; if the key was absent, its
      // default stays.
      this.stopsFromCurrentStation = if (stopsFromCurrentStation_set) stopsFromCurrentStation else
          this.stopsFromCurrentStation
      this.topStatus = topStatus ?: this.topStatus
      this.updateTime = if (updateTime_set) updateTime else this.updateTime
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nullable output must wrap
   * the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: SelriFen?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    nullableStringAdapter.toJson(writer, value.appKey)
    writer.name("busiType")
    nullableStringAdapter.toJson(writer, value.busiType)
    writer.name("collectionStation")
    nullableStringAdapter.toJson(writer, value.collectionStation)
    writer.name("collectionStationId")
    stringAdapter.toJson(writer, value.collectionStationId)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)
    writer.name("departureInfo")
    nullableStringAdapter.toJson(writer, value.departureInfo)
    writer.name("endBusStation")
    nullableStringAdapter.toJson(writer, value.endBusStation)
    writer.name("latitudeInfo")
    nullableStringAdapter.toJson(writer, value.latitudeInfo)
    // Writes lineId under "lineNo", mirroring fromJson so the object round-trips.
    writer.name("lineNo")
    stringAdapter.toJson(writer, value.lineId)
    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value.lineName)
    writer.name("loginAccountId")
    nullableStringAdapter.toJson(writer, value.loginAccountId)
    writer.name("loginName")
    nullableStringAdapter.toJson(writer, value.loginName)
    writer.name("longitudeInfo")
    nullableStringAdapter.toJson(writer, value.longitudeInfo)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("remind")
    intAdapter.toJson(writer, value.remind)
    // Writes remoteId under "id", matching index 15 in options.
    writer.name("id")
    intAdapter.toJson(writer, value.remoteId)
    writer.name("startBusStation")
    nullableStringAdapter.toJson(writer, value.startBusStation)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("stopsFromCurrentStation")
    nullableIntAdapter.toJson(writer, value.stopsFromCurrentStation)
    writer.name("topStatus")
    intAdapter.toJson(writer, value.topStatus)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }
}
