/*
 * Plain value pair of an operating system label and a device name.
 */
package com.example.rensarel.feature.mainSettings

data class MainSettingsDeviceInfo(
    val operationSystemVersion: String,
    val device: String,
)
