/*
 * Reads and writes FavoriteLine as a JSON object with the keys l and s through Moshi. fromJson
 * stores each recognised value and clears that key's bit in a mask. It then calls a constructor
 * that is found by reflection on first use and cached, so absent keys take the class defaults.
 * toJson writes both keys from the two properties.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("l", "s")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lineId")

  @Volatile
  private var constructorRef: Constructor<FavoriteLine>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FavoriteLine").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteLine {
    var lineId: String? = null
    var stopId: String? = null
    reader.beginObject()
    // Bit 0 tracks l and bit 1 tracks s, and a set bit tells the constructor to use its default.
    // With only l present, the mask becomes 0xfffffffe.
    var `mask0` = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lineId = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          stopId = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The parameter list must match FavoriteLine's two String parameters plus the int mask and
      // the marker, or the lookup throws NoSuchMethodException.
      constructorRef = FavoriteLine::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    val result = constructorRef.newInstance(
        lineId,
        stopId,
        `mask0`,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: FavoriteLine?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys written are the short JSON names, not the property names lineId and stopId.
    writer.name("l")
    nullableStringAdapter.toJson(writer, value.lineId)
    writer.name("s")
    nullableStringAdapter.toJson(writer, value.stopId)
    writer.endObject()
  }
}
