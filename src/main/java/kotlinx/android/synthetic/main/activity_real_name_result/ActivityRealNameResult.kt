// Accessors that the Kotlin Android Extensions plugin generated for layout activity_real_name_result (the plugin is
// gone from Kotlin 2): each looks its view up by id on the activity.
package kotlinx.android.synthetic.main.activity_real_name_result

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.gallerel.daonerbao.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Each accessor searches the activity's view tree on every call and throws NullPointerException
 * through !! if the id is absent from the current layout.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.iv_show: ImageView get() = findViewById<ImageView>(R.id.iv_show)!!
val Activity.tv_top_content: TextView get() = findViewById<TextView>(R.id.tv_top_content)!!
val Activity.tv_cent_content: TextView get() = findViewById<TextView>(R.id.tv_cent_content)!!
val Activity.tv_hint: TextView get() = findViewById<TextView>(R.id.tv_hint)!!
/**
 * The found view is cast to QMUIRoundButton at the access; another widget class under bt_one or
 * bt_quite throws ClassCastException.
 */
val Activity.bt_one: QMUIRoundButton get() = findViewById<QMUIRoundButton>(R.id.bt_one)!!
val Activity.bt_quite: QMUIRoundButton get() = findViewById<QMUIRoundButton>(R.id.bt_quite)!!
