/*
 * Names the four sections that a click hands to the detail state's onSectionClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

enum class AccountingObjectDetailSection {
    Brief,
    Details,
    Characteristics,
    Photos,
}
