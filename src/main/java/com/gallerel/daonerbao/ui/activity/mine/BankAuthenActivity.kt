/*
 * Collects a bank card number and the phone number registered with the bank, and fills the card
 * number by scanning a photo of the card. The scan icon asks for camera and storage permissions
 * and then opens a bottom dialog. The camera route returns a path from IDCardActivity, and the
 * view model's delayDone signal starts the upload. The gallery route goes through ImagePicker and
 * compression and uploads at once. Either upload's imgPath triggers scanBankCard, whose ocrResult
 * fills the card field. initView must set mToken before any upload or submit uses it.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.UploadType
import com.gallerel.daonerbao.databinding.ActivityBankAuthenBinding
import com.gallerel.daonerbao.factory.mine.BankAuthenFac
import com.gallerel.daonerbao.model.mine.BankAuthenModel
import com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM
import com.gallerel.mybase.retrofit.AppClient
import com.gallerel.mybase.tdialog.TDialog
import com.gallerel.daonerbao.R
import com.luck.picture.lib.utils.DateUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.io.ByteArrayOutputStream
import java.io.File
import app.res.ViewIds
import u1.BankCardFormatter
import util.LoadingHelper
import util.ToastUtil
import util.NavigationHelper
import util.clicks
import permission.Permissions
import permission.PermissionCallback
import api.PrefKeys
import app.bluetooth.AppHolder
import app.bluetooth.PasswordRules as FileHelper
import app.bluetooth.ImageCache
import app.bluetooth.Md5Utils.md5Byte
import text.StringUtils
import x0.ImagePicker
import r9.CompressHelper
import r9.CompressListener

class BankAuthenActivity : BaseActivity<ActivityBankAuthenBinding, BankAuthenVM>() {

    /**
     * Assigned in initView from stored preferences; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mToken: String
    private var photoDialog: TDialog? = null

    private var picker: ImagePicker? = null
    /**
     * Last image chosen for upload, written by the camera result or by a successful compression
     * and read by the delayDone observer.
     */
    private var imagePath = ""
    private lateinit var mName: String
    private lateinit var mIdCode: String

    override fun getLayoutId(): Int {
       return R.layout.activity_bank_authen
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Only result code 200 counts as a photo; any other code leaves imagePath
     * unchanged.
     */
    private val idCardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val stringExtra = result.data?.getStringExtra("image_path")
        if (result.resultCode == 200) {
            imagePath = stringExtra.orEmpty()
            // Upload is not started here; the view model is passed 300 and the upload runs when
            // delayDone emits true.
            viewModel?.delayBack2(300)
        }
    }

    override fun startObserve() {
        viewModel?.delayDone?.observe(this) {
            if (it) {
                LoadingHelper.instance()?.show(this)
                // Re-encodes the image as JPEG at quality 80, sends it as Base64 (DEFAULT flags
                // wrap lines), and passes md5Byte over the same bytes so the digest matches the
                // encoded content.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                val bytes = baos.toByteArray()
                //Base64编码
                val base64Img = Base64.encodeToString(bytes, Base64.DEFAULT)
                viewModel?.uploadImg(
                    mToken, "jpg",
                    UploadType.EMPOWER.data, base64Img, md5Byte(bytes)
                )
            }

        }

        // OCR success writes the recognized number, or empty text when cardNo is null, and hides
        // the loading dialog shown before the upload.
        viewModel?.ocrResult?.observe(this) {
            val bankCode: EditText = findViewById<EditText>(ViewIds.et_bank_code)
            bankCode.setText(it.cardNo.orEmpty())
            LoadingHelper.instance()?.dismiss()
        }
        // A scan failure clears any old number so a stale card is not submitted by mistake.
        viewModel?.scanError?.observe(this) {
            if (it) {
                findViewById<EditText>(ViewIds.et_bank_code).setText("")
                LoadingHelper.instance()?.dismiss()
            }
        }

        // Uploaded image path from the server; an empty value is ignored, otherwise it starts OCR,
        // chaining upload to scan.
        viewModel?.imgPath?.observe(this) {
            if (StringUtils.isNotEmpty(it)) {
                viewModel?.scanBankCard(mToken, it)
            }
        }
        // Upload failure ends the chain here, so the loading dialog must be dismissed and the
        // field cleared.
        viewModel?.uploadError?.observe(this) {
            LoadingHelper.instance()?.dismiss()
            findViewById<EditText>(ViewIds.et_bank_code).setText("")
        }
    }

    /**
     * Builds a fresh bottom dialog on each call; each of its three buttons dismisses it before
     * acting.
     */
    private fun showPhotoDialog() {
        photoDialog = TDialog.Builder(supportFragmentManager)
            //设置弹窗布局
            .setLayoutRes(R.layout.dialog_change_photo)
            .setDialogWidth(this,1f)
            .setGravity(Gravity.BOTTOM)
            .setCancelableOutside(false)
            //设置点击事件
            .addOnClickListener(R.id.tv_camera, R.id.tv_photo, R.id.tv_cancle)
            .setOnViewClickListener { holder, v, dialog ->
                when (v.id) {
                    R.id.tv_camera -> {
                        dialog.dismiss()
                        // Card type 3 is passed to the capture screen; its result comes back
                        // through idCardLauncher.
                        idCardLauncher.launch(
                            Intent(
                                this,
                                IDCardActivity::class.java
                            ).putExtra("com.gallerel.daonerbao.CardType", 3)
                        )
                    }
                    R.id.tv_photo -> {
                        dialog.dismiss()
                        openImagePicker()
                    }
                    R.id.tv_cancle -> {
                        dialog.dismiss()
                    }
                }
            }
            .create()
        if (photoDialog?.isAdded!!) {
            photoDialog?.dismiss()
        } else {
            photoDialog?.show()
        }
    }

    /**
     * The picker is kept in a field so onActivityResult can forward results to it. The returned
     * uri is unused, and compressImage reads ImageCache.imageFile instead.
     */
    private fun openImagePicker() {
        ImagePicker(this, 3, object : ImagePicker.Callback {
            override fun onSuccess(uri: Uri) {
                compressImage()
            }

            override fun onFailure(msg: String?) {
                ToastUtil.show(msg ?: "图片处理失败")
            }
        }).also { picker = it }.open()
    }

    /**
     * Compresses the cached picked image, then uploads it without the delay used on the camera
     * route.
     */
    private fun compressImage() {
        val sourceFile = ImageCache.imageFile
        CompressHelper.with(this)
            .load(sourceFile)
            .setMaxThreshold(10)
            .setTargetSize(30)
            .setRenameListener { source ->
                val index = source!!.indexOf(".")
                // Suffix starts at the first dot: "card.jpg" gives ".jpg", "a.b.png" gives
                // ".b.png", and a name with no dot gets ".jpg". The compressed file is named with
                // a "CMP_" prefix plus this suffix.
                val suffix = if (index != -1) source.substring(index) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + suffix
            }
            .setCompressListener(object : CompressListener {
                override fun onSuccess(source: String, compressFile: File) {
                    // The source is deleted only when compression wrote a new file; if the same
                    // file comes back, deleting it would remove the image about to be uploaded.
                    if (sourceFile.absolutePath != compressFile.absolutePath) {
                        FileHelper.deleteFile(sourceFile.absolutePath)
                    }
                    //压缩成功
                    if (StringUtils.isNotEmpty(compressFile.absolutePath)) {
                        // Same encoding and upload as the delayDone observer; the loading dialog
                        // stays up until OCR success or a scan or upload error.
                        imagePath = compressFile.absolutePath
                        LoadingHelper.instance()?.show(this@BankAuthenActivity)
                        val bitmap = BitmapFactory.decodeFile(imagePath)
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                        val bytes = baos.toByteArray()
                        //Base64编码
                        val base64Img =
                            Base64.encodeToString(bytes, Base64.DEFAULT)
                        viewModel?.uploadImg(
                            mToken, "jpg",
                            UploadType.EMPOWER.data, base64Img, md5Byte(bytes)
                        )
                    }
                }

                // Shows the exception's message, or a generic Chinese message when it has none.
                override fun onError(source: String, e: Throwable) {
                    //压缩失败
                    e.message?.let { ToastUtil.show(it) }
                        ?: ToastUtil.show("图片处理失败，请更换图片重新上传")
                }

                override fun onStart() {
                    //开始压缩
                }
            })
            .launch()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the picker so its callback can fire; the call is skipped while no
        // picker has been opened.
        picker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun initView() {
        // Token, name and ID code come from MMKV; a missing key becomes an empty string.
        mToken = AppHolder.instance().mmkv().decodeString(PrefKeys.TOKEN).orEmpty()
        mName = AppHolder.instance().mmkv().decodeString(PrefKeys.NAME).orEmpty()
        mIdCode = AppHolder.instance().mmkv().decodeString(PrefKeys.ID_CODE).orEmpty()

        // Maps the "upload" domain name to the image server URL, so requests tagged with that
        // domain are sent there instead of the default base URL.
        RetrofitUrlManager.getInstance().putDomain("upload", AppClient.BASE_URL_IMG)

        findViewById<TextView>(ViewIds.tv_name).text = mName
        findViewById<TextView>(ViewIds.tv_id_code).text = mIdCode
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            NavigationHelper.goBack()
        }

        findViewById<TextView>(ViewIds.tv_title).text = "认证提额"

        val bankCode: EditText = findViewById<EditText>(ViewIds.et_bank_code)
        // Submission strips all whitespace from this field before checking and sending, so spaces
        // in the shown text do not count toward its length.
        BankCardFormatter.bind(bankCode)
        findViewById<ImageView>(ViewIds.iv_scan).clicks {
            // The dialog opens only when all three permissions are granted; a partial grant does
            // nothing.
            Permissions.request(
                this,
                object : PermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            showPhotoDialog()
                        }
                    }
                },
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        findViewById<TextView>(ViewIds.tv_sure).clicks {
            // The phone is first checked for blankness after trimming, then for exactly 11
            // characters without trimming, so surrounding spaces make a valid number fail.
            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_phont).text.trim())) {
                ToastUtil.show("请输入银行预留电话")
                return@clicks
            }

            if (findViewById<EditText>(ViewIds.et_phont).text.length != 11) {
                ToastUtil.show("请输入正确的手机号")
                return@clicks
            }

            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_bank_code).text)) {
                ToastUtil.show("请输入银行卡号")
                return@clicks
            }

            // For example, "6222 0212 3456" becomes "622202123456", 12 digits, which passes; fewer
            // than 11 digits is rejected.
            val cardNo = findViewById<EditText>(ViewIds.et_bank_code).text.replace(
                "\\s".toRegex(), ""
            )

            if (cardNo.length < 11) {
                ToastUtil.show("银行卡长度有误，请重新输入")
                return@clicks
            }

            // Sends the stripped card number again and the phone text as typed, together with the
            // fixed value 1.
            viewModel?.bankAuthen(
                mToken,
                findViewById<EditText>(ViewIds.et_bank_code).text.replace(
                    "\\s".toRegex(), ""
                ), //去空格
                findViewById<EditText>(ViewIds.et_phont).text.toString(),
                1
            )

        }
    }

    /**
     * Each factory is built with a new BankAuthenModel, which it uses to create BankAuthenVM.
     */
    override fun getFactory(): ViewModelProvider.NewInstanceFactory =
        BankAuthenFac(BankAuthenModel())

    override fun getViewModelClass(): Class<BankAuthenVM> = BankAuthenVM::class.java

    /**
     * 设置variable
     */
    override fun getBindingVariable(): Int = 0
}
