/*
 * Builds MainSettingsDeviceInfo from android.os.Build, prefixing the OS label with "Android" and
 * composing a readable device name whose fallbacks keep it non-blank.
 */
package com.example.rensarel.feature.mainSettings

import android.os.Build
import java.util.Locale

fun getMainSettingsDeviceInfo(): MainSettingsDeviceInfo =
    MainSettingsDeviceInfo(
        operationSystemVersion = "Android " +
            Build.VERSION.RELEASE.orEmpty().ifBlank { Build.VERSION.SDK_INT.toString() },
        device = androidDeviceName(),
    )

private fun androidDeviceName(): String {
    val manufacturer = Build.MANUFACTURER.orEmpty()
        .trim()
        .lowercase(Locale.ROOT)
        .replaceFirstChar { char -> char.titlecaseChar() }
    val model = Build.MODEL.orEmpty().trim()

    val raw = when {
        manufacturer.isBlank() && model.isBlank() -> Build.DEVICE.orEmpty().trim()
        manufacturer.isBlank() -> model
        model.isBlank() -> manufacturer
        // This avoids doubling the brand: manufacturer "Samsung" with model "SAMSUNG SM-X" yields
        // just "SAMSUNG SM-X".
        model.startsWith(manufacturer, ignoreCase = true) -> model
        else -> "$manufacturer $model"
    }
    return raw.ifBlank { "Android" }
}
