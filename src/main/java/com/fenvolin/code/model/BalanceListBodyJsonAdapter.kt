/*
 * Converts BalanceListBody to and from JSON with Moshi, handling only the rechargeInfos and total
 * keys. fromJson reads the keys in any order through the list and string delegate adapters and
 * records in a bitmask which keys appeared. It then builds a fresh BalanceListBody from what it
 * read. toJson always writes both keys in a fixed order and throws on a null body.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BalanceListBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceListBody>() {
  /**
   * Index order matters: selectName returns 0 for rechargeInfos and 1 for total, which the when
   * branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rechargeInfos", "total")

  private val nullableListOfBalanceRecordAdapter: JsonAdapter<List<BalanceRecord>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BalanceRecord::class.java),
      emptySet(), "rechargeInfos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceListBody").append(')')
  }

  override fun fromJson(reader: JsonReader): BalanceListBody {
      reader.beginObject()
      var rechargeInfos: List<BalanceRecord>? = null
      var total: String? = null
      // Bit 0x1 marks rechargeInfos as seen and 0x2 marks total; for {"total":"5"} it ends as 0x2,
      // so rechargeInfos keeps BalanceListBody's default of null.
      var seen0 = 0
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {rechargeInfos = nullableListOfBalanceRecordAdapter.fromJson(reader)
                  seen0 = seen0 or 0x1}
              1 -> {
                  total = nullableStringAdapter.fromJson(reader)
                  seen0 = seen0 or 0x2
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
    reader.endObject()
    return BalanceListBody().apply {
        // An explicit JSON null still sets the seen bit and overwrites the default.
        this.rechargeInfos = if (seen0 and 0x1 == 0) this.rechargeInfos else rechargeInfos
       this.total = if (seen0 and 0x2 == 0) this.total else total
    }
  }

  override fun toJson(writer: JsonWriter, value: BalanceListBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rechargeInfos")
    nullableListOfBalanceRecordAdapter.toJson(writer, value.rechargeInfos)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
