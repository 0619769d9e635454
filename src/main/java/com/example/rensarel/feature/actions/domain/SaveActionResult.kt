/*
 * Outcome of saving an action: the resulting detail, a network failure, or an error message.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

sealed interface SaveActionResult {
	/**
	 * savedRecords defaults to an empty list, so a success may carry no records.
	 */
	class Success(
		val actionDetail: ActionDetail,
		val savedRecords: List<ActionRecord> = emptyList()
	) : SaveActionResult

	data object NetworkError : SaveActionResult

	class BusinessError(val message: String) : SaveActionResult
}
