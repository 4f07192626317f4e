/*
 * Sends a cancellation request for a token and then signals through a Boolean LiveData that the
 * screen is finished. cancellation shows loading, sends a signed token request through the model
 * and, on success, hides loading, shows a toast and calls delayBack(300). delayBack sets finished
 * to true 300 ms later. On a failed request loading is hidden, the error is shown and finished is
 * never set.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.model.mine.CancellationResultModel
import com.gallerel.mybase.BaseViewModel
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import util.ToastUtil

class CancellationResultVM(private val model: CancellationResultModel): BaseViewModel() {

    private val finished:MutableLiveData<Boolean> = MutableLiveData()

    fun getFinished(): MutableLiveData<Boolean> {
        return finished
    }

    fun cancellation(token:String){
        with(ApiRequests.buildTokenRequest(token)) {
            showLoading(true)
            launchRequest({
                model.cancel(
                    this["sign"] as Map<String, String>,
                    this["body"] as RequestBody
                )
                showLoading(false)
                ToastUtil.show("撤销成功")
                // With 300 passed here, finished becomes true 300 ms after the success toast
                // appears.
                delayBack(300)
            },{
                showLoading(false)
                // finished is not touched on this path, so observers of it get no value after a
                // failure.
                ToastUtil.show(it.message)
            })
        }
    }

    // Marks the screen as finished after the delay, also when the delay fails
    fun delayBack(time:Long){
        // The delay runs inside launchRequest, so it is suspended in a coroutine rather than
        // blocking the caller.
        launchRequest({
            delay(time)
            finished.value=true
        },{
            finished.value=true
        })
    }
}
