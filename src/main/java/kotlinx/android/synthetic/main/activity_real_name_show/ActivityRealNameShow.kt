// Accessors that the Kotlin Android Extensions plugin generated for layout activity_real_name_show (the plugin is
// gone from Kotlin 2): each looks its view up by id on the activity.
package kotlinx.android.synthetic.main.activity_real_name_show

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gallerel.daonerbao.R

/**
 * Looked up on each access, not cached; an id missing from the layout on screen throws
 * NullPointerException through !!, and a view of another class throws ClassCastException.
 */
val Activity.bg_change_phone: LinearLayout get() = findViewById<LinearLayout>(R.id.bg_change_phone)!!
val Activity.bg_card: LinearLayout get() = findViewById<LinearLayout>(R.id.bg_card)!!
val Activity.tv_card: TextView get() = findViewById<TextView>(R.id.tv_card)!!
val Activity.tv_card_un: TextView get() = findViewById<TextView>(R.id.tv_card_un)!!
val Activity.iv_card: ImageView get() = findViewById<ImageView>(R.id.iv_card)!!
