/*
 * Models loading the inventory rule settings as a success with the settings, a network failure, or
 * a business error with a message.
 */
package com.example.rensarel.feature.inventory.domain

sealed interface GetInventoryRuleSettingsResult {
    class Success(
        val settings: InventoryRuleSettings,
    ) : GetInventoryRuleSettingsResult

    data object NetworkError : GetInventoryRuleSettingsResult

    class BusinessError(
        val message: String,
    ) : GetInventoryRuleSettingsResult
}
