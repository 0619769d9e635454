@file:JvmName("SqlDelightMainSettingsDaoKt")

package com.example.rensarel.feature.mainSettings.data

// Helper function to convert database boolean to Kotlin boolean
fun Long?.toBoolean(defaultValue: Boolean = false): Boolean {
    // Any nonzero value is true, e.g. 2L gives true; null gives defaultValue.
    return this?.let { it != 0L } ?: defaultValue
}

// Helper function to convert Kotlin boolean to database boolean
fun Boolean.toLong(): Long {
    return if (this) 1L else 0L
}
