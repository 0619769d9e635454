/*
 * Outcome of loading actions: a page, a network failure, or an error message.
 */
package com.example.rensarel.feature.actions.domain

sealed interface GetActionsResult {
	class Success(val page: ActionsPage) : GetActionsResult
	data object NetworkError : GetActionsResult
	class BusinessError(val message: String) : GetActionsResult
}
