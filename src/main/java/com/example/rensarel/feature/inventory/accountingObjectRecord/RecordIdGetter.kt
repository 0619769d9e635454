/*
 * Exposes the id property of InventoryAccountingObjectRecordUiModel as one shared
 * property-reference object; get casts its argument and returns the record's id.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import kotlin.jvm.internal.PropertyReference1Impl

private object RecordIdGetter : PropertyReference1Impl(
    InventoryAccountingObjectRecordUiModel::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0,
) {
    /**
     * An argument of any other type, or null, fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as InventoryAccountingObjectRecordUiModel).id
}
