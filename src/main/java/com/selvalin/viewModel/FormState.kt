/*
 * Holds one form's inputs as a mutable Kotlin data class; each property has a default, so
 * FormState() gives a filled-in starting form and callers set fields in place or through copy(),
 * which is shallow and shares the same List instances.
 */
package com.selvalin.viewModel

/**
 * equals and hashCode cover every constructor property, all of them var, so changing a field
 * alters the hash of an instance already used as a key or set member; albumPics holds a string
 * defaulting to "[]", unlike the List-typed picture fields.
 */
data class FormState(
    var isBargain: Int = 0,
    var productCategoryId: Int = 3310,
    var productServerName: List<String> = listOf(),
    var albumPics: String = "[]",
    var soldType: Int = 1,
    var type: Int = 3,
    var source: String = "h5",
    var agreement: String = "",
    var accountNo: String = "",
    var accountPwd: String = "",
    var has_worldAccountEmail: String = "",
    var initEmailPic: String = "",
    var worldAccountEmail: String = "",
    var pickerValue: String = "",
    var uploadFormat: String = "",
    var receiveName: String = "",
    var alipayAccount: String = "",
    var payPicList: List<String> = listOf<String>(),
    var receiveAccount: String = "",
    var initialVoucher: List<String> = listOf<String>(), //电子初次消费证明
    var shoppingOrderPicList: List<String> = listOf<String>(),
    var phone: String = "",
    var bossWechat: String = "",
    var initPhonePic: String = "",
    var payPic: String = "",
    var fatherName: String = "",
    var fatherPhone: String = "",
    var motherName: String = "",
    var motherPhone: String = "",
    var friendName1: String = "",
    var friendPhone1: String = "",
    var friendName2: String = "",
    var friendPhone2: String = "",
    var remark: String = "",
    var email: String = "",
    var payTypeName: String = "",
    var payType: String= "",
    // 店铺和地址信息
    var longitude: String = "",
    var latitude: String = "",
    var address: String = "",
    // 专属客服信息
    var mainKefuId: String = "",
)
