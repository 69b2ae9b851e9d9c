/*
 * Masks a phone number for display; null or empty input gives "".
 */
package com.selvalin.pages

// 隐藏手机号中间数字，只保留前三位和后四位
fun phoneHide(phone: String?): String {
    if (phone != null && phone.length != 0) {
        // 13800138000 becomes 138****8000; fewer than seven digits stay unchanged.
        return Regex("(\\d{3})\\d*(\\d{4})").replace(phone, "\$1****\$2")
    }
    return ""
}
