package com.fenvolin.common.utils

/**
 * Input checks for the login and account screens.
 */
object ValidateUtil {
    /** mainland mobile number: 11 digits starting with 13 to 19 */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Null gives false. The whole text must match, so spaces, dashes or any country prefix make it
     * fail. Other lengths stay unmasked in mobileEncrypt.
     */
    @JvmStatic
    fun isPhone(phone: CharSequence?): Boolean = phone != null && PHONE.matches(phone)

    /** 13812345678 -> 138****5678 */
    @JvmStatic
    fun mobileEncrypt(phone: String): String =
        if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
}
