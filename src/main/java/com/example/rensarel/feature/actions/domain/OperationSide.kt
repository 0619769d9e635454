/*
 * Two operation directions, each with a Russian title string.
 */
package com.example.rensarel.feature.actions.domain

enum class OperationSide(val title: String) {
	IN_ORGANISATION("Внутренне движение"),
	FOR_COUNTERPARTY("Контрагенту")
}
