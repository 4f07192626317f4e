// Accessors that the Kotlin Android Extensions plugin generated for layout fragment_home (the plugin is
// gone from Kotlin 2): each looks its view up by id on the given view.
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gallerel.daonerbao.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * Extensions on any View: they search that view and its descendants, so call them on the inflated
 * fragment_home root or on a view that contains it.
 */
val View.refresh_home: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh_home)!!
val View.ll_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_root)!!
/**
 * Uses a cast rather than !!, so both a missing view and a non-Banner view make the cast throw;
 * the type arguments are erased, hence the star projections.
 */
val View.banner_home: Banner<*, *> get() = findViewById<View>(R.id.banner_home) as Banner<*, *>
val View.bg_top: View get() = findViewById<View>(R.id.bg_top)!!
val View.rcy_home: RecyclerView get() = findViewById<RecyclerView>(R.id.rcy_home)!!
val View.view_rec: View get() = findViewById<View>(R.id.view_rec)!!
val View.rcy_rec: RecyclerView get() = findViewById<RecyclerView>(R.id.rcy_rec)!!
