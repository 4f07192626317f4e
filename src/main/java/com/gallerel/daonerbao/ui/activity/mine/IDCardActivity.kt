/*
 * Captures a photo of an ID card or bank card with CameraX, crops it to the on-screen frame,
 * compresses it with Luban and hands the compressed file path back to the caller. onCreate reads
 * the card type, and initView then picks the mask image, binds the preview and capture use cases,
 * fixes the raw capture path and creates the executor. The shutter button calls takePhoto, which
 * writes to that path. The save callback then crops into a second path, deletes the raw file and
 * compresses. On success it sets result 200 with the path and finishes. A white flash is drawn 100
 * ms after each shutter press.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.databinding.DataBindingUtil
import app.bluetooth.PasswordRules
import app.bluetooth.ScreenUtil
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.ActivityIdCardBinding
import com.luck.picture.lib.utils.DateUtils
import me.jessyan.autosize.internal.CustomAdapt
import statusbar.ImmersionBarUtil
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import util.PhoneFormatter
import util.ToastUtil
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class IDCardActivity : AppCompatActivity(), CustomAdapt {
    lateinit var binding: ActivityIdCardBinding
    /**
     * True selects the back camera and leaves saved images unmirrored; nothing here changes it.
     */
    private var isBack = true
    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * 1 shows the ID front mask, 2 the ID back mask, 3 the bank card mask; any other value keeps
     * the layout's own image.
     */
    private var cardType = 0
    /**
     * Set once in initView and reused as the raw output file for every capture.
     */
    private var takePhotoPath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_id_card)
        ImmersionBarUtil.setImmersive(this)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        cardType = intent.getIntExtra("com.gallerel.daonerbao.CardType", 0)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * 闪屏
     */
    fun flashScreen() {
        // The white foreground covers the preview for 50 ms, then clearFlash removes it.
        binding.cameraLayout.foreground = ColorDrawable(Color.WHITE)
        binding.cameraLayout.postDelayed(object : Runnable {
            override fun run() {
                clearFlash()
            }

        }, 50)
    }
    fun clearFlash() {
        binding.cameraLayout.foreground = null
    }
    private fun startCamera() {
        // Asks for twice the screen size in each dimension, e.g. a 1080x2340 screen requests
        // 2160x4680; CameraX treats this as a target, not a guarantee.
        val resolution = Size(ScreenUtil.getScreenWidth(this) * 2, ScreenUtil.getScreenHeight(this) * 2)
        // get() blocks the calling thread until the camera provider is ready.
        val cameraProvider = ProcessCameraProvider.getInstance(this).get()


        val lensFacing = if (isBack) CameraSelector.DEFAULT_BACK_CAMERA else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        val preview =
            Preview.Builder().setTargetResolution(resolution).build()

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setFlashMode(ImageCapture.FLASH_MODE_AUTO).setTargetResolution(
                resolution
            ).build()
        try {
            // Clears previously bound use cases so a repeated call rebinds instead of adding to
            // them.
            cameraProvider.unbindAll()
            camera =
                cameraProvider.bindToLifecycle(this, lensFacing, preview, imageCapture)
        } catch (exc: Exception) {
            Log.e("TAG", "Use case binding failed", exc)
        }
        cameraControl = camera?.cameraControl
    }
    /**
     * Inserts "_temp" before the last extension in the same directory, e.g. "IMG_1.jpg" becomes
     * "IMG_1_temp.jpg"; a name with no dot is used unchanged.
     */
    private fun createPhotoPath():String {
        val file = PasswordRules.createImageFile()
        var fileName = file.name.let {
            if (it.contains(".")) {
                val substring = file.name.substring(0, it.lastIndexOf("."))
                val end = it.substring(it.lastIndexOf("."))
                "${substring}_temp${end}"
            } else {
                null
            }
        }
        return file.parent + File.separator + (fileName ?: file.name)

    }

    private fun initView() {
        when (cardType) {
            1 -> {
                binding.ivCardMask.setImageResource(R.drawable.camera_idcard_front)
            }
            2 -> {
                binding.ivCardMask.setImageResource(R.drawable.camera_idcard_back)
            }
            3 -> {
                binding.ivCardMask.setImageResource(R.drawable.camera_bank)
            }
        }
        startCamera()
        // Must be set before the shutter listener is attached, since takePhoto builds a File from
        // it.
        takePhotoPath = createPhotoPath()
        // takePicture delivers its callbacks on this single background thread, which is why the
        // failure toast is posted with runOnUiThread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnTakePhoto.setOnClickListener { onTakeClick(it) }
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onTakeClick(view: View) {
        takePhoto()
    }



    private fun takePhoto() {
        // Does nothing if the capture use case was never built.
        val imageCapture = imageCapture ?: return
        val metadata = ImageCapture.Metadata().apply {
            // Mirrors the saved image only for the front camera.
            isReversedHorizontal = !isBack
        }
        val outputOption = ImageCapture.OutputFileOptions.Builder(File(takePhotoPath)).setMetadata(metadata).build()


        imageCapture.takePicture(
            outputOption, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("imageCapture", "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Falls back to a file Uri for the raw path when CameraX reports no Uri.
                    val savedUri = output.savedUri ?: Uri.fromFile(File(takePhotoPath))

                   // The crop box is the frame's location widened by 26 dp on the left and 16 dp
                   // on the other sides. At 3 px per dp, a frame at (100, 300) sized 800x500 gives
                   // left 22, top 252, right 948, bottom 848.
                   val location = PasswordRules.getViewLocation(binding.cropFrame)
                    val rect:Rect =  Rect(
                        location[0] - PhoneFormatter.dp2px(26F).toInt(), location[1] - PhoneFormatter.dp2px(16F).toInt(),
                        location[0] + binding.cropFrame.measuredWidth + PhoneFormatter.dp2px(16F).toInt(),
                        location[1] + binding.cropFrame.measuredHeight + PhoneFormatter.dp2px(16F).toInt()

                    )


                    // The cropped image goes to a fresh path, so the raw file can be deleted
                    // independently.
                    val croppedPath = createPhotoPath()
                    val cropped = PasswordRules.cropImage(
                        this@IDCardActivity, takePhotoPath, croppedPath, rect, false

                    )
                     if(cropped){
                        // The raw capture is deleted once cropping succeeds; a failed crop deletes
                        // it too.
                        PasswordRules.deleteFile(takePhotoPath)

                        // ignoreBy(10) makes Luban skip compressing files under 10 KB. The rename
                        // listener keeps the source extension, or uses .jpg when there is none.
                        Luban.with(this@IDCardActivity)
                            .load(croppedPath)
                            .ignoreBy(10)
                            .setRenameListener { srcPath ->
                                val index = srcPath.lastIndexOf(".")
                                if (index != -1) {
                                    val substring = srcPath.substring(index)
                                    DateUtils.getCreateFileName("CMP_") + substring
                                } else {
                                    DateUtils.getCreateFileName("CMP_") + ".jpg"

                                }
                            }
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onStart() {
                                }

                                override fun onSuccess(source: String, compressFile: File) {
                                    // When Luban skips a small file, compressFile is the cropped
                                    // file itself and must be kept; only a separate compressed
                                    // copy lets the intermediate be deleted.
                                    if (croppedPath != compressFile.absolutePath) {
                                        PasswordRules.deleteFile(
                                            croppedPath
                                        )
                                    }
                                    val intent = Intent()
                                    intent.putExtra("image_path", compressFile.absolutePath)
                                    // The caller receives result code 200 and reads the file from
                                    // the "image_path" extra.
                                    setResult(200,intent)
                                    finish()
                                }

                                override fun onError(source: String, e: Throwable) {
                                    // Falls back to a fixed message when the exception has none.
                                    ToastUtil.show(e.message ?:"图片处理失败，请更换图片重新上传")

                                }

                            })
                            .launch()
                    } else {
                        PasswordRules.deleteFile(takePhotoPath)
                        runOnUiThread { ToastUtil.show("图片处理失败，请更换图片重新上传") }
                    }

                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    val extension = savedUri.toFile().extension
                    val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
                    MediaScannerConnection.scanFile(
                        this@IDCardActivity,
                        arrayOf(savedUri.toFile().absolutePath),
                        arrayOf(mimeType)
                    ) { path, uri ->
                        "Image capture scanned into media store: $uri"
                    }
                }
            }
        )
        // Scheduled on the main thread right after the capture request, whether or not the capture
        // later succeeds.
        binding.cameraLayout.postDelayed(object : Runnable {
            override fun run() {
                flashScreen()
            }

        }, 100)

    }

    override fun getSizeInDp(): Float {
        return 812f //必须返回一个size, 单位：dp
    }

    override fun isBaseOnWidth(): Boolean {
        return true //true:按照宽度进行适配, false:按照高度进行适配
    }
}
