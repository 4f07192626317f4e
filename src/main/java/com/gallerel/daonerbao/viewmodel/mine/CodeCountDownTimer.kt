/*
 * Runs the code-button countdown for CancellationTwoVM by writing its text, enabled flag and color
 * on each tick and at the end.
 */
package com.gallerel.daonerbao.viewmodel.mine

import android.graphics.Color
import android.os.CountDownTimer

/**
 * The timer runs 60,000 ms in total, with a tick every 1,000 ms.
 */
class CodeCountDownTimer(private val vm: CancellationTwoVM) : CountDownTimer(1000 * 60, 1000) {

    override fun onFinish() {
        // 倒计时结束后的操作
        vm.codeEnabled.setValue(1)
        vm.codeText.setValue("重新发送")
        vm.codeColor.setValue(Color.parseColor("#FF7C03"))
    }

    override fun onTick(millisUntilFinished: Long) {
        vm.codeEnabled.setValue(0)
        vm.codeColor.setValue(Color.parseColor("#9092A5"))
        // Integer division truncates, so 42,300 ms left shows 42.
        vm.codeText.setValue((millisUntilFinished / 1000).toString() + "s后重新获取")
    }
}
