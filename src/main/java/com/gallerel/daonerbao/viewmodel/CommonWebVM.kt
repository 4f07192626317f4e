/*
 * Runs image saving and a timed back signal as coroutines through launch. Save results or error
 * messages are shown as toasts.
 */
package com.gallerel.daonerbao.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.gallerel.daonerbao.model.CommonWebModel
import com.gallerel.mybase.BaseViewModel
import kotlinx.coroutines.delay
import util.showToast

class CommonWebVM(private val model: CommonWebModel) : BaseViewModel() {
    //延时结束后置为 true
    val backFlag = MutableLiveData<Boolean>()

    fun delayBack(time: Long) {
        launch({
            delay(time)
            // Set only after the suspending delay of time milliseconds. The empty error block
            // means a failure posts nothing.
            backFlag.value = true
        }, {})
    }

    fun saveBase64Bitmap(context: Context, bitmap: Bitmap) {
        launch({
            // The model's return value is used as the toast text. On an exception, the second
            // block shows its message, which may be null.
            showToast(model.saveBase64Photo(context, bitmap))
        }, {
            showToast(it.message)
        })
    }

    fun saveBitmap(context: Context, url: String) {
        launch({
            showToast(model.savePhoto(context, url))
        }, {
            showToast(it.message)
        })
    }
}
