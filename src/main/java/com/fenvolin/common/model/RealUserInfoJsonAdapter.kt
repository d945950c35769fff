/*
 * Converts RealUserInfo to and from JSON objects for Moshi, treating all seventeen properties as
 * nullable strings through one shared String adapter. Reading walks the keys and matches each
 * against a fixed name table by index. It keeps the value in a local and raises a matching flag,
 * then builds a fresh RealUserInfo and copies over only the flagged values. Writing emits the same
 * seventeen keys in a fixed order. The name table, the when branches and the toJson calls all list
 * fields in the same order, so adding or renaming a property means changing all three together.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealUserInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RealUserInfo>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson; for example "gender" sits at index 7 and lands in branch 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "appId", "cardPositive", "cardReverseSide", "cardState",
            "dateOfBirth", "fullName", "gender", "headSculpture", "identityNumber", "loginAccountId", "loginName",
            "loginToken", "nation", "signOrganization", "validityEnd", "validityStar")

    /**
     * One String adapter serves all seventeen fields; the "address" argument only names the
     * property Moshi reports if the adapter lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Gives a readable label, GeneratedJsonAdapter(RealUserInfo), for logs and error messages; 34
     * is only the builder's starting capacity.
     */
    override fun toString(): String {
        val s = StringBuilder(34).append("GeneratedJsonAdapter(").append("RealUserInfo").append(')')
                .toString()
        return s
    }

    /**
     * Reads one JSON object and returns a new RealUserInfo. An unknown key is skipped and a
     * repeated key keeps its last value. A value that is neither a string, a number nor null makes
     * the String adapter throw JsonDataException.
     */
    override fun fromJson(reader: JsonReader): RealUserInfo {
        reader.beginObject()
        var address: String? = null
        var appId: String? = null
        var cardPositive: String? = null
        var cardReverseSide: String? = null
        var cardState: String? = null
        var dateOfBirth: String? = null
        var fullName: String? = null
        var gender: String? = null
        var headSculpture: String? = null
        var identityNumber: String? = null
        var loginAccountId: String? = null
        var loginName: String? = null
        var loginToken: String? = null
        var nation: String? = null
        var signOrganization: String? = null
        var validityEnd: String? = null
        var validityStar: String? = null
        // The _set flags record whether a key appeared at all, separately from its value, so an
        // explicit null still counts as set. Every RealUserInfo default is null, so an absent key
        // and a null value currently give the same result; the flags only matter if a default
        // changes.
        var address_set = false
        var appId_set = false
        var cardPositive_set = false
        var cardReverseSide_set = false
        var cardState_set = false
        var dateOfBirth_set = false
        var fullName_set = false
        var gender_set = false
        var headSculpture_set = false
        var identityNumber_set = false
        var loginAccountId_set = false
        var loginName_set = false
        var loginToken_set = false
        var nation_set = false
        var signOrganization_set = false
        var validityEnd_set = false
        var validityStar_set = false
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1; for {"fullName":"A","extra":1}
            // it yields 6 and then -1.
            when (reader.selectName(options)) {
                0 -> {
                    // Here and in every branch below, a JSON number is read as its text, so
                    // "address": 12 becomes "12".
                    address = nullableStringAdapter.fromJson(reader)
                    address_set = true
                }
                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    appId_set = true
                }
                2 -> {
                    cardPositive = nullableStringAdapter.fromJson(reader)
                    cardPositive_set = true
                }
                3 -> {
                    cardReverseSide = nullableStringAdapter.fromJson(reader)
                    cardReverseSide_set = true
                }
                4 -> {
                    cardState = nullableStringAdapter.fromJson(reader)
                    cardState_set = true
                }
                5 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    dateOfBirth_set = true
                }
                6 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    fullName_set = true
                }
                7 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    gender_set = true
                }
                8 -> {
                    headSculpture = nullableStringAdapter.fromJson(reader)
                    headSculpture_set = true
                }
                9 -> {
                    identityNumber = nullableStringAdapter.fromJson(reader)
                    identityNumber_set = true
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
                    loginToken = nullableStringAdapter.fromJson(reader)
                    loginToken_set = true
                }
                13 -> {
                    nation = nullableStringAdapter.fromJson(reader)
                    nation_set = true
                }
                14 -> {
                    signOrganization = nullableStringAdapter.fromJson(reader)
                    signOrganization_set = true
                }
                15 -> {
                    validityEnd = nullableStringAdapter.fromJson(reader)
                    validityEnd_set = true
                }
                16 -> {
                    validityStar = nullableStringAdapter.fromJson(reader)
                    validityStar_set = true
                }
                -1 -> {
                    // On -1, selectName leaves the unmatched name unread, so the name and then its
                    // value must both be skipped before the loop can read the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after the whole input has been read, so a failure part-way
        // through leaves no half-filled instance behind.
        val realUserInfo: RealUserInfo = RealUserInfo()
        // Each assignment takes the parsed value only if its key was present; otherwise it
        // re-assigns the constructor default.
        realUserInfo.address = if (address_set) address else realUserInfo.address
        realUserInfo.appId = if (appId_set) appId else realUserInfo.appId
        realUserInfo.cardPositive = if (cardPositive_set) cardPositive else realUserInfo.cardPositive
        realUserInfo.cardReverseSide =
                if (cardReverseSide_set) cardReverseSide else realUserInfo.cardReverseSide
        realUserInfo.cardState = if (cardState_set) cardState else realUserInfo.cardState
        realUserInfo.dateOfBirth = if (dateOfBirth_set) dateOfBirth else realUserInfo.dateOfBirth
        realUserInfo.fullName = if (fullName_set) fullName else realUserInfo.fullName
        realUserInfo.gender = if (gender_set) gender else realUserInfo.gender
        realUserInfo.headSculpture = if (headSculpture_set) headSculpture else realUserInfo.headSculpture
        realUserInfo.identityNumber = if (identityNumber_set) identityNumber else realUserInfo.identityNumber
        realUserInfo.loginAccountId =
                if (loginAccountId_set) loginAccountId else realUserInfo.loginAccountId
        realUserInfo.loginName = if (loginName_set) loginName else realUserInfo.loginName
        realUserInfo.loginToken = if (loginToken_set) loginToken else realUserInfo.loginToken
        realUserInfo.nation = if (nation_set) nation else realUserInfo.nation
        realUserInfo.signOrganization =
                if (signOrganization_set) signOrganization else realUserInfo.signOrganization
        realUserInfo.validityEnd = if (validityEnd_set) validityEnd else realUserInfo.validityEnd
        realUserInfo.validityStar = if (validityStar_set) validityStar else realUserInfo.validityStar
        return realUserInfo
    }

    /**
     * Writes all seventeen names in declaration order. Null fields go through nullValue, and
     * Moshi's JsonWriter drops those together with their names unless serializeNulls is on. An
     * object with only fullName = "A" therefore normally comes out as {"fullName":"A"}.
     */
    override fun toJson(writer: JsonWriter, value: RealUserInfo?) {
        // Refuses a null object instead of writing JSON null; callers that need JSON null must go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("cardPositive")
        nullableStringAdapter.toJson(writer, value.cardPositive)
        writer.name("cardReverseSide")
        nullableStringAdapter.toJson(writer, value.cardReverseSide)
        writer.name("cardState")
        nullableStringAdapter.toJson(writer, value.cardState)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("headSculpture")
        nullableStringAdapter.toJson(writer, value.headSculpture)
        writer.name("identityNumber")
        nullableStringAdapter.toJson(writer, value.identityNumber)
        writer.name("loginAccountId")
        nullableStringAdapter.toJson(writer, value.loginAccountId)
        writer.name("loginName")
        nullableStringAdapter.toJson(writer, value.loginName)
        writer.name("loginToken")
        nullableStringAdapter.toJson(writer, value.loginToken)
        writer.name("nation")
        nullableStringAdapter.toJson(writer, value.nation)
        writer.name("signOrganization")
        nullableStringAdapter.toJson(writer, value.signOrganization)
        writer.name("validityEnd")
        nullableStringAdapter.toJson(writer, value.validityEnd)
        writer.name("validityStar")
        nullableStringAdapter.toJson(writer, value.validityStar)
        writer.endObject()
    }
}
