/*
 * Binds a bank card either for the signed-in user (mode 0, where the name and ID number come from
 * stored preferences and are shown as text) or for another card holder (mode 1, where they are
 * typed into edit fields). A card image comes from the IDCardActivity camera screen or from the
 * gallery picker followed by compression. Either way its path lands in imagePath, is re-encoded as
 * JPEG Base64 and passed to the view model's uploadImg. The imgPath and ocrResult LiveData then
 * drive scanBankCard and fill the card number field. The submit button checks the fields in order,
 * shows a toast at the first failure, and otherwise calls bankAuthen or bankAuthenOther.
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
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.UploadType
import com.gallerel.daonerbao.databinding.ActivityBankAuthenOtherBinding
import com.gallerel.daonerbao.factory.mine.BankAuthenFac
import com.gallerel.daonerbao.model.mine.BankAuthenModel
import com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM
import com.gallerel.mybase.retrofit.AppClient
import com.gallerel.mybase.tdialog.TDialog
import com.luck.picture.lib.utils.DateUtils
import java.io.ByteArrayOutputStream
import java.io.File
import text.StringUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.bluetooth.ImageCache
import app.bluetooth.AppHolder
import app.bluetooth.Md5Utils
import app.bluetooth.PasswordRules
import r9.CompressHelper as Compressor
import r9.CompressListener as OnCompressListener
import u1.BankCardFormatter as EditTextUtil
import util.LoadingHelper
import util.NavigationHelper
import util.ToastUtil
import util.ViewClickUtil
import permission.Permissions
import api.PrefKeys
import x0.ImagePicker as ImageSelector

/**
 * The view model is built through BankAuthenFac. Every view is looked up with findViewById rather
 * than through the binding object.
 */
