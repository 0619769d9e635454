/*
 * Enumerates the four levels a catalog location can belong to.
 */
package com.example.rensarel.feature.actions.domain

enum class ActionCatalogLocationLevel {
    BUILDING,
    FLOOR,
    PREMISES,
    WORK_PLACE
}
