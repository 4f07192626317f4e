/*
 * Tracks open activities through lifecycle callbacks, adding each on creation and removing it on
 * destruction, so the last entry is the most recently created activity still alive. The many back
 * and finish names all delegate to two methods: one finishes the top activity, the other finishes
 * every activity not of a given class.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/** Keeps the stack of open activities (MyApp registers it) and closes them on request. */
object NavigationHelper : Application.ActivityLifecycleCallbacks {
    private const val LOGIN_ACTIVITY = "com.gallerel.daonerbao.ui.activity.LoginActivity"
    private val activities = ArrayList<Activity>()

    /**
     * This is the last activity created, not necessarily the one in front: an older activity
     * brought forward keeps its place.
     */
    fun currentActivity(): Activity? = activities.lastOrNull()

    /** Closes the activity on top. */
    fun finishCurrentActivity() {
        currentActivity()?.finish()
    }

    fun finishCurrent() = finishCurrentActivity()
    fun back() = finishCurrentActivity()
    fun goBack() = finishCurrentActivity()
    fun navigateBack() = finishCurrentActivity()
    fun pop() = finishCurrentActivity()
    fun hideFragment() = finishCurrentActivity()

    /** Closes every open activity but those of [cls]. */
    fun finishAllExcept(cls: Class<*>) {
        // filter builds a new list, so removals during the loop cannot disturb the iteration.
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    fun finishOthers(cls: Class<*>) = finishAllExcept(cls)
    fun finishAll(cls: Class<*>) = finishAllExcept(cls)
    fun clearTo(cls: Class<*>) = finishAllExcept(cls)
    fun backTo(cls: Class<*>) = finishAllExcept(cls)

    /** Opens the login screen and closes everything else. */
    fun navigateToLogin() {
        val activity = currentActivity() ?: return
        // The login screen is started first, from the top activity, and then every non-login
        // activity is finished, so an already open login screen is kept.
        activity.startActivity(Intent().setClassName(activity, LOGIN_ACTIVITY))
        activities.filter { it.javaClass.name != LOGIN_ACTIVITY }.forEach { it.finish() }
    }

    fun exitApp() {
        // toList copies the list before finishing, and clear then empties it, because the process
        // is killed before onActivityDestroyed would remove the entries.
        activities.toList().forEach { it.finish() }
        activities.clear()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
