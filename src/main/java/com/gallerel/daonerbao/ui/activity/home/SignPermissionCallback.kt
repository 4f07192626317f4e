/*
 * Saves the signature once both storage permissions are granted, then reports the outcome in a
 * toast. savePath is cleared first and then set by the save callback. It is read as soon as
 * saveSignature returns, so only a path set by then counts. A true return with a non-empty path
 * means success, an empty path means failure, and false asks the user to sign first.
 */
package com.gallerel.daonerbao.ui.activity.home

import b1.SignView
import util.ToastUtil
import permission.PermissionCallback
import text.StringUtils

class SignPermissionCallback(
    private val signView: SignView,
    private val activity: SignatureActivity
) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if(allGranted){
            setSavePath("")
            if (signView.saveSignature(activity){savePath ->
                    setSavePath(savePath)
                }) {
                if(StringUtils.isNotEmpty(savePath)){
                    ToastUtil.show("签名成功")
                }else{
                    ToastUtil.show("签名失败，请稍后重试")
                }
            } else {
                ToastUtil.show("请先签名")
            }
        }
    }

    private var savePath = ""

    private fun setSavePath(curpath:String?){
        savePath = curpath ?: ""
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
    }
}
