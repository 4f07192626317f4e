/*
 * onCreate stores the instance that context() and every KvStore lookup rely on. It also registers
 * NavigationHelper for the lifecycle of every activity and sets the header and footer each
 * SmartRefreshLayout gets by default.
 */
package com.gallerel.daonerbao

import android.app.Application
import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import util.NavigationHelper

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads a store: context() throws until app is set.
        app = this
        registerActivityLifecycleCallbacks(NavigationHelper)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        private lateinit var app: MyApp

        fun context(): Context = app

        /** The store of the login (token, user id, phone) and of the app's flags. */
        @JvmStatic
        fun prefs(): KvStore = KvStore.user

        /**
         * These four names all return the same user store as prefs().
         */
        @JvmStatic
        fun mmkv(): KvStore = prefs()

        @JvmStatic
        fun getMmkv(): KvStore = prefs()

        @JvmStatic
        fun storage(): KvStore = prefs()

        @JvmStatic
        fun getStore(): KvStore = prefs()
    }
}
