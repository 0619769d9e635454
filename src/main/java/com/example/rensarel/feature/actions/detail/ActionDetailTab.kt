/*
 * Defines two tabs, each carrying the title text shown for it.
 */
package com.example.rensarel.feature.actions.detail

enum class ActionDetailTab(val title: String) {
    PARAMS("Парам."),
    RECORDS("ОУ"),
}
