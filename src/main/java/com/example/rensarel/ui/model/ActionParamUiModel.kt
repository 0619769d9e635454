/*
 * Pairs a parameter's display title and value with an optional document key.
 */
package com.example.rensarel.ui.model

data class ActionParamUiModel(
    val title: String,
    val paramId: String,
    val value: String,
    val key: ActionDocumentParamKeyUi? = null
)
