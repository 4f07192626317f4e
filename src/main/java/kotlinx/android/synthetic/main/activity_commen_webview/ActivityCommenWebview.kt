// Accessors that the Kotlin Android Extensions plugin generated for layout activity_commen_webview (the plugin is
// gone from Kotlin 2): each looks its view up by id on the activity.
package kotlinx.android.synthetic.main.activity_commen_webview

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.gallerel.daonerbao.R

/**
 * Looked up again on every access; using these before setContentView, or on a screen without this
 * layout, throws NullPointerException.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.web_progress: ProgressBar get() = findViewById<ProgressBar>(R.id.web_progress)!!
/**
 * Gives the same WebView on each access as long as the layout is not replaced.
 */
val Activity.webview: WebView get() = findViewById<WebView>(R.id.webview)!!
