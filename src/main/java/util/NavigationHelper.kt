package util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the stack of open activities (MyApp registers it) and closes them on request. */
object NavigationHelper : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    fun currentActivity(): Activity? = activities.lastOrNull()

    fun finishCurrentActivity() {
        currentActivity()?.finish()
    }

    fun exitApp() {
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
