/*
 * Lists the seven kinds of catalog that a document field can take its value from.
 */
package com.example.rensarel.ui.model

enum class ActionCatalogTypeUi {
    EMPLOYEE,
    BALANCE_UNIT,
    STRUCTURAL_UNIT,
    COUNTERPARTY,
    PLANT,
    PROJECT,
    LOCATION
}
