/*
 * Runs a full-screen code scanner and returns the first decoded value to the caller. The "type"
 * extra picks the accepted formats: "1" limits scanning to one-dimensional barcodes, "2" to QR,
 * Data Matrix, PDF417 and Aztec, and any other value sets no format. onCreate builds the scan
 * view, and every later lifecycle callback forwards to it, so it must exist before them. A usable
 * result is returned under the "code" extra with result code 200, and then the screen closes.
 */
package com.gallerel.daonerbao.ui.activity.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gallerel.daonerbao.R
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import app.res.ViewIds
import util.NavigationHelper
import statusbar.ImmersionBarUtil
import text.StringUtils

class ScanCodeActivity : AppCompatActivity() {
    /**
     * Falls back to "3", which sets no format filter, when the caller passes no type.
     */
    private var scanType: String =  "3"
    private var screenWidth  = 0
    private var screenHeight = 0
    private lateinit var remoteView: RemoteView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_scan_code)
        ImmersionBarUtil.initStatusBar(this)
        ImmersionBarUtil.initFullScreen(this)
        scanType = intent.getStringExtra("type") ?: "3"

        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            onBackClicked(it)
        }
        val density = resources.displayMetrics.density
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        val rect = Rect()
        // The scan box is a 300 dp square centred on the screen. For example, with density 2 and a
        // 1080×2340 screen, the side is 600 px, left is 240, right 840, top 870 and bottom 1470.
        rect.left = screenWidth / 2 - (300 * density).toInt() / 2
        rect.right = screenWidth / 2 + (300 * density).toInt() / 2
        rect.top = screenHeight / 2 - (300 * density).toInt() / 2
        rect.bottom = screenHeight / 2 + (300 * density).toInt() / 2
        // "3" and the else branch build the same view without setFormat; "3" only names the
        // default.
        when (scanType){
            "1"->{
                remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(
                    HmsScanBase.CODABAR_SCAN_TYPE,
                    HmsScanBase.CODE39_SCAN_TYPE,
                    HmsScanBase.CODE93_SCAN_TYPE,
                    HmsScanBase.CODE128_SCAN_TYPE,
                    HmsScanBase.EAN8_SCAN_TYPE,
                    HmsScanBase.UPCCODE_A_SCAN_TYPE,
                    HmsScanBase.ITF14_SCAN_TYPE,
                    HmsScanBase.EAN13_SCAN_TYPE
                ).build()
            }
            "2"->{
                remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    HmsScanBase.DATAMATRIX_SCAN_TYPE,
                    HmsScanBase.PDF417_SCAN_TYPE,
                    HmsScanBase.AZTEC_SCAN_TYPE
                ).build()
            }
            "3"->{
                remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).build()

            }
            else->{
                remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).build()
            }
        }
        // The saved state goes to the scan view here, and the callbacks below then pass it start,
        // resume, pause, stop and destroy in step with the activity.
        remoteView.onCreate(savedInstanceState)
        remoteView.setOnResultCallback { result ->
            onScanResult(result)
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The scan view fills the rim frame, while scanning stays limited to the centred box set
        // above.
        findViewById<FrameLayout>(ViewIds.rim).addView(remoteView, params)
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.finishCurrentActivity()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()

    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    private fun onScanResult(result: Array<HmsScan>?) {

        // The callback can fire many times. Null or empty results, and a first entry with an empty
        // value, are ignored. Only the first entry is used.
        if (result != null && result.isNotEmpty() && result[0] != null && !StringUtils.isEmpty(result[0].originalValue)) {
            val strCode = result[0].originalValue
           // The caller reads the scanned text from the "code" extra, and must check for result
           // code 200.
           setResult(200,Intent()
               .putExtra("code",strCode))
            NavigationHelper.finishCurrentActivity()
        }
    }
}
