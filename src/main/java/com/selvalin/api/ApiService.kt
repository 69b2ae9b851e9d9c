/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each suspend method maps to one
 * request, and its annotations set the verb, path, path segments, query parameters, body or
 * multipart part. Retrofit builds the implementation at runtime, and the methods share no state.
 * Each call must run in a coroutine and suspends until the response is parsed; a non-2xx status or
 * a network failure surfaces as a thrown exception. All but the last two methods return a BaseRes,
 * BaseApiRes or BaseListRes wrapper; the last two return their result types directly.
 */
package com.selvalin.api

import com.selvalin.components.BaseApiRes
import com.selvalin.components.BaseListRes
import com.selvalin.components.BaseRes
import com.selvalin.components.GoodType
import com.selvalin.viewModel.AttrDataItemType
import com.selvalin.viewModel.CategoryPropertyData
import com.selvalin.viewModel.CouponListItem
import com.selvalin.viewModel.CouponListPage
import com.selvalin.viewModel.FaceBodyInfo
import com.selvalin.viewModel.FormState
import com.selvalin.viewModel.FormStateForSale
import com.selvalin.viewModel.GoodsOrderData
import com.selvalin.viewModel.ProductAttrByIds
import com.selvalin.viewModel.QuickMessageListType
import com.selvalin.viewModel.ReportReleasedRes
import com.selvalin.viewModel.UploadData

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Three names are overloaded: reportStatus, pictureId and signingStatus. Kotlin picks the overload
 * by argument type, and Retrofit treats each overload as a separate endpoint. taskStatus and the
 * String overload of reportStatus share the report/status/{...} template, and the two pictureId
 * methods share report/picture/{...}, but each parses the response into a different type.
 */
interface ApiService {
    /**
     * Passing a ReportedCodeReq selects this POST with a body, while passing a String selects the
     * GET on report/status/{id} further down.
     */
    @POST("report/reported")
    suspend fun reportStatus(@Body data: ReportedCodeReq): BaseRes<FaceBodyInfo>

    //发布咨询
    @POST("communication/send/GroupMessage")
    suspend fun sendGroupMessage(@Body data: SendMsgReq): BaseRes<CommunicationType>

    @POST("faceBody/getApp")
    suspend fun faceBodyGetApp(): BaseRes<FaceBodyInfo>

    /**
     * The query travels as a request body rather than as URL parameters, so the fields of
     * FaceBodyQueryReq are encoded by whatever converter the Retrofit instance uses.
     */
    @POST("faceBody/queryResult")
    suspend fun faceBodyQueryResult(@Body data: FaceBodyQueryReq): BaseRes<String>

    //终止检测
    @GET("report/status/{taskId}")
    suspend fun taskStatus(
        @retrofit2.http.Path("taskId") taskId: Int
    ): BaseRes<MakeImageStatus>

    //扫脸开始检测
    @GET("report/status/{id}")
    suspend fun reportStatus(
        @retrofit2.http.Path("id") id: String
    ): BaseRes<FaceBodyInfo>


    //扫脸获取 大脸拼图\脸身拼图 的图片id
    @GET("report/picture/{id}")
    suspend fun pictureId(
        @retrofit2.http.Path("id") id: String
    ): BaseRes<FaceBodyInfo>

    //检测报告的 礼金/聘书
    @GET("report/picture/{infoId}")
    suspend fun pictureId(
        @Path("infoId") infoId: Int,
    ): BaseRes<String>


    //发布商品/申请换脸
    @POST("member/info/submit/product")
    suspend fun publishProduct(@Body formState: FormState): BaseRes<String>


    //账号出售  添加服务
    @POST("member/info/submit/productOld")
    suspend fun publishForSale(@Body formState: FormStateForSale): BaseRes<PublishForSaleRes>


    /**
     * An Int argument selects this GET and a BaseApiRes result, while a String argument selects
     * the POST overload below and a BaseRes result.
     */
    @GET("member/info/signingStatus/{signFlowId}")
    suspend fun signingStatus(
        @Path("signFlowId") signFlowId: Int,
    ): BaseApiRes<String>


    //  身份校验签约
    @POST("member/info/signingStatus/{signFlowId}")
    suspend fun signingStatus(
        @retrofit2.http.Path("signFlowId") signFlowId: String,
    ): BaseRes<String>

