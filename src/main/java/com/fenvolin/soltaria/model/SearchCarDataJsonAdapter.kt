/*
 * Converts SearchCarData to and from a JSON object with the single key lineBusDtoList, handing the
 * list itself to a Moshi adapter for List<SearchCarModel>. While reading, a bitmask records
 * whether the key appeared. The object is then built through the synthetic constructor that
 * applies Kotlin defaults for unset bits. That constructor is found by reflection on first use and
 * cached.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchCarDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchCarData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineBusDtoList")

  private val nullableListOfSearchCarModelAdapter: JsonAdapter<List<SearchCarModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchCarModel::class.java),
      emptySet(), "lineBusDtoList")

  @Volatile
  private var constructorRef: Constructor<SearchCarData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchCarData"})"

  override fun fromJson(reader: JsonReader): SearchCarData {
    var lineBusDtoList: List<SearchCarModel>? = null
    // A cleared bit marks a constructor parameter that was read, a set bit lets the default apply.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineBusDtoList = nullableListOfSearchCarModelAdapter.fromJson(reader)
          // Clearing bit 0 (mask -1 becomes -2) tells the constructor the list was supplied, even
          // when its JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes the list, the mask and a marker argument; concurrent first calls may
    // each look it up, and the volatile field makes the stored result visible to other threads.
    val localConstructor: Constructor<SearchCarData> = this.constructorRef
        ?: SearchCarData::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(
        lineBusDtoList,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchCarData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineBusDtoList")
    nullableListOfSearchCarModelAdapter.toJson(writer, value.lineBusDtoList)
    writer.endObject()
  }
}
