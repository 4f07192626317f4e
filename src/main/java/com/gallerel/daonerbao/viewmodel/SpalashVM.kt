/*
 * Holds the splash screen's state: delayBack sets splashFinished after a pause, and the second
 * launch block sets the same flag. highlightLinks builds a SpannableString whose two bracketed
 * policy titles become tappable spans that open the web view page with the matching URL.
 */
package com.gallerel.daonerbao.viewmodel

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.MerchantIncomPreData
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.mybase.BaseViewModel
import splash.SplashModel
import api.PrefKeys
import kotlinx.coroutines.delay
import util.NavigationHelper
import com.qmuiteam.qmui.span.QMUITouchableSpan

class SpalashVM(private val model: SplashModel): BaseViewModel() {
    val splashFinished: MutableLiveData<Boolean> = MutableLiveData()
    var merchantPreData: MutableLiveData<MerchantIncomPreData> = MutableLiveData()

    fun delayBack(time: Long){
        launch(
            {
                delay(time)
                splashFinished.value = true
            },
            {
                splashFinished.value = true
            }
        )
    }

    // Makes every agreement and privacy title in the text clickable, opening the matching page.
    fun highlightLinks(tv: TextView, text: String): SpannableString {
        val ss = SpannableString(text)
        // Marks every occurrence of word, asking openUrl for a new span each time because Android
        // moves a span object that is set again; word must be non-empty or start never advances.
        fun setClick(word: String, openUrl: () -> QMUITouchableSpan) {
            var start = 0
            while (true) {
                start = text.indexOf(word, start)
                if (start <= -1) break
                val end = start + word.length
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the title join the span
                // but not text inserted after it.
                ss.setSpan(openUrl(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Searching again from end skips past this match, so matches never overlap.
                start = end
            }
        }

        setClick("《服务协议》") {
            object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                override fun onSpanClick(view: View?) {
                    // Does nothing when no activity is current; the title extra is left empty.
                    NavigationHelper.currentActivity()?.startActivity(
                        Intent(NavigationHelper.currentActivity(), CommonWebviewActivity::class.java)
                            .putExtra("url", PrefKeys.agreementUrl())
                            .putExtra("title", "")
                    )
                }
            }
        }
        setClick("《隐私政策》") {
            object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {

                override fun onSpanClick(view: View?) {
                    NavigationHelper.currentActivity()?.startActivity(
                        Intent(NavigationHelper.currentActivity(), CommonWebviewActivity::class.java)
                            .putExtra("url", PrefKeys.privacyUrl())
                            .putExtra("title", "")
                    )
                }
            }
        }

        // The TextView is only used by the spans, so the caller still has to set this text on it.
        return ss
    }
}