    //  商品详情
    @GET("product/detail/{productId}")
    suspend fun getProduct(
        @retrofit2.http.Path("productId") productId: String?
    ): BaseRes<GoodType>

    @GET("member/info/getImToken")
    suspend fun getImToken(): BaseRes<String>

    /**
     * All parameters except priceOrderBy are non-null, so Retrofit always appends those nine to
     * the URL. priceOrderBy is nullable and is left out of the query when it is null.
     */
    @GET("product")
    suspend fun getProducts(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("productCategoryId") productCategoryId: Int,
        @Query("productName") productName: String,
        @Query("attributeIds") attributeIds: String,
        @Query("serviceType") serviceType: String,
        @Query("priceSectionStart") priceSectionStart: String,
        @Query("priceSectionEnd") priceSectionEnd: String,
        @Query("specialOffer") specialOffer: String,
        @Query("priceOrderBy") priceOrderBy: Int?
    ): BaseApiRes<GoodType>

    /**
     * This route is product/attribute/{ids} and parses ProductAttrByIds items. It is separate from
     * getCategoryAttrData's product/attr/{ids}, which parses AttrDataItemType.
     */
    @GET("product/attribute/{ids}")
    suspend fun getProductAttrByIds(
        @retrofit2.http.Path("ids") ids: String
    ): BaseListRes<ProductAttrByIds>

    @GET("product/attr/category/select")
    suspend fun getCategoryPropertyData(
        @Query("type") type: Int? = null,
        @Query("productCategoryId") productCategoryId: Int,
        @Query("productCategoryType") productCategoryType: Int? = null,
    ): BaseListRes<CategoryPropertyData>

    @GET("product/attr/{ids}")
    suspend fun getCategoryAttrData(
        @retrofit2.http.Path("ids") ids: String
    ): BaseListRes<AttrDataItemType>

    /**
     * Sends productCategoryId as a String, whereas getCategoryPropertyData sends it as an Int;
     * both parse lists of CategoryPropertyData.
     */
    @GET("product/attr/category/tabs")
    suspend fun getServerData(
        @Query("productCategoryId") productCategoryId: String
    ): BaseListRes<CategoryPropertyData>

    /**
     * Pages with the same pageNum/pageSize pair as getProducts, manager, footPageList, helpCenter,
     * videoPage and couponPage. Every one of these paged calls returns BaseApiRes.
     */
    @GET("accounts/top")
    suspend fun getItems(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int,
    ): BaseApiRes<GoodType>

    /**
     * Parses GoodsOrderData rather than GoodType and filters by both productCategoryId and type.
     */
    @GET("member/info/product/manager")
    suspend fun manager(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("productCategoryId") productCategoryId: Int,
        @Query("type") type: Int
    ): BaseApiRes<GoodsOrderData>

    @GET("chat/message/prologue")
    suspend fun sendPrologue(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: String
    ): BaseRes<String>

    /**
     * The list sits inside BaseRes's type argument instead of using BaseListRes; reportReleased
     * does the same.
     */
    @GET("chat/message/list")
    suspend fun chatMessageList(
        @Query("userId") userId: Int
    ): BaseRes<List<QuickMessageListType>>

    @GET("member/info/chitchat")
    suspend fun infoChitchat(): BaseRes<Boolean>

    /**
     * Returns BaseApiRes, unlike the login and code calls below, which return BaseRes.
     */
    @POST("member/logOut")
    suspend fun logOut(): BaseApiRes<String>

    // 取消账户
    @POST("member/info/cancel")
    suspend fun postCancel(@Body request: CancelRequest): BaseRes<Any>

    //验证码逻辑
    @GET("member/send/loginCode")
    suspend fun getLoginCode(@Query("phone") phone: String): BaseRes<LoginCodeRes>

    /**
     * Has the same response type as getLoginCode but sends no phone parameter.
     */
    @GET("member/send/cancelCode")
    suspend fun cancelCode(): BaseRes<LoginCodeRes>

    /**
     * Both login methods parse LoginRes. They differ only in path (member/login versus
     * member/login/v2) and in request body type.
     */
    @POST("member/login")
    suspend fun login(@Body request: LoginRequest): BaseRes<LoginRes>

    @POST("member/login/v2")
    suspend fun codeLogin(@Body request: CodeLoginRequest): BaseRes<LoginRes>


