/*
 * Holds three required strings; having no defaults, each must be passed.
 */
package com.example.rensarel.feature.mainSettings.domain

data class MainSettings(
    val mainMenu: String,
    val operationSystemVersion: String,
    val device: String
)
