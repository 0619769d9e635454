/*
 * Declares lazily built StringResource accessors as internal extension properties on Res.string.
 * Each one points at a single byte range of the shared values/strings.commonMain.cvr file, whose
 * path is formed from the MD prefix. _collectCommonMainString2Resources reads every accessor and
 * stores it in a caller-supplied map under its key, so one call builds all 100 instances. The
 * ranges run from byte 16154 to byte 24252 and cover that span with exactly one byte between
 * neighbours. In a few places the order of the ranges in the file differs from the order of the
 * declarations.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every accessor below has the same shape: an internal extension property on Res.string whose
 * value comes from a lazy delegate. The delegate runs its block on the first read, keeps the
 * result and returns that same StringResource on every later read. In Kotlin's default lazy mode
 * that first run is synchronized, so two threads reading at once still end up sharing one
 * instance. The local OptIn covers the StringResource and ResourceItem constructor calls inside
 * the block, which belong to InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_date_picker_weekday_tuesday: StringResource by lazy {
      // The first argument is the id, built as "string:" followed by the key, and the second is
      // the bare key that the registration function also uses. The set holds one ResourceItem: an
      // empty qualifier set, the .cvr path, the offset where this entry's bytes start and how many
      // bytes to read. Here 57 bytes are read starting at 16154, so bytes 16154 through 16210
      // belong to this entry.
      StringResource("string:action_detail_date_picker_weekday_tuesday", "action_detail_date_picker_weekday_tuesday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16154, 57)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_date_picker_weekday_wednesday: StringResource by lazy {
      // The worked spacing rule: Tuesday's range stops before 16154 + 57 = 16211, and this entry
      // starts one byte later, at 16212. Every neighbouring pair of ranges, sorted by offset,
      // keeps this one-byte gap.
      StringResource("string:action_detail_date_picker_weekday_wednesday", "action_detail_date_picker_weekday_wednesday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16212, 59)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_default_title: StringResource by lazy {
      // This entry reads bytes 16272 through 16330. Change the offset and size only together with
      // the .cvr content they describe. Otherwise the read slices into a neighbouring entry or
      // stops short of this one.
      StringResource("string:action_detail_default_title", "action_detail_default_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16272, 59)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_document_number_date_separator: StringResource by lazy {
      // The range is 16332 to 16391. 16332 + 60 = 16392 is the one skipped byte before the prefix
      // entry at 16393.
      StringResource("string:action_detail_document_number_date_separator", "action_detail_document_number_date_separator", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16332, 60)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_document_number_prefix: StringResource by lazy {
      // 52 bytes from 16393 end at 16444, leaving byte 16445 free before the barcode error entry
      // at 16446.
      StringResource("string:action_detail_document_number_prefix", "action_detail_document_number_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16393, 52)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_barcode_not_found: StringResource by lazy {
      // 137 bytes from 16446 run through 16582, far more than the short label entries above.
      StringResource("string:action_detail_error_barcode_not_found", "action_detail_error_barcode_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16446, 137)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_barcode_search_failed: StringResource by lazy {
      // 153 bytes, from 16584 to 16736.
      StringResource("string:action_detail_error_barcode_search_failed", "action_detail_error_barcode_search_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16584, 153)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_catalog_load_failed: StringResource by lazy {
      // This entry and the complete-failure entry below are both 115 bytes. They sit back to back,
      // since 16738 + 115 + 1 = 16854; equal sizes never mean a shared range.
      StringResource("string:action_detail_error_catalog_load_failed", "action_detail_error_catalog_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16738, 115)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_complete_failed: StringResource by lazy {
      StringResource("string:action_detail_error_complete_failed", "action_detail_error_complete_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16854, 115)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_dialog_title: StringResource by lazy {
      // 56 bytes from 16970, ending at 17025.
      StringResource("string:action_detail_error_dialog_title", "action_detail_error_dialog_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16970, 56)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_exploiting_missing: StringResource by lazy {
      // 142 bytes from 17027 end at 17168; the next range begins at 17170.
      StringResource("string:action_detail_error_exploiting_missing", "action_detail_error_exploiting_missing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17027, 142)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_give_issued_forbidden: StringResource by lazy {
      // 169 bytes, 17170 through 17338.
      StringResource("string:action_detail_error_give_issued_forbidden", "action_detail_error_give_issued_forbidden", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17170, 169)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_load_failed: StringResource by lazy {
      // Another 115-byte range, from 17340 to 17454.
      StringResource("string:action_detail_error_load_failed", "action_detail_error_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17340, 115)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_nfc_incorrect: StringResource by lazy {
      // 141 bytes, 17456 to 17596.
      StringResource("string:action_detail_error_nfc_incorrect", "action_detail_error_nfc_incorrect", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17456, 141)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_pin_code_missing: StringResource by lazy {
      // 88 bytes, 17598 to 17685.
      StringResource("string:action_detail_error_pin_code_missing", "action_detail_error_pin_code_missing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17598, 88)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_records_load_failed: StringResource by lazy {
      // 107 bytes, 17687 to 17793.
      StringResource("string:action_detail_error_records_load_failed", "action_detail_error_records_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17687, 107)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_records_next_page_failed: StringResource by lazy {
      // 152 bytes, 17795 to 17946.
      StringResource("string:action_detail_error_records_next_page_failed", "action_detail_error_records_next_page_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17795, 152)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_records_refresh_failed: StringResource by lazy {
      // 106 bytes, 17948 to 18053.
      StringResource("string:action_detail_error_records_refresh_failed", "action_detail_error_records_refresh_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17948, 106)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_relocate_issued_forbidden: StringResource by lazy {
      // 177 bytes from 18055 to 18231, the largest of the action_detail_error entries here.
      StringResource("string:action_detail_error_relocate_issued_forbidden", "action_detail_error_relocate_issued_forbidden", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18055, 177)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_save_failed: StringResource by lazy {
      // 115 bytes, 18233 to 18347.
      StringResource("string:action_detail_error_save_failed", "action_detail_error_save_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18233, 115)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_error_settings_load_failed: StringResource by lazy {
      // 172 bytes, 18349 to 18520, the last of the error ranges.
      StringResource("string:action_detail_error_settings_load_failed", "action_detail_error_settings_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18349, 172)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_counterparty: StringResource by lazy {
      // 68 bytes, 18522 to 18589.
      StringResource("string:action_detail_field_counterparty", "action_detail_field_counterparty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18522, 68)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_destination_location: StringResource by lazy {
      // 92 bytes, 18591 to 18682.
      StringResource("string:action_detail_field_destination_location", "action_detail_field_destination_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18591, 92)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_employee: StringResource by lazy {
      // 60 bytes, 18684 to 18743.
      StringResource("string:action_detail_field_employee", "action_detail_field_employee", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18684, 60)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_exploitation_location: StringResource by lazy {
      // 97 bytes end at 18841. The next range in the file, at 18843, belongs to
      // exploiting_structural_unit, which is declared after exploiting. From here the offset order
      // and the declaration order differ.
      StringResource("string:action_detail_field_exploitation_location", "action_detail_field_exploitation_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18745, 97)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_exploiting: StringResource by lazy {
      // Offset 18978 follows the structural-unit entry declared below it: 18843 + 134 = 18977,
      // plus the one separating byte. So this shorter key is stored after its longer sibling.
      StringResource("string:action_detail_field_exploiting", "action_detail_field_exploiting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18978, 78)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_exploiting_structural_unit: StringResource by lazy {
      // This range starts right after exploitation_location (18745 + 97 + 1 = 18843) and ends at
      // 18976, just before exploiting.
      StringResource("string:action_detail_field_exploiting_structural_unit", "action_detail_field_exploiting_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18843, 134)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_give_issuer: StringResource by lazy {
      // 19173 = 19057 + 115 + 1, so this entry follows the give_issuer structural-unit entry that
      // is declared after it.
      StringResource("string:action_detail_field_give_issuer", "action_detail_field_give_issuer", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19173, 63)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_give_issuer_structural_unit: StringResource by lazy {
      // In the file this range follows exploiting: 18978 + 78 + 1 = 19057.
      StringResource("string:action_detail_field_give_issuer_structural_unit", "action_detail_field_give_issuer_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19057, 115)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_location: StringResource by lazy {
      // 76 bytes from 19237, directly after give_issuer (19173 + 63 + 1).
      StringResource("string:action_detail_field_location", "action_detail_field_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19237, 76)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_mol: StringResource by lazy {
      // 39 bytes from 19410, after mol_structural_unit (19314 + 95 + 1). Again the suffixed key is
      // stored first.
      StringResource("string:action_detail_field_mol", "action_detail_field_mol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19410, 39)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_mol_structural_unit: StringResource by lazy {
      // Begins at 19314, one byte past location's last byte, 19312.
      StringResource("string:action_detail_field_mol_structural_unit", "action_detail_field_mol_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19314, 95)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_organization: StringResource by lazy {
      // 19450 = 19410 + 39 + 1. File order and declaration order agree again from here until the
      // plant pair.
      StringResource("string:action_detail_field_organization", "action_detail_field_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19450, 72)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_planned_return_date: StringResource by lazy {
      // 103 bytes, 19523 to 19625. The range at 19627 is plant_short, not plant.
      StringResource("string:action_detail_field_planned_return_date", "action_detail_field_planned_return_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19523, 103)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_plant: StringResource by lazy {
      // 19699 = 19627 + 71 + 1, so plant comes after plant_short in the file even though it is
      // declared first.
      StringResource("string:action_detail_field_plant", "action_detail_field_plant", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19699, 93)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_plant_short: StringResource by lazy {
      // 71 bytes from 19627 to 19697, directly after planned_return_date.
      StringResource("string:action_detail_field_plant_short", "action_detail_field_plant_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19627, 71)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_project: StringResource by lazy {
      // 51 bytes from 19793, following plant (19699 + 93 + 1).
      StringResource("string:action_detail_field_project", "action_detail_field_project", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19793, 51)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_recipient: StringResource by lazy {
      // 20074 comes after both recipient entries declared below it: 19956 + 117 + 1.
      StringResource("string:action_detail_field_recipient", "action_detail_field_recipient", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20074, 65)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_recipient_organization: StringResource by lazy {
      // 19845 = 19793 + 51 + 1, straight after project.
      StringResource("string:action_detail_field_recipient_organization", "action_detail_field_recipient_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19845, 110)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_recipient_structural_unit: StringResource by lazy {
      // 117 bytes from 19956 to 20072, lying between recipient_organization and recipient in the
      // file.
      StringResource("string:action_detail_field_recipient_structural_unit", "action_detail_field_recipient_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19956, 117)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_responsible: StringResource by lazy {
      // 20140 = 20074 + 65 + 1. From here on, file order matches declaration order up to the
      // app_name pair.
      StringResource("string:action_detail_field_responsible", "action_detail_field_responsible", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20140, 75)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_return_receiver_location: StringResource by lazy {
      // 88 bytes, 20216 to 20303.
      StringResource("string:action_detail_field_return_receiver_location", "action_detail_field_return_receiver_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20216, 88)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_source_location: StringResource by lazy {
      // 87 bytes, 20305 to 20391.
      StringResource("string:action_detail_field_source_location", "action_detail_field_source_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20305, 87)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_field_structural_unit: StringResource by lazy {
      // 79 bytes, 20393 to 20471.
      StringResource("string:action_detail_field_structural_unit", "action_detail_field_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20393, 79)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_forbidden_return_dialog_title: StringResource by lazy {
      // 123 bytes, 20473 to 20595.
      StringResource("string:action_detail_forbidden_return_dialog_title", "action_detail_forbidden_return_dialog_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20473, 123)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_forbidden_return_exploiting_prefix: StringResource by lazy {
      // 88 bytes, 20597 to 20684.
      StringResource("string:action_detail_forbidden_return_exploiting_prefix", "action_detail_forbidden_return_exploiting_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20597, 88)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_new_document: StringResource by lazy {
      // 70 bytes, 20686 to 20755.
      StringResource("string:action_detail_new_document", "action_detail_new_document", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20686, 70)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_not_found: StringResource by lazy {
      // 79 bytes, 20757 to 20835.
      StringResource("string:action_detail_not_found", "action_detail_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20757, 79)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_objects_count_title: StringResource by lazy {
      // 81 bytes, 20837 to 20917.
      StringResource("string:action_detail_objects_count_title", "action_detail_objects_count_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20837, 81)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_objects_empty_hint: StringResource by lazy {
      // 184 bytes, 20919 to 21102, the largest size of any entry here.
      StringResource("string:action_detail_objects_empty_hint", "action_detail_objects_empty_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20919, 184)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_operation_side_from_counterparty: StringResource by lazy {
      // 90 bytes, 21104 to 21193.
      StringResource("string:action_detail_operation_side_from_counterparty", "action_detail_operation_side_from_counterparty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21104, 90)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_operation_side_internal: StringResource by lazy {
      // 97 bytes, 21195 to 21291.
      StringResource("string:action_detail_operation_side_internal", "action_detail_operation_side_internal", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21195, 97)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_operation_side_to_counterparty: StringResource by lazy {
      // 84 bytes, 21293 to 21376.
      StringResource("string:action_detail_operation_side_to_counterparty", "action_detail_operation_side_to_counterparty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21293, 84)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_reset: StringResource by lazy {
      // 51 bytes, 21378 to 21428.
      StringResource("string:action_detail_reset", "action_detail_reset", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21378, 51)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_return_side_receiving: StringResource by lazy {
      // Both return-side entries are 71 bytes: this one covers 21430 to 21500 and the next covers
      // 21502 to 21572.
      StringResource("string:action_detail_return_side_receiving", "action_detail_return_side_receiving", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21430, 71)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_return_side_returning: StringResource by lazy {
      StringResource("string:action_detail_return_side_returning", "action_detail_return_side_returning", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21502, 71)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_save: StringResource by lazy {
      // 50 bytes, 21574 to 21623.
      StringResource("string:action_detail_save", "action_detail_save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21574, 50)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_scan: StringResource by lazy {
      // 58 bytes, 21625 to 21682.
      StringResource("string:action_detail_scan", "action_detail_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21625, 58)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.action_detail_select_placeholder: StringResource by lazy {
      // 60 bytes, 21684 to 21743, the last action_detail range.
      StringResource("string:action_detail_select_placeholder", "action_detail_select_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21684, 60)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_accounting_objects_count: StringResource by lazy {
      // The actions_ group starts at 21745 and continues straight after the action_detail entries:
      // 21684 + 60 + 1.
      StringResource("string:actions_accounting_objects_count", "actions_accounting_objects_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21745, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_back_menu: StringResource by lazy {
      // 37 bytes, 21810 to 21846.
      StringResource("string:actions_back_menu", "actions_back_menu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21810, 37)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_created_at: StringResource by lazy {
      // 46 bytes, 21848 to 21893.
      StringResource("string:actions_created_at", "actions_created_at", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21848, 46)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_datetime_separator: StringResource by lazy {
      // 42 bytes, 21895 to 21936.
      StringResource("string:actions_datetime_separator", "actions_datetime_separator", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21895, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_document_number_prefix: StringResource by lazy {
      // 46 bytes, 21938 to 21983. It is the same size as created_at but a separate range.
      StringResource("string:actions_document_number_prefix", "actions_document_number_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21938, 46)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_documents_count_prefix: StringResource by lazy {
      // 70 bytes, 21985 to 22054.
      StringResource("string:actions_documents_count_prefix", "actions_documents_count_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21985, 70)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_documents_empty: StringResource by lazy {
      // 87 bytes, 22056 to 22142.
      StringResource("string:actions_documents_empty", "actions_documents_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22056, 87)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_empty_value: StringResource by lazy {
      // 31 bytes from 22144, ending at 22174. Only app_name has a smaller size in this file.
      StringResource("string:actions_empty_value", "actions_empty_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22144, 31)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_accepted: StringResource by lazy {
      // The seven filter entries sit back to back from 22176 to 22594, in declaration order, with
      // these sizes: accepted 47, department 69, exploiting 73, issuer 53, organization 67,
      // receiver 59 and status 45 bytes.
      StringResource("string:actions_filter_accepted", "actions_filter_accepted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22176, 47)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_department: StringResource by lazy {
      StringResource("string:actions_filter_department", "actions_filter_department", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22224, 69)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_exploiting: StringResource by lazy {
      StringResource("string:actions_filter_exploiting", "actions_filter_exploiting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22294, 73)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_issuer: StringResource by lazy {
      StringResource("string:actions_filter_issuer", "actions_filter_issuer", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22368, 53)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_organization: StringResource by lazy {
      StringResource("string:actions_filter_organization", "actions_filter_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22422, 67)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_receiver: StringResource by lazy {
      StringResource("string:actions_filter_receiver", "actions_filter_receiver", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22490, 59)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_filter_status: StringResource by lazy {
      StringResource("string:actions_filter_status", "actions_filter_status", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22550, 45)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_from_default: StringResource by lazy {
      // The four from_ entries occupy 22596 to 22814: default 64, issue 42, relocation 67 and
      // return 43 bytes, each one byte apart.
      StringResource("string:actions_from_default", "actions_from_default", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22596, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_from_issue: StringResource by lazy {
      StringResource("string:actions_from_issue", "actions_from_issue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22661, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_from_relocation: StringResource by lazy {
      StringResource("string:actions_from_relocation", "actions_from_relocation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22704, 67)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_from_return: StringResource by lazy {
      StringResource("string:actions_from_return", "actions_from_return", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22772, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_retry: StringResource by lazy {
      // 45 bytes, 22816 to 22860.
      StringResource("string:actions_retry", "actions_retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22816, 45)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_status_completed: StringResource by lazy {
      // The three status entries run from 22862 to 23064: completed 56, created 46 and
      // waiting_confirmation 99 bytes.
      StringResource("string:actions_status_completed", "actions_status_completed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22862, 56)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_status_created: StringResource by lazy {
      StringResource("string:actions_status_created", "actions_status_created", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22919, 46)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_status_waiting_confirmation: StringResource by lazy {
      StringResource("string:actions_status_waiting_confirmation", "actions_status_waiting_confirmation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22966, 99)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_to_default: StringResource by lazy {
      // The four to_ entries span 23066 to 23244: default 38, issue 52, relocation 41 and return
      // 45 bytes.
      StringResource("string:actions_to_default", "actions_to_default", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23066, 38)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_to_issue: StringResource by lazy {
      StringResource("string:actions_to_issue", "actions_to_issue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23105, 52)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_to_relocation: StringResource by lazy {
      StringResource("string:actions_to_relocation", "actions_to_relocation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23158, 41)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.actions_to_return: StringResource by lazy {
      StringResource("string:actions_to_return", "actions_to_return", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23200, 45)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.app_name: StringResource by lazy {
      // 28 bytes from 23340, the smallest entry here. 23340 = 23246 + 93 + 1, so app_name follows
      // app_name_subtitle in the file although it is declared first.
      StringResource("string:app_name", "app_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23340, 28)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.app_name_subtitle: StringResource by lazy {
      // This range follows to_return: 23200 + 45 + 1 = 23246.
      StringResource("string:app_name_subtitle", "app_name_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23246, 93)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_address_label: StringResource by lazy {
      // 23369 = 23340 + 28 + 1. The remaining ranges follow declaration order to the end.
      StringResource("string:auth_server_address_label", "auth_server_address_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23369, 97)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_address_placeholder: StringResource by lazy {
      // 75 bytes, 23467 to 23541.
      StringResource("string:auth_server_address_placeholder", "auth_server_address_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23467, 75)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_port_label: StringResource by lazy {
      // 42 bytes, 23543 to 23584.
      StringResource("string:auth_server_port_label", "auth_server_port_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23543, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_port_placeholder: StringResource by lazy {
      // 68 bytes, 23586 to 23653.
      StringResource("string:auth_server_port_placeholder", "auth_server_port_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23586, 68)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_secure_connection_caption: StringResource by lazy {
      // 109 bytes, 23655 to 23763.
      StringResource("string:auth_server_secure_connection_caption", "auth_server_secure_connection_caption", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23655, 109)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_server_step_connection: StringResource by lazy {
      // 91 bytes, 23765 to 23855.
      StringResource("string:auth_server_step_connection", "auth_server_step_connection", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23765, 91)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_active_directory: StringResource by lazy {
      // 58 bytes, 23857 to 23914.
      StringResource("string:auth_user_active_directory", "auth_user_active_directory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23857, 58)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_back: StringResource by lazy {
      // 38 bytes, 23916 to 23953.
      StringResource("string:auth_user_back", "auth_user_back", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23916, 38)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_change_password: StringResource by lazy {
      // 69 bytes, 23955 to 24023.
      StringResource("string:auth_user_change_password", "auth_user_change_password", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23955, 69)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_login_placeholder: StringResource by lazy {
      // 51 bytes, 24025 to 24075.
      StringResource("string:auth_user_login_placeholder", "auth_user_login_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24025, 51)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_new_password_placeholder: StringResource by lazy {
      // 74 bytes, 24077 to 24150.
      StringResource("string:auth_user_new_password_placeholder", "auth_user_new_password_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24077, 74)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.auth_user_new_password_repeat_placeholder: StringResource by lazy {
      // The highest range in this file: 101 bytes from 24152, ending at byte 24252.
      StringResource("string:auth_user_new_password_repeat_placeholder", "auth_user_new_password_repeat_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24152, 101)
      ))
    }

/**
 * Registers every accessor declared above in the given map, in the same order as the declarations,
 * and returns nothing; all of its effect goes through the passed map. The string literal in each
 * put must equal the second StringResource argument of its accessor. A mismatch still compiles but
 * files the resource under a name its own key does not carry. The InternalResourceApi marker means
 * each caller must opt in to that API.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Each put reads its accessor, which runs that property's lazy block if it has not run yet. When
  // this function returns, all 100 StringResource instances exist.
  map.put("action_detail_date_picker_weekday_tuesday", Res.string.action_detail_date_picker_weekday_tuesday)
  map.put("action_detail_date_picker_weekday_wednesday", Res.string.action_detail_date_picker_weekday_wednesday)
  map.put("action_detail_default_title", Res.string.action_detail_default_title)
  map.put("action_detail_document_number_date_separator", Res.string.action_detail_document_number_date_separator)
  map.put("action_detail_document_number_prefix", Res.string.action_detail_document_number_prefix)
  map.put("action_detail_error_barcode_not_found", Res.string.action_detail_error_barcode_not_found)
  map.put("action_detail_error_barcode_search_failed", Res.string.action_detail_error_barcode_search_failed)
  map.put("action_detail_error_catalog_load_failed", Res.string.action_detail_error_catalog_load_failed)
  map.put("action_detail_error_complete_failed", Res.string.action_detail_error_complete_failed)
  map.put("action_detail_error_dialog_title", Res.string.action_detail_error_dialog_title)
  map.put("action_detail_error_exploiting_missing", Res.string.action_detail_error_exploiting_missing)
  map.put("action_detail_error_give_issued_forbidden", Res.string.action_detail_error_give_issued_forbidden)
  map.put("action_detail_error_load_failed", Res.string.action_detail_error_load_failed)
  map.put("action_detail_error_nfc_incorrect", Res.string.action_detail_error_nfc_incorrect)
  map.put("action_detail_error_pin_code_missing", Res.string.action_detail_error_pin_code_missing)
  map.put("action_detail_error_records_load_failed", Res.string.action_detail_error_records_load_failed)
  // The call is split over two lines only for width; the key and the accessor still match.
  map.put("action_detail_error_records_next_page_failed",
      Res.string.action_detail_error_records_next_page_failed)
  map.put("action_detail_error_records_refresh_failed",
      Res.string.action_detail_error_records_refresh_failed)
  map.put("action_detail_error_relocate_issued_forbidden",
      Res.string.action_detail_error_relocate_issued_forbidden)
  map.put("action_detail_error_save_failed", Res.string.action_detail_error_save_failed)
  map.put("action_detail_error_settings_load_failed", Res.string.action_detail_error_settings_load_failed)
  map.put("action_detail_field_counterparty", Res.string.action_detail_field_counterparty)
  map.put("action_detail_field_destination_location",
      Res.string.action_detail_field_destination_location)
  map.put("action_detail_field_employee", Res.string.action_detail_field_employee)
  map.put("action_detail_field_exploitation_location",
      Res.string.action_detail_field_exploitation_location)
  map.put("action_detail_field_exploiting", Res.string.action_detail_field_exploiting)
  map.put("action_detail_field_exploiting_structural_unit",
      Res.string.action_detail_field_exploiting_structural_unit)
  map.put("action_detail_field_give_issuer", Res.string.action_detail_field_give_issuer)
  map.put("action_detail_field_give_issuer_structural_unit",
      Res.string.action_detail_field_give_issuer_structural_unit)
  map.put("action_detail_field_location", Res.string.action_detail_field_location)
  // MutableMap.put replaces any value already stored under the same key, and the previous value it
  // returns is discarded here.
  map.put("action_detail_field_mol", Res.string.action_detail_field_mol)
  map.put("action_detail_field_mol_structural_unit", Res.string.action_detail_field_mol_structural_unit)
  map.put("action_detail_field_organization", Res.string.action_detail_field_organization)
  map.put("action_detail_field_planned_return_date", Res.string.action_detail_field_planned_return_date)
  map.put("action_detail_field_plant", Res.string.action_detail_field_plant)
  map.put("action_detail_field_plant_short", Res.string.action_detail_field_plant_short)
  map.put("action_detail_field_project", Res.string.action_detail_field_project)
  map.put("action_detail_field_recipient", Res.string.action_detail_field_recipient)
  map.put("action_detail_field_recipient_organization",
      Res.string.action_detail_field_recipient_organization)
  map.put("action_detail_field_recipient_structural_unit",
      Res.string.action_detail_field_recipient_structural_unit)
  map.put("action_detail_field_responsible", Res.string.action_detail_field_responsible)
  map.put("action_detail_field_return_receiver_location",
      Res.string.action_detail_field_return_receiver_location)
  map.put("action_detail_field_source_location", Res.string.action_detail_field_source_location)
  map.put("action_detail_field_structural_unit", Res.string.action_detail_field_structural_unit)
  map.put("action_detail_forbidden_return_dialog_title",
      Res.string.action_detail_forbidden_return_dialog_title)
  map.put("action_detail_forbidden_return_exploiting_prefix",
      Res.string.action_detail_forbidden_return_exploiting_prefix)
  map.put("action_detail_new_document", Res.string.action_detail_new_document)
  map.put("action_detail_not_found", Res.string.action_detail_not_found)
  map.put("action_detail_objects_count_title", Res.string.action_detail_objects_count_title)
  map.put("action_detail_objects_empty_hint", Res.string.action_detail_objects_empty_hint)
  map.put("action_detail_operation_side_from_counterparty",
      Res.string.action_detail_operation_side_from_counterparty)
  map.put("action_detail_operation_side_internal", Res.string.action_detail_operation_side_internal)
  map.put("action_detail_operation_side_to_counterparty",
      Res.string.action_detail_operation_side_to_counterparty)
  map.put("action_detail_reset", Res.string.action_detail_reset)
  map.put("action_detail_return_side_receiving", Res.string.action_detail_return_side_receiving)
  map.put("action_detail_return_side_returning", Res.string.action_detail_return_side_returning)
  map.put("action_detail_save", Res.string.action_detail_save)
  map.put("action_detail_scan", Res.string.action_detail_scan)
  map.put("action_detail_select_placeholder", Res.string.action_detail_select_placeholder)
  map.put("actions_accounting_objects_count", Res.string.actions_accounting_objects_count)
  map.put("actions_back_menu", Res.string.actions_back_menu)
  map.put("actions_created_at", Res.string.actions_created_at)
  map.put("actions_datetime_separator", Res.string.actions_datetime_separator)
  map.put("actions_document_number_prefix", Res.string.actions_document_number_prefix)
  map.put("actions_documents_count_prefix", Res.string.actions_documents_count_prefix)
  map.put("actions_documents_empty", Res.string.actions_documents_empty)
  map.put("actions_empty_value", Res.string.actions_empty_value)
  map.put("actions_filter_accepted", Res.string.actions_filter_accepted)
  map.put("actions_filter_department", Res.string.actions_filter_department)
  map.put("actions_filter_exploiting", Res.string.actions_filter_exploiting)
  map.put("actions_filter_issuer", Res.string.actions_filter_issuer)
  map.put("actions_filter_organization", Res.string.actions_filter_organization)
  map.put("actions_filter_receiver", Res.string.actions_filter_receiver)
  map.put("actions_filter_status", Res.string.actions_filter_status)
  map.put("actions_from_default", Res.string.actions_from_default)
  map.put("actions_from_issue", Res.string.actions_from_issue)
  map.put("actions_from_relocation", Res.string.actions_from_relocation)
  map.put("actions_from_return", Res.string.actions_from_return)
  map.put("actions_retry", Res.string.actions_retry)
  map.put("actions_status_completed", Res.string.actions_status_completed)
  map.put("actions_status_created", Res.string.actions_status_created)
  map.put("actions_status_waiting_confirmation", Res.string.actions_status_waiting_confirmation)
  map.put("actions_to_default", Res.string.actions_to_default)
  map.put("actions_to_issue", Res.string.actions_to_issue)
  map.put("actions_to_relocation", Res.string.actions_to_relocation)
  map.put("actions_to_return", Res.string.actions_to_return)
  // The map key is the bare text "app_name", while the id inside the StringResource is
  // "string:app_name", so map keys and ids differ by that prefix.
  map.put("app_name", Res.string.app_name)
  map.put("app_name_subtitle", Res.string.app_name_subtitle)
  map.put("auth_server_address_label", Res.string.auth_server_address_label)
  map.put("auth_server_address_placeholder", Res.string.auth_server_address_placeholder)
  map.put("auth_server_port_label", Res.string.auth_server_port_label)
  map.put("auth_server_port_placeholder", Res.string.auth_server_port_placeholder)
  map.put("auth_server_secure_connection_caption", Res.string.auth_server_secure_connection_caption)
  map.put("auth_server_step_connection", Res.string.auth_server_step_connection)
  map.put("auth_user_active_directory", Res.string.auth_user_active_directory)
  map.put("auth_user_back", Res.string.auth_user_back)
  map.put("auth_user_change_password", Res.string.auth_user_change_password)
  map.put("auth_user_login_placeholder", Res.string.auth_user_login_placeholder)
  map.put("auth_user_new_password_placeholder", Res.string.auth_user_new_password_placeholder)
  // This is the last registration. The map gains 100 keys from this function, or fewer new ones if
  // some keys were already present and got overwritten.
  map.put("auth_user_new_password_repeat_placeholder",
      Res.string.auth_user_new_password_repeat_placeholder)
}

/**
 * Every ResourceItem path is this prefix plus "values/strings.commonMain.cvr", giving
 * "composeResources/com.example.rensarel.design.resources/values/strings.commonMain.cvr". Changing
 * the prefix redirects every accessor in this file at once. The value has to stay in line with
 * where the .cvr file is packaged.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"
