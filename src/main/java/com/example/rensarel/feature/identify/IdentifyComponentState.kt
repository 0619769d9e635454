/*
 * Defines the contract between the identify screen and its logic. A UI observes one Model and
 * reports user events through the on… callbacks, and the logic reports navigation and action
 * requests as Output values. Every Model field except title has a default, so a freshly created
 * Model describes an empty, idle screen with no query, error or open menu.
 */
package com.example.rensarel.feature.identify

import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.mainSettings.domain.AccountingObjectSettings

public interface IdentifyComponentState {

    /**
     * Single observable source of screen state; the adapter in IdentifyScreen both maps its stream
     * and reads its current value synchronously.
     */
    public val model: Value<Model>

    public fun onBackClick()
    public fun onCameraClick()
    public fun onBarcodeScanned(barcode: String)
    public fun onSearchQueryChanged(query: String)
    public fun onSearchClick()
    public fun onClearClick()

    public fun onAccountingObjectClick(accountingObject: AccountingObject)

    public fun onRemoveAccountingObjectClick(id: String)

    public fun onActionMenuClick()
    public fun onCloseActionMenuClick()
    public fun onIssueDocumentClick()
    public fun onReturnDocumentClick()
    public fun onAccountingObjectDetailClosed()

    public data class Model(
        val title: String,
        val searchQuery: String = "",
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val isActionMenuOpen: Boolean = false,
        val accountingObjectList: List<AccountingObject> = emptyList(),
        val barcodeList: List<String> = emptyList(),
        val accountingObjectSettings: AccountingObjectSettings = AccountingObjectSettings(),
    )

    /**
     * Requests handed to the parent, separate from the Model: leaving, opening the camera or a
     * detail, or starting an action.
     */
    public sealed interface Output {
        public data object Back : Output

        public data object OpenBarcodeCamera : Output
        // Identifies the object to show by id; title may be null.
        public class OpenAccountingObjectDetail(
            val title: String?,
            val id: String,
        ) : Output
        // Pairs the chosen action type with the accounting objects it applies to.
        public class CreateAction(
            val actionType: ActionType,
            val accountingObjects: List<AccountingObject>,
        ) : Output
    }
}
