// Accessors that the Kotlin Android Extensions plugin generated for layout activity_real_name_one (the plugin is
// gone from Kotlin 2): each looks its view up by id on the activity.
package kotlinx.android.synthetic.main.activity_real_name_one

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gallerel.daonerbao.R

/**
 * iv_back and tv_title look up the same ids as the accessors of those names in the other synthetic
 * packages, so the import only decides which declaration is used.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
/**
 * btFront keeps its mixed-case name, as R.id.btFront does; the accessor's name and the layout id
 * must stay in step.
 */
val Activity.btFront: FrameLayout get() = findViewById<FrameLayout>(R.id.btFront)!!
val Activity.iv_front: ImageView get() = findViewById<ImageView>(R.id.iv_front)!!
val Activity.bt_other: FrameLayout get() = findViewById<FrameLayout>(R.id.bt_other)!!
val Activity.iv_other_side: ImageView get() = findViewById<ImageView>(R.id.iv_other_side)!!
val Activity.bt_person: FrameLayout get() = findViewById<FrameLayout>(R.id.bt_person)!!
val Activity.iv_person: ImageView get() = findViewById<ImageView>(R.id.iv_person)!!
/**
 * Like every accessor here, this repeats the search of the view tree on each access and throws
 * NullPointerException through !! when the id is absent.
 */
val Activity.et_name: EditText get() = findViewById<EditText>(R.id.et_name)!!
val Activity.tv_id_no: TextView get() = findViewById<TextView>(R.id.tv_id_no)!!
val Activity.tv_id_time: TextView get() = findViewById<TextView>(R.id.tv_id_time)!!
val Activity.tv_next: TextView get() = findViewById<TextView>(R.id.tv_next)!!
