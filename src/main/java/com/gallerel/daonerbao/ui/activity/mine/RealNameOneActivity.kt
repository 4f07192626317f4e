/*
 * Runs the first step of real-name verification: it collects the front, back and hand-held ID
 * photos, uploads each one, fills name, ID number, address and validity dates from the view
 * model's scan results, then runs face verification and submits everything. Each photo button goes
 * through a permission request and a bottom dialog to one of three capture paths: IDCardActivity
 * through idCardLauncher, ImagePicker plus CompressHelper, or the camera and gallery picker. Every
 * path sets imagePath and photoType before uploading, so the LiveData observers in startObserve
 * know which slot a response belongs to. The ready flags gate validateInput. After that,
 * personJudged leads to a faceId request, faceData starts the face SDK, and merchantIncoming opens
 * the result screen. A face-attempt counter in MMKV lets a user submit without passing the face
 * check once four attempts are used.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.UploadType
import com.gallerel.daonerbao.databinding.ActivityRealNameOneBinding
import com.gallerel.daonerbao.dialog.CommonDialog
import com.gallerel.daonerbao.factory.mine.RealNameOneFac
import com.gallerel.daonerbao.model.mine.RealNameOneModel
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.viewmodel.mine.RealNameOneVM
import com.gallerel.mybase.retrofit.AppClient
import com.gallerel.mybase.tdialog.TDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

import api.PrefKeys

import crypto.CryptoKeys
import crypto.CryptoUtil

import event.EventMessage

import f5.a_2

import g5.b

import kotlinx.android.synthetic.main.activity_real_name_one.*

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import permission.PermissionCallback
import permission.Permissions

import x0.ImagePicker

import r9.CompressHelper
import r9.CompressListener

import text.StringUtils

import x0.ImagePicker.OnPictureResultListener
import x0.ImagePicker as PictureHelper
import app.bluetooth.PasswordRules.deleteFile
import app.bluetooth.Md5Utils.md5Byte
import app.bluetooth.ImageCache.imageFile as tempImageFile

import util.LoadingHelper
import util.Logger
import util.NavigationHelper
import bus.RxBus
import util.ToastUtil
import util.onSingleClick

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * All form state lives in plain fields of this activity. The view model answers only through
 * LiveData, so the observers depend on photoType still naming the slot that was uploaded last.
 */
