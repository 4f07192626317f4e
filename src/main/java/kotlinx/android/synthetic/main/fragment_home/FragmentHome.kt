// Accessors that the Kotlin Android Extensions plugin generated for layout fragment_home (the plugin is
// gone from Kotlin 2): each looks its view up by id on the fragment's view.
package kotlinx.android.synthetic.main.fragment_home

import androidx.fragment.app.Fragment
import com.gallerel.daonerbao.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * requireView throws IllegalStateException before onCreateView has returned a view and after that
 * view is destroyed, so use this only while the view exists.
 */
val Fragment.refresh_home: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_home)!!
