/*
 * Holds structural-unit catalog details: whether it has children, plus an optional organization
 * name and id.
 */
package com.example.rensarel.ui.model

data class ActionCatalogStructuralUnitInfoUiModel(
    val hasChildren: Boolean,
    val organization: String? = null,
    val organizationId: String? = null
)
