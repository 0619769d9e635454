/*
 * Holds a structural unit's child flag plus optional organization fields, both null by default.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogStructuralUnitInfo(
    val hasChildren: Boolean,
    val organization: String? = null,
    val organizationId: String? = null
)
