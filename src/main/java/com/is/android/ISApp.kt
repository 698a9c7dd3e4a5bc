package com.`is`.android

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app: starts Koin with every module of the app, then the app's settings. */
class ISApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@ISApp)
            modules(emptyList())
        }
    }

    companion object {
        private lateinit var instance: ISApp

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
