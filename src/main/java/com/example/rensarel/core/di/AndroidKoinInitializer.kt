/*
 * Android entry point to Koin startup, which registers the Context before the app modules load.
 */
package com.example.rensarel.core.di

import android.content.Context
import org.koin.android.ext.koin.androidContext

fun initKoin(context: Context, appVersionCode: String) {
    initKoin(appVersionCode) {
        androidContext(context)
    }
}