    //身份证校验
    @POST("member/info/nameauth")
    suspend fun nameauth(@Body data: PostRealAuthenticationReq): BaseRes<CheckCardsRes>

    /**
     * Returns the same CheckCardsRes as nameauth but posts a different body to a different path.
     */
    @POST("member/info/checkCards")
    suspend fun checkCards(@Body checkCardsReq: CheckCardsReq): BaseRes<CheckCardsRes>


    //收藏
    @POST("collect/product/{id}")
    suspend fun collectApi(@retrofit2.http.Path("id") id: String): BaseRes<String>

    //判断是否收藏
    @POST("collect/product/{id}/isCollect")
    suspend fun isCollectApi(@retrofit2.http.Path("id") id: String): BaseRes<Boolean>


    //图片上传
    @Multipart
    @POST("upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseRes<UploadData>

    @GET("member/info/query/info")
    suspend fun getInfo(): BaseRes<UserInfoType>

    /**
     * Takes no paging parameters and returns a BaseListRes, whereas footPageList below is paged
     * and returns BaseApiRes.
     */
    @POST("collect/product/list")
    suspend fun collectList(): BaseListRes<GoodType>

    @GET("collect/foot/pageList")
    suspend fun footPageList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseApiRes<GoodType>


    //    帮助中心查询
    @GET("/prodapi/api/helpCenter/pageHelpCenter")
    suspend fun helpCenter(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("typeId") typeId: Int
    ): BaseApiRes<HelpCenterType>

    //    服务协议
    @GET("agreementDetail/{id}")
    suspend fun agreementDetail(
        @retrofit2.http.Path("id") id: String
    ): BaseRes<AgreementDetailType>

    //    案例
    @GET("/prodapi/api/case/video/page")
    suspend fun videoPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseApiRes<CaseCenterType>

    //    同款服务
    @GET("home/value/page")
    suspend fun cooperativeValuePage(
        @Query("name") name: String?= null,
    ): BaseListRes<CooperativeService>

    /**
     * name defaults to null and is then omitted from the query; cooperativeValuePage, productOrder
     * and reportReleased treat their nullable parameter the same way.
     */
    @GET("home/verify/kefu/h5")
    suspend fun verify(
        @Query("name") name: String?= null,
    ): BaseRes<Boolean>

    @GET("home/productOrder")
    suspend fun productOrder(
        @Query("name") name: String?= null,
    ): BaseRes<Int>

    //    生成报告列表
    @GET("report/released")
    suspend fun reportReleased(
        @Query("accountNo") accountNo: String? = null
    ): BaseRes<List<ReportReleasedRes>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root and discard any
     * path segment of the base URL; helpCenter and videoPage do the same. The other paths resolve
     * relative to the base URL.
     */
    @GET("/prodapi/api/appManage/getAppUrl")
    suspend fun getAppUrl(): BaseRes<AppUpdateInfo>

    //统计uv
    @POST("stat/browse/uv")
    suspend fun getStatBrowseUv(@Body data: UV): BaseRes<Any>

    //统计pv
    @POST("stat/browse/pv")
    suspend fun getStatBrowsePv(): BaseRes<Any>

    //统计pv是否在白名单中
    @GET("stat/browse/whitelist")
    suspend fun whitelist(): BaseRes<String>

    //    优惠券
    @GET("coupon/rules/page")
    suspend fun couponPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseApiRes<CouponListPage>

    /**
     * Has no paging parameters, unlike couponPage, and returns BaseListRes<CouponListItem>.
     */
    @GET("coupon/rules/list")
    suspend fun couponList(): BaseListRes<CouponListItem>

    /**
     * Returns RegeoRes without a wrapper. output defaults to "json", and a null key is dropped
     * from the query.
     */
    @GET("v3/geocode/regeo")
    suspend fun getAddress(
        @Query("location") location: String,
        @Query("key") key: String?,
        @Query("output") output: String = "json"
    ): RegeoRes

    /**
     * coordsys has a default but comes before key, so a caller that keeps the default must pass
     * key by name, as in convertToGCJ02(loc, key = k).
     */
    @GET("v3/assistant/coordinate/convert")
    suspend fun convertToGCJ02(
        @Query("locations") locations: String,
        @Query("coordsys") coordsys: String = "gps",
        @Query("key") key: String?
    ): ConvertRes
}
