// Stand-in for com.weikaiyun:fragmentation (not served): the activity side the app's screens extend.
// It holds a stack of SupportFragments in one container, and Back goes to the top fragment first.
package com.weikaiyun.fragmentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

open class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedSupport()
            }
        })
    }

    /** Puts [fragment] into [containerId] as the first fragment of the stack. */
    fun loadFragment(containerId: Int, fragment: SupportFragment) {
        if (supportFragmentManager.findFragmentById(containerId) != null) return
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
            .commitNow()
    }

    /** Back: the top fragment may take it; else the stack drops its top fragment; else the activity ends. */
    open fun onBackPressedSupport() {
        val top = topFragment()
        if (top != null && top.onBackPressed()) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun topFragment(): SupportFragment? =
        supportFragmentManager.fragments.lastOrNull { it is SupportFragment && it.isAdded && !it.isHidden } as SupportFragment?
}
