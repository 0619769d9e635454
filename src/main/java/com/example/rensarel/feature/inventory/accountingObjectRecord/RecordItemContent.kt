/*
 * Renders one row of a lazy record list in Compose. It looks up the record at the given index and
 * derives whether tracking is enabled from the shared state model. It then remembers a click
 * callback for that record and draws InventoryAccountingObjectRecordCard. Change flags for scope
 * and index decide whether the row body can be skipped when recomposing.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.example.rensarel.ui.model.InventoryAccountingObjectRecordUiModel
import kotlin.jvm.functions.Function4

/**
 * Every index the list passes to invoke must be valid for items, because the record is read as
 * items[index] with no bounds check.
 */
internal class RecordItemContent(
    private val items: List<InventoryAccountingObjectRecordUiModel>,
    private val model: InventoryAccountingObjectRecordState.Model,
    private val onRecordStatusClick: Function1<InventoryAccountingObjectRecordUiModel, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Record whether scope and index changed, unless the caller already did
        var dirty = if ((changed and 0x6) == 0) {
            (if (composer.changed(scope)) 0x4 else 0x2) or changed
        } else {
            // The caller already supplied the scope bits in changed, so they are kept unchanged.
            changed
        }
        // Example: changed = 0x80 with scope and index unchanged gives 0x82, then 0x92, so the row
        // may be skipped. If the index changed, dirty is 0xA2, which masks to 0x82, and the body
        // runs. If changed has bit 0x1 set, the mask can never equal 0x92, so the body always
        // runs.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
        }

        // When the masked bits equal 0x92 and the composer is skipping, the body is skipped and
        // skipToGroupEnd keeps the previous output.
        if ((dirty and 0x93) != 0x92 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }

            val record = items[index]
            // Opens a replace group that endReplaceGroup closes below; on this branch both must
            // run, or the composer's group structure is left unbalanced.
            composer.startReplaceGroup(-719842647)
            sourceInformation(composer, "CN(record)*371@16490L31,367@16256L280:InventoryAccountingObjectRecordScreen.kt#i9smpi")

            val accountingObjectSettings = model.accountingObjectSettings
            // Tracking is on only while work is not blocked and no save is in progress; either
            // flag alone turns it off for this card.
            val trackingEnabled = !model.isWorkBlocked && !model.isSaving
            sourceInformationMarkerStart(composer, 669523169, "CC(remember):InventoryAccountingObjectRecordScreen.kt#9igjgp")
            // Recreate the click callback only when the handler or the record changes
            val invalid = composer.changed(onRecordStatusClick) or composer.changed(record)
            // The slot holds the callback from this row's last composition, or Composer.Empty the
            // first time.
            var onStatusClick = composer.rememberedValue()
            // A new lambda capturing the current record replaces the stored one, so a click
            // reports this record rather than one from an earlier composition.
            if (invalid || onStatusClick === Composer.Empty) {
                onStatusClick = { onRecordStatusClick(record) }
                composer.updateRememberedValue(onStatusClick)
            }
            sourceInformationMarkerEnd(composer)

            // The remembered value comes back untyped, so it is cast to a no-argument function
            // before being passed to the card.
            @Suppress("UNCHECKED_CAST")
            InventoryAccountingObjectRecordCard(
                record = record,
                accountingObjectSettings = accountingObjectSettings,
                trackingEnabled = trackingEnabled,
                onStatusClick = onStatusClick as () -> Unit,
                composer = composer,
                changed = 0,
            )

            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On this path items is not read and no callback is created or changed.
            composer.skipToGroupEnd()
        }
    }
}
