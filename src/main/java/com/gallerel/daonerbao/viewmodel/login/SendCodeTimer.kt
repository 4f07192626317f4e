/*
 * Counts down 60 seconds in 1-second ticks, keeping the view model's send button disabled and
 * showing the seconds left, then re-enables it with retry text and a new color.
 */
package com.gallerel.daonerbao.viewmodel.login

import android.graphics.Color
import android.os.CountDownTimer

class SendCodeTimer(private val vm: RegisterVM) : CountDownTimer(60 * 1000, 1000) {
    override fun onFinish() {
        vm.sendCodeEnabled.value = 1
        vm.sendCodeText.value = "重新发送"
        vm.sendCodeColor.value = Color.parseColor("#FA5034")
    }

    override fun onTick(millisUntilFinished: Long) {
        vm.sendCodeEnabled.value = 0
        vm.sendCodeColor.value = Color.parseColor("#9092A5")
        // Integer division floors, so 59400 ms shows 59.
        vm.sendCodeText.value = "${millisUntilFinished / 1000}s后重新获取"
    }
}
