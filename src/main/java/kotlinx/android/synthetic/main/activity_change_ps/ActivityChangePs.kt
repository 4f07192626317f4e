// Accessors that the Kotlin Android Extensions plugin generated for layout activity_change_ps (the plugin is
// gone from Kotlin 2): each looks its view up by id on the activity.
package kotlinx.android.synthetic.main.activity_change_ps

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.gallerel.daonerbao.R

/**
 * Each access runs findViewById afresh with no caching, and !! turns a missing id into a
 * NullPointerException, so these work only once this layout is the activity's content.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
/**
 * Other synthetic packages declare the same iv_back and tv_title; the caller's import picks which
 * one, and all of them look up the same ids.
 */
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.et_phone: EditText get() = findViewById<EditText>(R.id.et_phone)!!
val Activity.iv_phone_clear: ImageView get() = findViewById<ImageView>(R.id.iv_phone_clear)!!
val Activity.et_ps: EditText get() = findViewById<EditText>(R.id.et_ps)!!
val Activity.iv_ps_clear: ImageView get() = findViewById<ImageView>(R.id.iv_ps_clear)!!
/**
 * The view is cast to ToggleButton at the access, so another widget class under this id throws
 * ClassCastException there.
 */
val Activity.tb_eye: ToggleButton get() = findViewById<ToggleButton>(R.id.tb_eye)!!
val Activity.tv_send_code: TextView get() = findViewById<TextView>(R.id.tv_send_code)!!
val Activity.tv_login: TextView get() = findViewById<TextView>(R.id.tv_login)!!
