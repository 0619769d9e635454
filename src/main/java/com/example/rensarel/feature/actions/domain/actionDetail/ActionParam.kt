/*
 * Titled action parameter holding its id, value and an optional document key.
 */
package com.example.rensarel.feature.actions.domain.actionDetail

import com.example.rensarel.feature.actions.domain.ActionDocumentParamKey

data class ActionParam(
	val title: String,
	val paramId: String,
	val value: String,
	val key: ActionDocumentParamKey? = null
)
