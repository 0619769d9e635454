/*
 * Declares the contract for the identify screen: the screen observes one Model snapshot through a
 * Decompose Value and reports user actions through handler methods that return nothing, so their
 * effects show only as new Model values.
 */
package com.example.rensarel.feature.identify

import com.arkivanov.decompose.value.Value
import com.example.rensarel.ui.model.AccountingObjectSettingsUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel

interface IdentifyState {

    val model: Value<Model>

    fun onSearchQueryChanged(query: String)
    fun onSearchClick()
    fun onCameraClick()
    fun onAccountingObjectClick(accountingObject: AccountingObjectUiModel)
    fun onRemoveAccountingObjectClick(id: String)
    fun onIssueDocumentClick()
    fun onReturnDocumentClick()
    fun onActionMenuClick()
    fun onCloseActionMenuClick()
    fun onClearClick()
    fun onBackClick()

    /**
     * Only title lacks a default, so a fresh Model starts empty, idle, error-free and with the
     * action menu closed.
     */
    data class Model(
        val title: String,
        val searchQuery: String = "",
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val isActionMenuOpen: Boolean = false,
        val accountingObjectList: List<AccountingObjectUiModel> = emptyList(),
        val barcodeList: List<String> = emptyList(),
        val accountingObjectSettings: AccountingObjectSettingsUiModel = AccountingObjectSettingsUiModel(),
    )
}