class BankAuthenOtherActivity :
    BaseActivity<ActivityBankAuthenOtherBinding, BankAuthenVM>() {
    /**
     * Assigned only in initView from mmkv, and empty when nothing is stored. Because it is
     * lateinit, reading it before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mToken: String
    /**
     * Set to 0 when rb_mine is checked and to 1 otherwise. It selects which validation branch and
     * which view-model call the tv_sure handler uses.
     */
    private var mode = 0
    private var photoDialog: TDialog? = null
    /**
     * Kept in a field so that onActivityResult can forward results to the picker created by
     * showPhotoPicker.
     */
    private var imageSelector: ImageSelector? = null
    /**
     * These four flags are written only by the LiveData observers in startObserve. The tv_sure
     * handler does its own checks on the EditText contents instead of reading them.
     */
    private var bankCardValid = false
    private var phoneValid = false
    private var idCardValid = false
    private var nameValid = false
    /**
     * Read from mmkv in initView and shown in the tv_name and tv_id_code labels for mode 0.
     */
    private lateinit var mName: String
    private lateinit var mIdCode: String
    /**
     * The image to upload. The camera result and a successful compression write it, and the
     * delayDone observer reads it. It stays empty until one of them sets it.
     */
    private var imagePath = ""
    /**
     * Accepts the camera screen's result only when the result code equals 200. A missing
     * image_path extra becomes an empty path. delayBack2(300L) is then requested, and the
     * delayDone observer below decodes imagePath.
     */
    private val scanLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val data: Intent? = result.data
            val resultCode: Int = result.resultCode
            val path = data?.getStringExtra("image_path")
            if (resultCode == 200) {
                imagePath = path ?: ""
                viewModel?.delayBack2(300L)
            }
        }

    override fun startObserve() {
        viewModel?.personName?.observe(this) {
            nameValid =
                StringUtils.isNotEmpty(it)
        }
        viewModel?.idcardNo?.observe(this) {
            // Whitespace is removed before counting. For example, 22 characters containing 4
            // spaces leave 18 and mark the field valid.
            idCardValid = StringUtils.isNotEmpty(it) && it.replace("\\s".toRegex(), "").length == 18
        }
        viewModel?.bankCardNo?.observe(this) {
            // Any count above 8 after removing spaces is valid. For example, "6222 0000 1" leaves
            // 9 characters, so the result is true.
            bankCardValid = StringUtils.isNotEmpty(it) && it.replace("\\s".toRegex(), "").length > 8
        }
        viewModel?.mobilePhone?.observe(this) {
            phoneValid = StringUtils.isNotEmpty(it) && it.replace("\\s".toRegex(), "").length == 11
        }
        // Acts only on a true emission. It decodes imagePath, compresses the bitmap to JPEG at
        // quality 80 in memory, encodes it with Base64.DEFAULT (which inserts line breaks), and
        // sends Md5Utils.md5Byte of the same bytes along with it.
        viewModel?.delayDone?.observe(this) {
            if (it) {
                LoadingHelper.getInstance()?.show(this)
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                val data = baos.toByteArray()
                val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                viewModel?.uploadImg(mToken, "jpg", UploadType.EMPOWER.data, base64, Md5Utils.md5Byte(data))
            }
        }
        // Empty values are ignored. A non-empty path is passed with the token to scanBankCard,
        // whose outcome arrives through ocrResult or scanError.
        viewModel?.imgPath?.observe(this) {
            if (StringUtils.isNotEmpty(it)) {
                viewModel?.scanBankCard(mToken, it)
            }
        }
        // Hides the loading indicator and clears the card number field after an upload error.
        viewModel?.uploadError?.observe(this) {
            LoadingHelper.getInstance()?.dismiss()
            LoadingHelper.getInstance()?.dismiss()
            findViewById<EditText>(R.id.et_bank_code).setText("")
        }
        // Writes the recognised cardNo into the card field, or an empty string when it is null,
        // and then hides the loading indicator shown before the upload.
        viewModel?.ocrResult?.observe(this) {
            findViewById<EditText>(R.id.et_bank_code).setText(it.cardNo ?: "")
            LoadingHelper.getInstance()?.dismiss()
        }
        // Only a true value clears the field and hides the loading indicator.
        viewModel?.scanError?.observe(this) {
            if (it) {
                findViewById<EditText>(R.id.et_bank_code).setText("")
                LoadingHelper.getInstance()?.dismiss()
            }
        }
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        // Creates a new BankAuthenModel each time the factory is requested.
        return BankAuthenFac(BankAuthenModel())
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_authen_other
    }

    override fun getViewModelClass(): Class<BankAuthenVM> {
        return BankAuthenVM::class.java
    }

    override fun initView() {
        // The token, user name and ID number each fall back to an empty string when mmkv holds no
        // value.
        mToken = AppHolder.getInstance().mmkv.decodeString(PrefKeys.token) ?: ""
        mName = AppHolder.getInstance().mmkv.decodeString(PrefKeys.userName) ?: ""
        mIdCode = AppHolder.getInstance().mmkv.decodeString(PrefKeys.idNumber) ?: ""
        // Requests that carry the "upload" domain name are redirected by RetrofitUrlManager to
        // AppClient.BASE_URL_IMG.
        RetrofitUrlManager.getInstance()
            .putDomain("upload", AppClient.BASE_URL_IMG)

        findViewById<TextView>(R.id.tv_name).text = mName
        findViewById<TextView>(R.id.tv_id_code).text = mIdCode
        // Sets up the mode 0 layout to match the initial value of mode: edit fields hidden and
        // stored values shown.
        findViewById<EditText>(R.id.et_name).visibility = View.GONE
        findViewById<EditText>(R.id.et_id_code).visibility = View.GONE
        findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_id_code).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            NavigationHelper.back()
        }
        findViewById<TextView>(R.id.tv_title).text = "银行卡认证"

        // 使用工具类设置银行卡输入格式化
        EditTextUtil.bind(findViewById(R.id.et_bank_code))

        // Reads rb_mine directly instead of using checkedId. Switching to mode 0 clears all four
        // inputs. Switching to mode 1 clears only phone and card, so name and ID start out empty
        // after the earlier clear.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (findViewById<RadioButton>(R.id.rb_mine).isChecked) {
                mode = 0
                findViewById<EditText>(R.id.et_name).visibility = View.GONE
                findViewById<EditText>(R.id.et_id_code).visibility = View.GONE
                findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_id_code).visibility = View.VISIBLE
                findViewById<EditText>(R.id.et_name).setText("")
                findViewById<EditText>(R.id.et_id_code).setText("")
                findViewById<EditText>(R.id.et_phont).setText("")
                findViewById<EditText>(R.id.et_bank_code).setText("")
            } else {
                mode = 1
                findViewById<EditText>(R.id.et_name).visibility = View.VISIBLE
                findViewById<EditText>(R.id.et_id_code).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_name).visibility = View.GONE
                findViewById<TextView>(R.id.tv_id_code).visibility = View.GONE
                findViewById<EditText>(R.id.et_phont).setText("")
                findViewById<EditText>(R.id.et_bank_code).setText("")
            }
        }
        // Requests camera and both storage permissions together. The dialog opens only if all are
        // granted, and a partial grant does nothing.
        ViewClickUtil.click(findViewById<ImageView>(R.id.iv_scan)) {
            Permissions.request(
                this@BankAuthenOtherActivity,
                object : permission.PermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean,
                    ) {
                        if (allGranted) {
                            showPhotoDialog()
                        }
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
        ViewClickUtil.click(findViewById<TextView>(R.id.tv_sure)) {
            // Removing whitespace turns the grouped display text into a continuous number before
            // it is sent.
            val bankCode =
                findViewById<EditText>(R.id.et_bank_code).getText()
                    .replace("\\s".toRegex(), "")
            when (mode) {
                0 -> {
                    // The emptiness test trims the text, but the length test on the next check
                    // uses the raw text, so surrounding spaces count toward 11.
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_phont).text.trim())) {
                        ToastUtil.show("请输入银行预留电话")
                        return@click
                    }
                    if (findViewById<EditText>(R.id.et_phont).text.length != 11) {
                        ToastUtil.show("请输入正确的手机号")
                        return@click
                    }
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_bank_code).text)) {
                        ToastUtil.show("请输入银行卡号")
                        return@click
                    }
                    // Fewer than 11 characters after removing whitespace is rejected. For example,
                    // "6222 0000 12" leaves 10 characters and shows the toast.
                    if (findViewById<EditText>(R.id.et_bank_code).text.replace("\\s".toRegex(), "").length < 11) {
                        ToastUtil.show("银行卡长度有误，请重新输入")
                        return@click
                    }
                    // Sends the stripped card number and the untrimmed phone text.
                    viewModel?.bankAuthen(
                        mToken,
                        bankCode,
                        findViewById<EditText>(R.id.et_phont).text.toString(),
                        0,
                    )
                }
                // Checks name and ID for emptiness first, then applies the same phone and card
                // rules as mode 0.
                1 -> {
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.trim())) {
                        ToastUtil.show("请输入账户姓名")
                        return@click
                    }
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_id_code).text.trim())) {
                        ToastUtil.show("请输入持卡人身份证号码")
                        return@click
                    }
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_phont).text.trim())) {
                        ToastUtil.show("请输入银行预留电话")
                        return@click
                    }
                    if (findViewById<EditText>(R.id.et_phont).text.length != 11) {
                        ToastUtil.show("请输入正确的手机号")
                        return@click
                    }
                    if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_bank_code).text)) {
                        ToastUtil.show("请输入银行卡号")
                        return@click
                    }
                    if (findViewById<EditText>(R.id.et_bank_code).text.replace("\\s".toRegex(), "").length < 11) {
                        ToastUtil.show("银行卡长度有误，请重新输入")
                        return@click
                    }
                    // Name and ID are passed as typed, without trimming. Only the card number is
                    // stripped of whitespace.
                    viewModel?.bankAuthenOther(
                        mToken,
                        findViewById<EditText>(R.id.et_name).text.toString(),
                        findViewById<EditText>(R.id.et_id_code).text.toString(),
                        bankCode,
                        findViewById<EditText>(R.id.et_phont).text.toString(),
                    )
                }
            }
        }
    }

    private fun showPhotoDialog() {
        // A new dialog is built on every call. It spans the full screen width at the bottom, is
        // not closed by outside taps, and listens on its camera, photo and cancel rows.
        photoDialog =
            TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.dialog_change_photo)
                .setScreenWidthAspect(this, 1f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_camera, R.id.tv_photo, R.id.tv_cancle)
                .setOnViewClickListener { viewHolder, view, tDialog ->
                    when (view.id) {
                        R.id.tv_camera -> {
                            tDialog.dismiss()
                            // The result of IDCardActivity returns through scanLauncher, not
                            // through onActivityResult's forwarding to the picker.
                            scanLauncher.launch(
                                Intent(this@BankAuthenOtherActivity, IDCardActivity::class.java).putExtra(
                                    "com.gallerel.daonerbao.CardType",
                                    3,
                                ),
                            )
                        }
                        R.id.tv_cancle -> tDialog.dismiss()
                        R.id.tv_photo -> {
                            tDialog.dismiss()
                            // The gallery route ends in compressPickedImage, not in scanLauncher.
                            showPhotoPicker()
                        }
                        else -> {}
                    }
                }
                .create()
        if (photoDialog?.isAdded == true) {
            photoDialog?.dismiss()
        } else {
            photoDialog?.show()
        }
    }

    private fun showPhotoPicker() {
        // A new picker replaces any earlier one on each call.
        imageSelector =
            ImageSelector(
                this,
                3,
                object : ImageSelector.Callback {
                    // Compression reads from ImageCache.imageFile; photoUri itself is not passed
                    // on.
                    override fun onSuccess(photoUri: Uri) {
                        compressPickedImage()
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtil.show(errorMsg ?: "图片处理失败")
                    }
                },
            )
        imageSelector?.start()
    }

    private fun compressPickedImage() {
        val sourceFile = ImageCache.imageFile
        // Compresses the file with a max threshold of 10 and a target size of 30. The output gets
        // a date-based CMP_ name plus the source extension.
        Compressor.with(this)
            .load(sourceFile)
            .setMaxThreshold(10)
            .setTargetSize(30)
            .setRenameListener {
                // Takes everything from the first dot onward, so "a.b.png" yields ".b.png", and a
                // name with no dot yields ".jpg". The !! throws if the listener receives null.
                val index = it!!.indexOf(".")
                val ext = if (index != -1) it.substring(index) else ".jpg"
                // 使用日期生成唯一文件名，避免重复
                val filename = DateUtils.getCreateFileName("CMP_")
                "$filename$ext"
            }
            .setCompressListener(
                object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(
                        source: String,
                        compressFile: File,
                    ) {
                        // The path at sourceFile is deleted only when the output is a
                        // different file.
                        if (sourceFile.absolutePath != compressFile.absolutePath) {
                            // 删除原文件
                            PasswordRules.deleteFile(sourceFile.absolutePath)
                        }
                        // Repeats the encoding done in the delayDone observer, but runs straight
                        // away without the delay step. It also records the compressed path in
                        // imagePath.
                        if (StringUtils.isNotEmpty(compressFile.absolutePath)) {
                            imagePath = compressFile.absolutePath
                            LoadingHelper.getInstance()?.show(this@BankAuthenOtherActivity)
                            val bitmap = BitmapFactory.decodeFile(imagePath)
                            val baos = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                            val data = baos.toByteArray()
                            val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                            viewModel?.uploadImg(mToken, "jpg", UploadType.EMPOWER.data, base64, Md5Utils.md5Byte(data))
                        }
                    }

                    override fun onError(
                        source: String,
                        e: Throwable,
                    ) {
                        // Falls back to a fixed message when the exception carries none.
                        ToastUtil.show(e.message ?: "图片处理失败，请更换图片重新上传")
                    }
                },
            )
            .launch()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // super runs first. The picker then sees every result; if showPhotoPicker never ran,
        // imageSelector is null and nothing is forwarded.
        super.onActivityResult(requestCode, resultCode, data)
        imageSelector?.handleActivityResult(requestCode, resultCode, data)
    }
}
