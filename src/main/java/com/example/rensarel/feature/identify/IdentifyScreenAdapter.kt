/*
 * Bridges a domain-level IdentifyComponentState to the UI-level IdentifyState that the other
 * IdentifyScreen overload renders. The adapter object is built once per component and maps the
 * component's model stream, converting each AccountingObject and the settings to UI models while
 * copying plain fields as they are. Click callbacks are forwarded unchanged, except an object
 * click, whose UI model is resolved back to the domain object by id before forwarding.
 */
package com.example.rensarel.feature.identify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.presentation.toUiModel
import com.example.rensarel.ui.model.AccountingObjectUiModel

@Composable
public fun IdentifyScreen(component: IdentifyComponentState) {
    // Keyed on component, so the adapter and its mapped Value are rebuilt only when a different
    // component instance arrives, not on every recomposition.
    val state = remember(component) {
        object : IdentifyState {
            /**
             * map gives a derived Value that recomputes the UI model each time the component emits
             * a new Model.
             */
            override val model: Value<IdentifyState.Model> =
                component.model.map {
                    IdentifyState.Model(
                        title = it.title,
                        searchQuery = it.searchQuery,
                        isLoading = it.isLoading,
                        errorMessage = it.errorMessage,
                        isActionMenuOpen = it.isActionMenuOpen,
                        accountingObjectList = it.accountingObjectList.map(AccountingObject::toUiModel),
                        barcodeList = it.barcodeList,
                        accountingObjectSettings = it.accountingObjectSettings.toUiModel(),
                    )
                }

            override fun onBackClick() {
                component.onBackClick()
            }

            override fun onCameraClick() {
                component.onCameraClick()
            }

            override fun onSearchQueryChanged(query: String) {
                component.onSearchQueryChanged(query)
            }

            override fun onSearchClick() {
                component.onSearchClick()
            }

            override fun onClearClick() {
                component.onClearClick()
            }

            override fun onAccountingObjectClick(accountingObject: AccountingObjectUiModel) {
                // Reads the latest model at click time; the first object with a matching id is
                // used, and if none is in the current list the click is ignored.
                val targetAccountingObject = component.model.value.accountingObjectList.firstOrNull {
                    it.id == accountingObject.id
                } ?: return

                component.onAccountingObjectClick(targetAccountingObject)
            }

            override fun onRemoveAccountingObjectClick(id: String) {
                component.onRemoveAccountingObjectClick(id)
            }

            override fun onActionMenuClick() {
                component.onActionMenuClick()
            }

            override fun onCloseActionMenuClick() {
                component.onCloseActionMenuClick()
            }

            override fun onIssueDocumentClick() {
                component.onIssueDocumentClick()
            }

            override fun onReturnDocumentClick() {
                component.onReturnDocumentClick()
            }
        }
    }

    // Calls the UI-level overload with the adapter, so that overload receives UI models rather
    // than domain types.
    IdentifyScreen(component = state)
}
