/*
 * Converts SearchResponse to and from JSON, reading lineDetailList and stopDetailList into its two
 * list properties through list adapters obtained from Moshi. The class has a no-argument
 * constructor and mutable properties. Reading therefore builds a default instance and assigns only
 * the properties whose keys appeared, with no defaults mask or reflective constructor.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineDetailList",
      "stopDetailList")

  private val nullableListOfSearchedLineAdapter: JsonAdapter<List<SearchedLine>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchedLine::class.java),
      emptySet(), "searchedLineList")

  private val nullableListOfSearchedStationAdapter: JsonAdapter<List<SearchedStation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchedStation::class.java),
      emptySet(), "searchedStationList")

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchResponse"})"

  override fun fromJson(reader: JsonReader): SearchResponse {
    var searchedLineList: List<SearchedLine>? = null
    // Separate flags tell a key given as null apart from a key that never appeared.
    var searchedLineListSet: Boolean = false
    var searchedStationList: List<SearchedStation>? = null
    var searchedStationListSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchedLineList = nullableListOfSearchedLineAdapter.fromJson(reader)
          searchedLineListSet = true
        }
        1 -> {
          searchedStationList = nullableListOfSearchedStationAdapter.fromJson(reader)
          searchedStationListSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so extra fields in the reply do not fail
          // reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchResponse().apply {
      // An absent key keeps the value the constructor set, which is null here; a present key
      // overwrites it, even with null.
      this.searchedLineList = if (searchedLineListSet) searchedLineList else this.searchedLineList
      this.searchedStationList = if (searchedStationListSet) searchedStationList else this.searchedStationList
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineDetailList")
    nullableListOfSearchedLineAdapter.toJson(writer, value.searchedLineList)
    writer.name("stopDetailList")
    nullableListOfSearchedStationAdapter.toJson(writer, value.searchedStationList)
    writer.endObject()
  }
}
