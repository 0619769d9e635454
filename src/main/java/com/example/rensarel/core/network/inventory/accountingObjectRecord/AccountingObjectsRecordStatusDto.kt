/*
 * Holds the count and cost figures for accounting object records, where each figure is an optional
 * decimal read and written through DecimalNumberSerializer.
 */
package com.example.rensarel.core.network.inventory.accountingObjectRecord

import com.example.rensarel.core.network.DecimalNumber
import com.example.rensarel.core.network.DecimalNumberSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that leaves out any figure still decodes. Callers should
 * read null as absent rather than as zero.
 */
@Serializable
class AccountingObjectsRecordStatusDto (
    @Serializable(DecimalNumberSerializer::class)
    val actualCount: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val newCount: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val byPlanCount: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val actualCost: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val notFindRecordsCost: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val notFindRecordsCount: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val newCost: DecimalNumber? = null,
    @Serializable(DecimalNumberSerializer::class)
    val byPlanCost: DecimalNumber? = null,
)
