/*
 * Outcome of saving action records: the saved records, a network failure, or an error message.
 */
package com.example.rensarel.feature.actions.domain

sealed interface SaveActionRecordsResult {
	class Success(val records: List<ActionRecord>) : SaveActionRecordsResult
	data object NetworkError : SaveActionRecordsResult
	class BusinessError(val message: String) : SaveActionRecordsResult
}
