// Stand-in for com.weikaiyun:fragmentation (not served): the fragment side. A fragment starts the next
// one over itself in the same container (the stack keeps it for Back) and pops itself off.
package com.weikaiyun.fragmentation

import android.content.Context
import androidx.fragment.app.Fragment

open class SupportFragment : Fragment() {
    lateinit var _mActivity: SupportActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _mActivity = context as SupportActivity
    }

    /** Shows [fragment] over this one; Back (or pop) brings this one back. */
    fun start(fragment: SupportFragment) {
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(id, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    /** Leaves this fragment: the one below it comes back; the first fragment ends its activity. */
    fun pop() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            _mActivity.finish()
        }
    }

    /** Back pressed while this fragment is on top: true when it handled the press itself. */
    open fun onBackPressed(): Boolean = false
}
