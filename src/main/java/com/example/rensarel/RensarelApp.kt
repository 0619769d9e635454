package com.example.rensarel

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import com.example.rensarel.core.di.initKoin

/**
 * Starts Koin with the Android context before any screen resolves the database or file storage.
 */
class RensarelApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        initKoin(this, versionCode.toString())
    }
}
