/*
 * Wraps the list of accounting object record DTOs that the JSON carries under the key
 * inventoryRecordDtos.
 */
package com.example.rensarel.core.network.inventory.accountingObjectRecord

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccountingObjectRecordDtos(
    @SerialName("inventoryRecordDtos")
    val records: List<AccountingObjectRecordDto>
)