class RealNameOneActivity :
    BaseActivity<ActivityRealNameOneBinding, RealNameOneVM>() {

    // 身份证信息（认证参数）
    private var cardType = 1     // 卡片类型 1正 2反
    /**
     * Holds the value returned by the imgPath LiveData after upload, or the value from
     * merchantPreInfo, not the local file path. It is sent unchanged to judgePersonInfo and
     * applyMerchantIncoming.
     */
    private var frontImage = ""     //身份证正面路径
    private var backImage = ""     //身份证反面路径
    private var handImage = ""     //手持身份证路径
    /**
     * Filled from backResult with the dots removed, or from merchantPreInfo unchanged.
     * validateInput refuses to go on while either bound is empty.
     */
    private var validBegin = ""    //有效期开始
    private var validEnd = ""      //有效期结束
    private var address = ""       //地址
    /**
     * Assigned at the start of initView and passed to every view-model call, so nothing may use it
     * before initView runs.
     */
    private lateinit var token: String

    // 上传本地路径
    private var imagePath = ""
    /**
     * Decides which slot the delayFinished, imgPath and imgUploadFailed observers act on. It must
     * be set before each upload, because a response that arrives after a newer pick is applied to
     * the newer slot.
     */
    private var photoType = 0             //   0身份证正面  1身份证反面  2手持身份证
    /**
     * Overwritten in initView with the MMKV Long converted to text, so a missing value becomes
     * "0". It is passed into the face SDK call.
     */
    private var userId = "1"
    //当前界面的状态，为1时拉取预进件信息
    private var status=0

    /**
     * Kept so onActivityResult can forward results to the picker started by initImgPicker. Each
     * new pick replaces it.
     */
    private var imagePicker:ImagePicker? = null

    override fun getLayoutId() = R.layout.activity_real_name_one
    override fun getBindingVariable()= 9
    override fun getViewModelClass() = RealNameOneVM::class.java
    /**
     * The view model is created through RealNameOneFac with a new RealNameOneModel.
     */
    override fun getViewModelFactory(): ViewModelProvider.NewInstanceFactory =
        RealNameOneFac(RealNameOneModel())

    /**
     * 3.正面，反面，手持三张图片是否都有，姓名不能为空，身份证号不能为空，身份证有效期不能为空
     * */
    private fun validateInput(): Boolean {
        // 正反面图片判断
        if (!frontReady) {
            // The checks run in a fixed order and the first missing item shows its own toast and
            // returns false, so the user sees one message at a time. For photos, the ready flags
            // decide, not the image strings.
            ToastUtil.show("请上传身份证正面照")
            return false
        }
        if (!backReady) {
            ToastUtil.show("请上传身份证反面照")
            return false
        }
        if (!handReady) {
            ToastUtil.show("请上传手持身份证照片")
            return false
        }
        if (StringUtils.isEmpty(et_name.text.trim())) {
            ToastUtil.show("请输入您的姓名")
            return false
        }
        // 身份证号
        if (StringUtils.isEmpty(tv_id_no.text.trim())) {
            ToastUtil.show("请输入您的身份证号")
            return false
        }

        // Both dates come only from backResult or merchantPreInfo, so an empty bound means the
        // back side was never read successfully, which is why the message asks for the back photo.
        if (StringUtils.isEmpty(validBegin) || StringUtils.isEmpty(validEnd)) {
            ToastUtil.show("身份证反面识别错误，请重新上传")
            return false
        }

        return true
    }
    //获取token
    override fun initView() {
        // When the caller passes status 1, the saved pre-application data is requested at the end
        // of this method.
        status=intent.getIntExtra("status",0)
        val kv=MyApp.getMmkv()
        // A missing token becomes an empty string, so the lateinit field is always assigned before
        // any later use.
        token=kv.decodeString(PrefKeys.tokenKey(),"")?:""
        userId = MyApp.getMmkv().decodeLong(PrefKeys.userIdKey(), 0L).toString()

        // Registers the "upload" domain name with the image base URL, so requests tagged with that
        // domain are sent there.
        RetrofitUrlManager.getInstance().putDomain("upload", AppClient.BASE_URL_IMG)

        // The toolbar back button opens the same exit dialog as the system back key.
        iv_back.setOnClickListener { v->
            showExitDialog(v)
        }

        // The name field stays locked until a front scan or pre-filled data supplies a name.
        // frontResult and merchantPreInfo unlock it, and the front failure paths lock it again.
        et_name.isFocusable=false
        et_name.isFocusableInTouchMode=false

        tv_title.text="实名认证"

        // Each photo button requests camera and storage permissions. The dialog opens only when
        // all of them are granted; a partial grant does nothing.
        btFront.onSingleClick {
            Permissions.request(this, object : PermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        // cardType tells IDCardActivity which side to capture, and tells
                        // handleIdCardResult which image view to fill.
                        cardType = 1
                        showPhotoDialog(0)
                    }
                }
            }, "android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
        }

        //反面
        bt_other.onSingleClick {
            Permissions.request(this, object : PermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        cardType = 2
                        showPhotoDialog(1)
                    }
                }
            }, "android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
        }

        //手持
        bt_person.onSingleClick {
            Permissions.request(this, object : PermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        // The hand-held photo leaves cardType unchanged because it never goes
                        // through IDCardActivity.
                        showPhotoDialog(2)
                    }
                }
            }, "android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
        }

        //下一步
        tv_next.onSingleClick {
            // Sends the trimmed name and ID number together with the stored address, dates and
            // image values. The outcome comes back through personJudged.
            if (validateInput()) {
                viewModel?.judgePersonInfo(token, et_name.text.trim().toString()
                    ,address,tv_id_no.text.trim().toString()  //身份证
                    ,validBegin,validEnd,frontImage,backImage,handImage
                )
            }
        }
        // Pre-filled data arrives through merchantPreInfo, which also marks all three photos as
        // ready.
        if (status==1){
            viewModel?.queryPreInfo(token)
        }
    }


    private var photoDialog: TDialog? = null
    private fun showPhotoDialog(type: Int) {
        // A new bottom dialog is built on every call, where type 0, 1 and 2 mean front, back and
        // hand-held. Only the camera choice for the two card sides goes to IDCardActivity; every
        // other choice goes to one of the picker paths.
        photoDialog = TDialog.Builder(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_change_photo).setScreenWidthAspect(this, 1f).setGravity(Gravity.BOTTOM).setCancelableOutside(false)
            .addOnClickListener(R.id.tv_camera, R.id.tv_photo, R.id.tv_cancle)
            .setOnViewClickListener { _, view, dialogFragment ->
                when (view.id) {
                    R.id.tv_camera -> {
                        dialogFragment.dismiss()
                        if (type == 0 || type == 1) {
                                // The captured file comes back in handleIdCardResult through
                                // idCardLauncher.
                                idCardLauncher.launch(Intent(this,IDCardActivity::class.java).putExtra("com.gallerel.daonerbao.CardType",cardType))

                        } else if (type == 2) {
                            // The hand-held camera goes through openPictureSelect, and its upload
                            // starts right after capture.
                            openPictureSelect(0)
                        }
                    }
                    R.id.tv_photo -> {
                        dialogFragment.dismiss()
                        when (type) {
                            0 -> { //正面
                                // initImgPicker takes 1 for the front and 2 for the back, one more
                                // than the matching photoType value.
                                initImgPicker(1)
                            }
                            1 -> {//反面
                                initImgPicker(2)
                            }
                            2 -> { //手持
                                openPictureSelect(1)
                            }
                        }
                    }
                    R.id.tv_cancle -> dialogFragment.dismiss()
                }
            }.create()
        // Shows the dialog unless it is already attached, in which case it is dismissed instead.
        if (photoDialog!!.isAdded) {
            photoDialog?.dismiss()
        } else {
            photoDialog?.show()
        }
    }


    /**
     * Every server reply reaches the screen through the observers below. Most of them close the
     * loading overlay that the upload paths opened, and they update the ready flags that
     * validateInput reads.
     */
    override fun startObserve() {
        //拉取预进件信息
        viewModel?.apply {
            // The name and ID number arrive encrypted and are decrypted with CryptoKeys before
            // display. The image values are kept for submission, while the URL fields are only
            // loaded into the image views.
            merchantPreInfo?.observe(this@RealNameOneActivity,{
                //赋值
                et_name.setText(CryptoUtil.decrypt(CryptoKeys.key(), it.legalPersonName))   //姓名
                tv_id_no.text = CryptoUtil.decrypt(CryptoKeys.key(), it.legalIdcardNo)      //身份证号码
                address=it.legalPersonAddress     //地址
                validBegin=it.pidBeginDate       //证件开始时间
                validEnd=it.pidEndDate           //证件结束时间
                // The dates are shown joined by a dash, the same shape that backResult splits.
                tv_id_time.text=it.pidBeginDate+"-"+it.pidEndDate  //时间

                // Only the front value falls back to an empty string when null.
                frontImage=it.crpAboveImg ?: ""
                backImage=it.crpBelowImg
                handImage=it.holdIdCardImg
                //地址
                Glide.with(this@RealNameOneActivity).load(it.crpAboveImgUrl).into(iv_front)
                Glide.with(this@RealNameOneActivity).load(it.crpBelowImgUrl).into(iv_other_side)
                Glide.with(this@RealNameOneActivity).load(it.holdIdCardImgUrl).into(iv_person)

                et_name.setFocusable(true)
                et_name.setFocusableInTouchMode(true)
                // Loaded data counts as all three photos being present, so validateInput then
                // checks only the name, ID number and dates.
                frontReady=true
                backReady=true
                handReady=true
            })

            // Fires after handleIdCardResult calls delayBack2. It decodes the file at imagePath,
            // re-encodes it as JPEG at quality 80, and uploads it as Base64.
            delayFinished?.observe(this@RealNameOneActivity,{
                if(it){
                    LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    //创建一个字节数组输出流对象
                    val baos = ByteArrayOutputStream()
                    //压缩图片的转换
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                    //创建字节数组
                    val bytes = baos.toByteArray()
                    //字节数组转成Base64字符串
                    val img64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                    // handleIdCardResult sets only 0 or 1 before delayBack2, so the front or back
                    // upload type is the one used on this path.
                    when(photoType){
                        0->{ //正面
                            viewModel?.apply {
                                // The MD5 is taken over the same bytes that were Base64-encoded,
                                // so the digest matches the uploaded content.
                                uploadImg(token,"jpg",UploadType.IDFRONT.data, img64, md5Byte(bytes))
                            }
                        }
                        1-> { //反面
                            viewModel?.apply {
                                uploadImg(token,"jpg",UploadType.IDBACK.data, img64, md5Byte(bytes))
                            }
                        }
                        2-> { //手持
                            viewModel?.apply {
                                uploadImg(token,"jpg",UploadType.HAND.data, img64, md5Byte(bytes))
                            }
                        }
                    }
                }
            })

            // Runs when an upload succeeds. Card sides go on to scanIDCard as FRONT or BACK, and
            // the loader stays open until frontResult, backResult or a failure closes it. The
            // hand-held photo becomes ready at once and closes the loader here.
            imgPath?.observe(this@RealNameOneActivity,{
                if (StringUtils.isNotEmpty(it)){
                    when(this@RealNameOneActivity.photoType){
                        0->{ //正面
                            frontImage=it
                            viewModel?.scanIDCard(token,"FRONT",it)
                        }
                        1 ->{ //反面
                            backImage=it
                            viewModel?.scanIDCard(token,"BACK",it)
                        }
                        2 ->{ //手持
                            handImage=it
                            handReady=true
                            LoadingHelper.getInstance()?.dismiss()
                        }
                    }
                }
            })

            // Clears the slot that photoType names. A failed front upload also clears the name and
            // ID number and locks the name field, since both came from the front scan.
            imgUploadFailed?.observe(this@RealNameOneActivity,{
                LoadingHelper.getInstance()?.dismiss()
                if(it){
                    when(photoType){
                        0->{ //正面
                            et_name.setText("")
                            frontImage=""
                            frontReady=false
                            tv_id_no.text=""
                            et_name.setFocusable(false)
                            et_name.setFocusableInTouchMode(false)
                        }
                        1-> { //反面
                            backImage=""
                            backReady=false
                        }
                        2-> { //手持
                            handImage=""
                            handReady=false
                            handImage = ""
                            handReady= false
                            Glide.with(this@RealNameOneActivity).load(R.mipmap.bg_realname_chi).into(iv_person)
                        }
                    }
                }
            })
            // A failed front scan clears the text, address and preview. frontImage keeps the
            // uploaded value, but frontReady being false still blocks the next step.
            frontFailed?.observe(this@RealNameOneActivity,{
                if(it){
                    et_name.setText("")
                    tv_id_no.text=""
                    frontReady=false
                    address = ""
                    et_name.setFocusable(false)
                    et_name.setFocusableInTouchMode(false)
                    Glide.with(this@RealNameOneActivity).load(R.mipmap.bg_realname_front).into(iv_front)
                    LoadingHelper.getInstance()?.dismiss()
                }
            })
            // A failed back scan clears both date bounds and the preview, which blocks
            // validateInput until the back side is uploaded again.
            backFailed?.observe(this@RealNameOneActivity,{
                if(it){
                    validBegin=""
                    validEnd=""
                    backReady=false
                    tv_id_time.text=""
                    Glide.with(this@RealNameOneActivity).load(R.mipmap.bg_realname_other).into(iv_other_side)
                    LoadingHelper.getInstance()?.dismiss()
                }
            })

            // Fills the name, ID number and address from the front scan and shows the local file
            // at imagePath as the preview.
            frontResult?.observe(this@RealNameOneActivity,{
                frontReady=true
                et_name.setText(it.name)   //姓名
                tv_id_no.text=it.idNum      //身份证号码
                address=it.address     //地址
                et_name.setFocusable(true)
                et_name.setFocusableInTouchMode(true)
                Glide.with(this@RealNameOneActivity).load(imagePath).into(iv_front)
                LoadingHelper.getInstance()?.dismiss()
            })


            // A validity string that is empty or has no dash is treated as unreadable: the dates
            // and back flag are cleared and a toast is shown.
            backResult?.observe(this@RealNameOneActivity,{
                LoadingHelper.getInstance()?.dismiss()
                //有效期
                if (StringUtils.isEmpty(it.validDate)
                    || !it.validDate.contains("-")
                ){
                    validBegin=""
                    validEnd=""
                    backReady=false
                    tv_id_time.text=""
                    ToastUtil.show("识别图片失败，请稍后重试")
                }else{
                    backReady=true
                    // Example: "1.2-3.4" gives validBegin "12" and validEnd "34". When the second
                    // part is the literal 长期, a fixed eight-digit end value is used instead. Only
                    // the first two dash-separated parts are read.
                    validBegin=it.validDate.split("-")[0].replace(Regex("\\."),"")
                    validEnd=if (it.validDate.split("-")[1]== "长期") {
                        "20991231"
                    } else {
                        it.validDate.split("-")[1].replace(Regex("\\."),"")
                    }
                    tv_id_time.text=it.validDate
                    Glide.with(this@RealNameOneActivity).load(imagePath).into(iv_other_side)
                }

            })
            //校验完成
            personJudged?.observe(this@RealNameOneActivity,{
                // Requests a faceId only when no face session is running, so a repeated true value
                // during verification does not start a second one.
                if(it){
                    if (!faceVerifying){
                        //拉取faceId
                        LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                        viewModel?.getFaceId(token,tv_id_no.text.toString(),et_name.text.toString(),frontImage)
                    }

                }
            })
            // The faceId request only needs to close the loader here; the data itself arrives
            // through faceData.
            faceIdFetched?.observe(this@RealNameOneActivity,{
                LoadingHelper.getInstance()?.dismiss()
            })
            //faceId返回
            faceData?.observe(this@RealNameOneActivity,{
                //调起刷脸
                startFaceVerification(
                    it.faceId,
                    it.orderNo,
                    it.appId,
                    it.nonce,
                    userId,
                    it.sign,
                    it.version,
                    "1"
                )
            })
            //提交资料审核状态
            merchantIncoming?.observe(this@RealNameOneActivity,{
                // Posts a refresh event and sets the face counter back to 0 after every
                // submission, including submissions that skipped the face check.
                RxBus.getInstance().post(EventMessage("refresh_user_data"))
                MyApp.getMmkv().encode(PrefKeys.faceCountKey(),0)
                // The result screen gets type 1 when the submission went through without a passed
                // face check.
                if(faceRetryExhausted){
                    startActivity(Intent(this@RealNameOneActivity, RealNameResultActivity::class.java).putExtra("type",1))
                }else{
                    startActivity(Intent(this@RealNameOneActivity, RealNameResultActivity::class.java))
                }
            })
        }

    }

    // type：1身份证正面  2身份证反面
    private fun initImgPicker(type:Int){
        // The picker's uri is ignored: the shared temp image file is compressed, renamed and then
        // uploaded for the side given by type.
        imagePicker = ImagePicker(this, type, object : ImagePicker.Callback {
            override fun onSuccess(uri: Uri?) {
                val sourceFile = tempImageFile
                CompressHelper.with(this@RealNameOneActivity)
                    .load(sourceFile)
                    .setMaxThreshold(10)
                    .setTargetSize(30)
                    .setRenameListener { filePath ->
                        val index = filePath!!.lastIndexOf(".")
                        // Keeps the source file's extension. For example, "/x/a.png" gives ".png",
                        // and a path with no dot gives ".jpg". The new name is built by DateUtils
                        // with the "CMP_" prefix.
                        val postfix = if (index != -1) {
                            filePath.substring(index)
                        } else {
                            ".jpg"
                        }
                        DateUtils.getCreateFileName("CMP_") + postfix
                    }.setCompressListener(object : CompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            // The source is deleted only when compression produced a different
                            // file, so the uploaded file is never the one deleted.
                            if (sourceFile!!.absolutePath != compressFile.absolutePath)
                                app.bluetooth.PasswordRules.deleteFile(sourceFile.absolutePath)
                            if (StringUtils.isNotEmpty(compressFile.absolutePath)) {
                                // Maps type 1 to photoType 0 and type 2 to photoType 1, so the
                                // later imgPath response fills the right slot.
                                if (type == 1) {
                                    photoType = 0
                                } else if (type == 2) {
                                    photoType = 1
                                }
                                imagePath=compressFile.absolutePath
                                // This path uploads at once, without the delayBack2 step used for
                                // IDCardActivity captures.
                                if (type == 2) { //反面
                                    Glide.with(this@RealNameOneActivity).load(compressFile).into(iv_other_side)
                                    photoType=1
                                    LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                                    val bitmap = BitmapFactory.decodeFile(imagePath)
                                    //创建一个字节数组输出流对象
                                    val baos = ByteArrayOutputStream()
                                    //压缩图片的转换
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                                    //创建字节数组
                                    val bytes = baos.toByteArray()
                                    //字节数组转成Base64字符串
                                    val img64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                                    viewModel?.apply {
                                        uploadImg(token,"jpg",UploadType.IDBACK.data, img64, md5Byte(bytes))
                                    }
                                }else if (type == 1) {//正面
                                    Glide.with(this@RealNameOneActivity).load(compressFile.absolutePath).into(iv_front)
                                    photoType=0
                                    LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                                    val bitmapF = BitmapFactory.decodeFile(imagePath)
                                    //创建一个字节数组输出流对象
                                    val baosF = ByteArrayOutputStream()
                                    //压缩图片的转换
                                    bitmapF.compress(Bitmap.CompressFormat.JPEG, 80, baosF)
                                    //创建字节数组
                                    val bytesF = baosF.toByteArray()
                                    //字节数组转成Base64字符串
                                    val img64F = Base64.encodeToString(bytesF, Base64.DEFAULT)
                                    viewModel?.apply {
                                        uploadImg(token,"jpg",UploadType.IDFRONT.data, img64F, md5Byte(bytesF))
                                    }
                                }
                            }
                        }

                        // Compression errors only show a toast; the photo state and ready flags
                        // stay as they were.
                        override fun onError(source: String, e: Throwable) {
                            ToastUtil.show(e.message  ?: "图片处理失败，请更换图片重新上传")
                        }
                    })
                    .launch()
            }

            // A picker error also only shows a toast.
            override fun onError(message: String?) {
                ToastUtil.show(message ?: "图片处理失败")
            }
        })
        // The picker's activity result comes back through onActivityResult.
        imagePicker?.start()
    }

    /**
     * 拍照或从相册选择手持身份证照片
     */
    fun openPictureSelect(type: Int) {
        // Camera and gallery follow the same steps. The compressed path is preferred when the item
        // is marked compressed, otherwise the real path is used.
        when (type) {
                0 -> { //拍照
                    PictureHelper.openCamera(this, object :
                        OnPictureResultListener {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (result != null && result.size > 0 && result[0] != null) {
                                val isCompressed = result[0]?.isCompressed!!
                                val realPath: String =
                                    if (isCompressed) result[0]?.compressPath!! else result[0]?.realPath!!
                                if (StringUtils.isNotEmpty(realPath)) {
                                    // photoType is set to 2 before the upload so the imgPath
                                    // observer treats the reply as the hand-held photo.
                                    photoType = 2
                                    imagePath = realPath
                                    LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                                    Glide.with(this@RealNameOneActivity).load(imagePath).into(iv_person)
                                    val bitmap = BitmapFactory.decodeFile(imagePath)
                                    //创建一个字节数组输出流对象
                                    val baos = ByteArrayOutputStream()
                                    //压缩图片的转换
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                                    //创建字节数组
                                    val bytes = baos.toByteArray()
                                    //字节数组转成Base64字符串
                                    val img64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                                    viewModel?.apply {
                                        uploadImg(token,"jpg",UploadType.HAND.data, img64, md5Byte(bytes))
                                    }
                                }
                            }
                        }
                    }, 300)
                }
                1 -> { //相册
                    PictureHelper.openGallery(this, object :
                        OnPictureResultListener {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (result != null && result.size > 0 && result[0] != null) {
                                val isCompressed = result[0]?.isCompressed!!
                                val realPath: String =
                                    if (isCompressed) result[0]?.compressPath!! else result[0]?.realPath!!
                                if (StringUtils.isNotEmpty(realPath)) {
                                    photoType = 2
                                    imagePath = realPath
                                    LoadingHelper.getInstance()?.show(this@RealNameOneActivity)
                                    Glide.with(this@RealNameOneActivity).load(imagePath).into(iv_person)
                                    val bitmap = BitmapFactory.decodeFile(imagePath)
                                    //创建一个字节数组输出流对象
                                    val baos = ByteArrayOutputStream()
                                    //压缩图片的转换
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                                    //创建字节数组
                                    val bytes = baos.toByteArray()
                                    //字节数组转成Base64字符串
                                    val img64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                                    viewModel?.apply {
                                        uploadImg(token,"jpg",UploadType.HAND.data, img64, md5Byte(bytes))
                                    }
                                }
                            }
                        }
                    }, 300)
                }
            }
        }
    /**
     * System back opens the exit dialog instead of closing the screen directly.
     */
    override fun onBackPressedSupport() {
        showExitDialog(iv_back)
    }

    /**
     * 1.实名认证第一步页面
     * 左上角返回按钮
     * */
    private fun showExitDialog(view: View) {
            // Only the callback value "ok" leaves this page: it starts LoginActivity and finishes
            // every other activity. Any other choice keeps the user here.
            CommonDialog.showDialog(this,supportFragmentManager,"温馨提示",
                "完成实名认证可使用完整服务，是否继续认证？","继续认证","退出登录"
            ) { s ->
                if (s == "ok") {
                    startActivity(Intent(this@RealNameOneActivity, LoginActivity::class.java))
                    NavigationHelper.finishAllExcept(LoginActivity::class.java)
                }
            }
    }


    /**
     * These flags, not the image strings, decide whether each photo counts as uploaded. They are
     * set by the scan, upload and pre-fill observers and cleared by the failure observers.
     */
    private var frontReady = false
    private var backReady = false
    private var handReady = false
    /**
     * Set when a submission goes ahead without a passed face check. merchantIncoming reads it to
     * pick the variant of the result screen.
     */
    private var faceRetryExhausted = false
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val idCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleIdCardResult(it)
        }

    private fun handleIdCardResult(result: ActivityResult){
        val data = result.data
        val resultCode = result.resultCode
        val imgPath = data?.getStringExtra("image_path")
       // Only result code 200 is handled; any other code leaves the photo state unchanged.
       if(resultCode==200){
           imagePath = imgPath ?: ""
           when (cardType) {
               1 -> {
                   iv_front.setImageBitmap(BitmapFactory.decodeFile(imgPath))
                    photoType=0
                   // The upload is not done here. The view model signals delayFinished after the
                   // given delay, and that observer encodes and sends the file at imagePath.
                   viewModel?.delayBack2(300L)
               }

               2 -> {
                   iv_other_side.setImageBitmap(BitmapFactory.decodeFile(imgPath))
                    photoType=1
                   viewModel?.delayBack2(300L)
               }
           }
       }
    }
    /**
     * True from SDK init until either SDK callback clears it. personJudged checks it to avoid
     * starting a second faceId request.
     */
    private var faceVerifying = false

    private fun startFaceVerification(
        faceId: String,
        orderNo: String,
        appId: String,
        nonce: String,
        userId: String,
        sign: String,
        dataVersion: String,
        mode: String
    ) {
        // 从 MMKV 获取当前刷脸次数
        val kv = MyApp.getMmkv()
        // Example: a stored count of 3 lets the SDK run, the callback writes 4, and a failed
        // result then submits anyway. A stored count of 4 or more skips the SDK and submits at
        // once.
        val retryCount = kv.decodeInt(PrefKeys.faceCountKey(), 0)
        // 次数达到4次：跳过刷脸，直接提交
        if (retryCount >= 4) {
            LoadingHelper.getInstance()?.dismiss()
            faceRetryExhausted = true
            viewModel?.applyMerchantIncoming(
                token,
                orderNo,
                et_name.text.toString(),
                address,
                tv_id_no.text.toString(),
                validBegin,
                validEnd,
                frontImage,
                backImage,
                handImage
            )
        } else {
            // The SDK input is passed under the "inputData" key, with the Mode.GRADE value and the
            // licence from PrefKeys.
            val bundle = Bundle().apply {
                putSerializable(
                    "inputData",
                    WbCloudFaceVerifySdk.InputData(
                        faceId, orderNo, appId, dataVersion, nonce, userId, sign,
                        FaceVerifyStatus.Mode.GRADE, PrefKeys.faceLicence()
                    )
                )
            }
            startFaceSdk(bundle, orderNo, mode, retryCount)
        }
    }

    private fun startFaceSdk(bundle: Bundle, orderNo: String, mode: String, retryCount: Int) {
        // Set before init so a second faceId request cannot start while the SDK is busy. Both
        // callback overrides clear it again.
        faceVerifying = true
        // Captures the activity so the nested SDK lambdas can reach its fields and views.
        val activity = this
        WbCloudFaceVerifySdk.getInstance()
            .initSdk(this, bundle, object : a_2 {
                // The a override clears the running flag, closes the loader, logs the error
                // fields, and picks a toast by comparing error.c() with a parameter domain string.
                override fun a(error: b) {
                    faceVerifying = false
                    LoadingHelper.getInstance()?.dismiss()
                    Logger.d(
                        "TAG",
                        "登录失败！domain=" + error.c() + " ;code= " + error.a() + " ;desc=" + error.b() + ";reason=" + error.d()
                    )
                    if (error.c() == "WBFaceErrorDomainParams") {
                        ToastUtil.show("传入参数有误！" + error.b())
                    } else {
                        ToastUtil.show("登录刷脸sdk失败！" + error.b())
                    }
                }

                // The counter goes up before the face flow starts, so an attempt is counted even
                // if it never reports a result.
                override fun b() {
                    //刷脸计数器 +1
                    val newCount = retryCount + 1
                    MyApp.getMmkv().encode(PrefKeys.faceCountKey(), newCount)
                    LoadingHelper.getInstance()?.dismiss()
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@RealNameOneActivity) { result ->
                        activity.faceVerifying=false
                        if (result != null) {
                            // When result.c() is true, the data is submitted and the counter is
                            // written back to 0.
                            if (result.c()) {
                                // 刷脸成功
                                viewModel?.applyMerchantIncoming(
                                    activity.token,
                                    orderNo,
                                    activity.et_name.text.toString(),
                                    activity.address,
                                    activity.tv_id_no.text.toString(),
                                    activity.validBegin,
                                    activity.validEnd,
                                    activity.frontImage,
                                    activity.backImage,
                                    activity.handImage
                                )
                                // 刷脸计数器重置
                                MyApp.getMmkv().encode(PrefKeys.faceCountKey(), 0)
                            } else {
                                // 刷脸失败
                                Logger.d("TAG", "刷脸失败!$result")
                                val error: b? = result.a()
                                // Once the new count reaches 4, a failed result still submits the
                                // data, with faceRetryExhausted set.
                                if (newCount >= 4) {
                                    // 不重置计数器，下次直接跳过刷脸
                                    faceRetryExhausted = true
                                    viewModel?.applyMerchantIncoming(
                                        activity.token,
                                        orderNo,
                                        activity.et_name.text.toString(),
                                        activity.address,
                                        activity.tv_id_no.text.toString(),
                                        activity.validBegin,
                                        activity.validEnd,
                                        activity.frontImage,
                                        activity.backImage,
                                        activity.handImage
                                    )
                                } else {
                                    // 失败次数 < 4，允许重试
                                    error?.let {
                                        Logger.d(
                                            "TAG",
                                            "失败详情：domain=" + it.c() + " ;code= " + it.a() + " ;desc=" + it.b() + ";reason=" + it.d()
                                        )
                                        ToastUtil.show("刷脸失败!" + error.b())
                                    } ?: run {
                                        ToastUtil.show("sdk返回error为空！")
                                        Logger.d("TAG", "sdk返回error为空！")
                                    }
                                }
                            }
                        } else {
                            // 刷脸结果为空
                            if (newCount >= 4) {
                                // 不重置计数器，下次直接跳过刷脸
                                faceRetryExhausted = true
                                viewModel?.applyMerchantIncoming(
                                    activity.token,
                                    orderNo,
                                    activity.et_name.text.toString(),
                                    activity.address,
                                    activity.tv_id_no.text.toString(),
                                    activity.validBegin,
                                    activity.validEnd,
                                    activity.frontImage,
                                    activity.backImage,
                                    activity.handImage
                                )
                            } else {
                                // 失败次数 < 4，允许重试
                                ToastUtil.show("sdk返回结果为空！")
                                Logger.d("TAG", "sdk返回结果为空！")
                            }
                        }
                        // The SDK is released after every outcome of the verification callback.
                        WbCloudFaceVerifySdk.getInstance().release()
                    }
                }
            })
    }

    /**
     * Forwards activity results to the ImagePicker created in initImgPicker, if there is one.
     */
    @RequiresApi(api = 19)
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.onActivityResult(requestCode, resultCode, data)
    }


}
