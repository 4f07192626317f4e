package api

import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * API服务接口定义
 * 
 * 使用Retrofit注解定义所有HTTP接口
 * 包括用户认证、文件上传、数据查询等功能
 * 除文件下载为GET请求外，其余接口均为POST请求，使用请求体传递参数
 * 
 * 接口分类：
 * - 用户认证：登录、注册、密码重置等
 * - 文件操作：图片上传、文件下载
 * - 信息查询：用户信息、系统信息等
 * - 设置管理：账户信息、安全设置等
 */
interface ApiService {
    
    /**
     * 更新账户密码
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 更新结果
     */
    @POST("user-api/usrUser/updateAccountPwd")
    fun updateAccountPassword(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 通过信息获取人脸ID
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 人脸ID信息
     */
    @POST("merchat-api/merchant/faceId/getFaceIdByInfo")
    fun getFaceIdByInfo(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 发送消息
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 发送结果
     */
    @POST("user-api/noen/sendMess")
    fun sendMessage(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 查询注册状态
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 注册状态信息
     */
    @POST("merchat-api/merchant/queryRegisterStatus")
    fun queryRegisterStatus(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 更新账户手机号
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 更新结果
     */
    @POST("user-api/usrUser/updateAccountPhone")
    fun updateAccountPhone(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 识别银行卡
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 识别结果
     */
    @POST("merchat-api/merchant/ocr/bankCard")
    fun recognizeBankCard(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 验证旧账户手机号
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 验证结果
     */
    @POST("user-api/usrUser/checkOldAccountPhone")
    fun checkOldAccountPhone(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 获取轮播图列表
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 轮播图数据列表
     */
    @POST("user-api/noen/lunBoList")
    fun getBannerList(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 获取问题类型列表
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 问题类型列表
     */
    @POST("user-api/noen/problemTypeList")
    fun getProblemTypeList(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 用户注册
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 注册结果
     */
    @POST("user-api/noen/registerUser")
    fun registerUser(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 上传图片
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 上传结果
     */
    @Headers("Domain-Name: upload")
    @POST("upload/image")
    fun uploadImage(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 撤销注销申请
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 撤销结果
     */
    @POST("user-api/usrUser/revokeCancellation")
    fun revokeCancellation(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>

    /**
     * 发送消息（与sendMessage请求同一地址）
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 发送结果
     */
    @POST("user-api/noen/sendMess")
    fun sendMessageV2(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 密码登录
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 登录结果
     */
    @POST("user-api/noen/loginPwd")
    fun loginWithPassword(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 查询商户信息
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 商户信息
     */
    @POST("merchat-api/merchant/query")
    fun queryMerchant(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 注销用户账户
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 注销结果
     */
    @POST("user-api/usrUser/cancellationUser")
    fun cancelUser(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 验证真实姓名
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 验证结果
     */
    @POST("merchat-api/merchant/archive/validateRealName")
    fun validateRealName(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 获取问题信息
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 问题详细信息
     */
    @POST("user-api/noen/problemInfo")
    fun getProblemInfo(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 统一查询接口（第一种）
     * 返回ReturnModelTwo类型
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 统一查询结果
     */
    @POST("trade-api/unite-query/api")
    fun uniteQueryOne(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModelTwo>
    
    /**
     * 统一查询接口（第二种）
     * 与uniteQueryOne请求同一地址
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 统一查询结果
     */
    @POST("trade-api/unite-query/api")
    fun uniteQueryTwo(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModelTwo>
    
    /**
     * 获取问题标题列表
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 问题标题列表
     */
    @POST("user-api/noen/problemTitleList")
    fun getProblemTitleList(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 忘记密码
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 重置结果
     */
    @POST("user-api/noen/forgetPwd")
    fun forgetPassword(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 实名认证
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 认证结果
     */
    @POST("merchat-api/merchant/archive/realNameAuth")
    fun realNameAuth(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 点击私信
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 操作结果
     */
    @POST("user-api/message/clickPrivateMessage")
    fun clickPrivateMessage(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 下载文件
     * 
     * 使用GET请求下载文件，支持流式传输
     * 
     * @param name 文件路径
     * @return 文件响应体
     */
    @Headers("Domain-Name: download")
    @GET("{name}")
    @Streaming
    fun downloadFile(@Path("name") name:String): Call<ResponseBody>
    
    /**
     * 私信
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 私信结果
     */
    @POST("user-api/message/privateMessage")
    fun privateMessage(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 检查应用更新
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 更新信息
     */
    @POST("user-api/noen/isAppUpdate")
    fun checkAppUpdate(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 识别身份证
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 识别结果
     */
    @POST("merchat-api/merchant/ocr/idCard")
    fun recognizeIdCard(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 获取用户信息
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 用户信息
     */
    @POST("user-api/usrUser/getUserInfo")
    fun getUserInfo(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 获取注销信息
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 注销相关信息
     */
    @POST("user-api/usrUser/cancellationInfo")
    fun getCancellationInfo(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
    /**
     * 银行卡认证
     * 
     * @param headers 请求头
     * @param body 请求体
     * @return 认证结果
     */
    @POST("merchat-api/merchant/archive/cardAuth")
    fun cardAuth(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ReturnModel>
    
}
