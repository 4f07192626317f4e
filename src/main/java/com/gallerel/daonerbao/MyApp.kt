package com.gallerel.daonerbao

import android.app.Application
import util.NavigationHelper

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        store = KvStore(this, "app")
        registerActivityLifecycleCallbacks(NavigationHelper)
    }

    companion object {
        private lateinit var store: KvStore

        /** The store of the login (token, user id, phone) and of the app's flags. */
        fun prefs(): KvStore = store
    }
}
