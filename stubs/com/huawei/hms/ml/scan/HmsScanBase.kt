// Stand-in for Huawei's scan kit (com.huawei.hms:scan, not served): the format flags RemoteView.Builder takes.
package com.huawei.hms.ml.scan

import com.google.zxing.BarcodeFormat

open class HmsScanBase {
    companion object {
        const val QRCODE_SCAN_TYPE = 1
        const val AZTEC_SCAN_TYPE = 1 shl 1
        const val DATAMATRIX_SCAN_TYPE = 1 shl 2
        const val PDF417_SCAN_TYPE = 1 shl 3
        const val CODE39_SCAN_TYPE = 1 shl 4
        const val CODE93_SCAN_TYPE = 1 shl 5
        const val CODE128_SCAN_TYPE = 1 shl 6
        const val EAN13_SCAN_TYPE = 1 shl 7
        const val EAN8_SCAN_TYPE = 1 shl 8
        const val ITF14_SCAN_TYPE = 1 shl 9
        const val UPCCODE_A_SCAN_TYPE = 1 shl 10
        const val CODABAR_SCAN_TYPE = 1 shl 11

        /** zxing's name for each flag */
        internal val FORMATS = mapOf(
            QRCODE_SCAN_TYPE to BarcodeFormat.QR_CODE,
            AZTEC_SCAN_TYPE to BarcodeFormat.AZTEC,
            DATAMATRIX_SCAN_TYPE to BarcodeFormat.DATA_MATRIX,
            PDF417_SCAN_TYPE to BarcodeFormat.PDF_417,
            CODE39_SCAN_TYPE to BarcodeFormat.CODE_39,
            CODE93_SCAN_TYPE to BarcodeFormat.CODE_93,
            CODE128_SCAN_TYPE to BarcodeFormat.CODE_128,
            EAN13_SCAN_TYPE to BarcodeFormat.EAN_13,
            EAN8_SCAN_TYPE to BarcodeFormat.EAN_8,
            ITF14_SCAN_TYPE to BarcodeFormat.ITF,
            UPCCODE_A_SCAN_TYPE to BarcodeFormat.UPC_A,
            CODABAR_SCAN_TYPE to BarcodeFormat.CODABAR
        )
    }
}
