/*
 * Declares one lazily built StringResource per key for Compose Multiplatform resources, and all
 * 100 of them point into the same file,
 * composeResources/com.example.rensarel.design.resources/values/strings.commonMain.cvr, through a
 * byte offset and a byte length. Each extension property on Res.string builds its descriptor the
 * first time it is read and returns that same object on every later read. The collector function
 * at the bottom reads every property and stores each one in a caller-supplied map under its key,
 * so calling it creates all 100 descriptors at once. Nothing here reads the file itself; the
 * offsets and sizes are only recorded for the library to use when a string is resolved. The
 * file-level opt-in is what allows these declarations to call ResourceItem and StringResource,
 * which are marked as internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every item below. Joined with "values/strings.commonMain.cvr" it gives the
 * single file that all 100 ranges index into. It is private to this file, so a change to the
 * directory layout only touches this value, as long as the generated file really sits at the new
 * path.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"

/**
 * Extension property on Res.string, so callers write
 * Res.string.accounting_object_detail_back_list. The lazy delegate runs the block below once, on
 * the first read, and keeps the result. Kotlin's default lazy mode synchronizes that first run, so
 * concurrent first reads still produce only one instance.
 */
val Res.string.accounting_object_detail_back_list: org.jetbrains.compose.resources.StringResource by lazy {
    // The id is the key prefixed with "string:". The single ResourceItem passes an empty qualifier
    // set as its first argument, so one byte range serves every language and configuration. Here
    // the range starts at offset 10 and is 58 bytes long, covering bytes 10 through 67. No range
    // in this set starts below 10.
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_back_list", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 58)), 
        key = "accounting_object_detail_back_list"
    )
}


/**
 * Covers bytes 69 through 161 (69 + 93 − 1). It starts two bytes after the previous range ends at
 * 67, and every pair of neighbouring ranges in this set keeps that same spacing. It is a separate
 * entry from the barcode field label further down.
 */
val Res.string.accounting_object_detail_bind_barcode: org.jetbrains.compose.resources.StringResource by lazy {
    // The size is the number of bytes the library reads from the offset. It has to match the entry
    // as it is stored in the file, because nothing in this file checks the two values against each
    // other.
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_bind_barcode", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69, 93)), 
        key = "accounting_object_detail_bind_barcode"
    )
}


/**
 * 71 bytes from 163, ending at 233, which is exactly two past the previous end at 161. category,
 * fixed_asset_code and provider have the same length but keep their own offsets.
 */
val Res.string.accounting_object_detail_card_title: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_card_title", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 163, 71)), 
        key = "accounting_object_detail_card_title"
    )
}


/**
 * 104 bytes, from 235 to 338. This entry is unrelated to the comment field label at 1513: each has
 * its own key, id and range. The lazy block runs only when something first reads this property or
 * the collector runs.
 */
val Res.string.accounting_object_detail_comment_placeholder: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_comment_placeholder", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 235, 104)), 
        key = "accounting_object_detail_comment_placeholder"
    )
}


/**
 * Range 340 to 406. The key argument and the text of the id after "string:" are the same, and the
 * map.put at the bottom uses that text too. A rename therefore means editing the property name,
 * the id, the key and the put line together.
 */
val Res.string.accounting_object_detail_error_dialog_title: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_error_dialog_title", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 340, 67)), 
        key = "accounting_object_detail_error_dialog_title"
    )
}


/**
 * 126 bytes from 408, ending at 533. Like every handle here, it carries a one-element item set, so
 * the library has only this one item to match against the current environment.
 */
val Res.string.accounting_object_detail_error_load_failed: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_error_load_failed", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 408, 126)), 
        key = "accounting_object_detail_error_load_failed"
    )
}


/**
 * 159 bytes, from 535 to 693. This is the second-longest range in the set, after the 181-byte
 * scanned_barcode_question.
 */
val Res.string.accounting_object_detail_error_status_change_failed: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_error_status_change_failed", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 535, 159)), 
        key = "accounting_object_detail_error_status_change_failed"
    )
}


/**
 * 695 + 107 = 802, so the range ends at 801, and the next handle, additional_office, starts at
 * 803. starting_price, further down, is a separate 105-byte entry.
 */
val Res.string.accounting_object_detail_field_actual_price: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_actual_price", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 695, 107)), 
        key = "accounting_object_detail_field_actual_price"
    )
}


/**
 * 803 to 910, 108 bytes. no_data at 6520 has the same length, which shows that equal sizes do not
 * mean shared bytes: each entry has its own offset.
 */
val Res.string.accounting_object_detail_field_additional_office: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_additional_office", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 803, 108)), 
        key = "accounting_object_detail_field_additional_office"
    )
}


/**
 * 912 to 1006, 95 bytes. The property has a getter and no backing value of its own; the lazy
 * delegate holds the cached StringResource.
 */
val Res.string.accounting_object_detail_field_arrival_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_arrival_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 912, 95)), 
        key = "accounting_object_detail_field_arrival_date"
    )
}


/**
 * Bytes 1008 to 1106, 99 bytes long, the same size as measurement_unit. The empty setOf() marks
 * the item as unqualified, so no locale- or theme-specific variant competes with it.
 */
val Res.string.accounting_object_detail_field_balance_unit: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_balance_unit", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1008, 99)), 
        key = "accounting_object_detail_field_balance_unit"
    )
}


/**
 * 70 bytes at 1108, ending at 1177. This field label and bind_barcode near the top are separate
 * entries with unrelated ranges, so editing one never shifts the other.
 */
val Res.string.accounting_object_detail_field_barcode: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_barcode", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1108, 70)), 
        key = "accounting_object_detail_field_barcode"
    )
}


/**
 * 1179 to 1298, 120 bytes. Nothing in this file trims, decodes or checks the bytes in the range;
 * the offset and size are only recorded in the ResourceItem.
 */
val Res.string.accounting_object_detail_field_budget_analytics_code: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_budget_analytics_code", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1179, 120)), 
        key = "accounting_object_detail_field_budget_analytics_code"
    )
}


/**
 * Starts at 1300 and spans 88 bytes, up to 1387. Because the property is declared on Res.string as
 * a top-level extension rather than inside it, code in another package has to import it by name
 * before it can use it.
 */
val Res.string.accounting_object_detail_field_catalog_item_name: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_catalog_item_name", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1300, 88)), 
        key = "accounting_object_detail_field_catalog_item_name"
    )
}


/**
 * 1389 to 1459, 71 bytes. The offset rises by the previous size plus 1: 1300 + 88 + 1 = 1389.
 */
val Res.string.accounting_object_detail_field_category: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_category", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1389, 71)), 
        key = "accounting_object_detail_field_category"
    )
}


/**
 * 51 bytes, from 1461 to 1511. rfid at 5096 is the only other 51-byte entry.
 */
val Res.string.accounting_object_detail_field_code: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_code", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1461, 51)), 
        key = "accounting_object_detail_field_code"
    )
}


/**
 * 1513 to 1590, 78 bytes. This is distinct from comment_placeholder at 235.
 */
val Res.string.accounting_object_detail_field_comment: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_comment", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1513, 78)), 
        key = "accounting_object_detail_field_comment"
    )
}


/**
 * 121 bytes at 1592, ending at 1712. The next entry in the file, consignment, begins at 1714.
 */
val Res.string.accounting_object_detail_field_commissioning_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_commissioning_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1592, 121)), 
        key = "accounting_object_detail_field_commissioning_date"
    )
}


/**
 * 66 bytes, 1714 to 1779. photo_counter at 6776 is the only other entry of this length.
 */
val Res.string.accounting_object_detail_field_consignment: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_consignment", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1714, 66)), 
        key = "accounting_object_detail_field_consignment"
    )
}


/**
 * 1781 to 1852, 72 bytes. A lookup through the collected map returns this same lazily created
 * instance, because the map stores the value read from this property.
 */
val Res.string.accounting_object_detail_field_count: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_count", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1781, 72)), 
        key = "accounting_object_detail_field_count"
    )
}


/**
 * 85 bytes from 1854; its last byte is 1938.
 */
val Res.string.accounting_object_detail_field_department: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_department", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1854, 85)), 
        key = "accounting_object_detail_field_department"
    )
}


/**
 * 1940 to 2028, 89 bytes. exploiting, factory_number, invoice_number and write_off_date all have
 * this length while keeping separate ranges.
 */
val Res.string.accounting_object_detail_field_equipment_type: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_equipment_type", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1940, 89)), 
        key = "accounting_object_detail_field_equipment_type"
    )
}


/**
 * 2030 to 2116, 87 bytes, the same length as location.
 */
val Res.string.accounting_object_detail_field_evaluation_class: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_evaluation_class", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2030, 87)), 
        key = "accounting_object_detail_field_evaluation_class"
    )
}


/**
 * Range 2118 to 2206. From the first entry down to nfc, alphabetical property order and rising
 * offsets happen to agree. That stops holding at the nomenclature entries.
 */
val Res.string.accounting_object_detail_field_exploiting: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_exploiting", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2118, 89)), 
        key = "accounting_object_detail_field_exploiting"
    )
}


/**
 * 2208 to 2296, 89 bytes. Since nothing here reads the bytes, a wrong offset or size goes
 * unnoticed in this file and only shows once the text is resolved.
 */
val Res.string.accounting_object_detail_field_factory_number: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_factory_number", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2208, 89)), 
        key = "accounting_object_detail_field_factory_number"
    )
}


/**
 * 71 bytes, from 2298 to 2368. The next entry, internal_number, follows both by name and by
 * offset.
 */
val Res.string.accounting_object_detail_field_fixed_asset_code: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_fixed_asset_code", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2298, 71)), 
        key = "accounting_object_detail_field_fixed_asset_code"
    )
}


/**
 * 2370 to 2467, 98 bytes.
 */
val Res.string.accounting_object_detail_field_internal_number: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_internal_number", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2370, 98)), 
        key = "accounting_object_detail_field_internal_number"
    )
}


/**
 * 101 bytes at 2469, ending at 2569. The other inventory fields follow in the file directly:
 * creation date at 2571, number at 2706 and status at 2798.
 */
val Res.string.accounting_object_detail_field_inventory_code: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_inventory_code", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2469, 101)), 
        key = "accounting_object_detail_field_inventory_code"
    )
}


/**
 * 134 bytes, 2571 to 2704. last_inventory_date and main_mounting_accounting_object are also 134
 * bytes, each at its own offset.
 */
val Res.string.accounting_object_detail_field_inventory_creation_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_inventory_creation_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2571, 134)), 
        key = "accounting_object_detail_field_inventory_creation_date"
    )
}


/**
 * 2706 to 2796, 91 bytes, the same length as sub_name.
 */
val Res.string.accounting_object_detail_field_inventory_number: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_inventory_number", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2706, 91)), 
        key = "accounting_object_detail_field_inventory_number"
    )
}


/**
 * 111 bytes, 2798 to 2908. warranty_expiration_date, group_registration and
 * main_image_content_description share this size.
 */
val Res.string.accounting_object_detail_field_inventory_status: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_inventory_status", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2798, 111)), 
        key = "accounting_object_detail_field_inventory_status"
    )
}


/**
 * 2910 to 2998, 89 bytes.
 */
val Res.string.accounting_object_detail_field_invoice_number: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_invoice_number", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2910, 89)), 
        key = "accounting_object_detail_field_invoice_number"
    )
}


/**
 * 73 bytes at 3000, ending at 3072, the same length as sub_number.
 */
val Res.string.accounting_object_detail_field_label_type: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_label_type", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3000, 73)), 
        key = "accounting_object_detail_field_label_type"
    )
}


/**
 * 3074 to 3207, 134 bytes. This is unrelated to the inventory_creation_date range, even though the
 * two lengths match.
 */
val Res.string.accounting_object_detail_field_last_inventory_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_last_inventory_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3074, 134)), 
        key = "accounting_object_detail_field_last_inventory_date"
    )
}


/**
 * 3209 to 3295, 87 bytes. The main-mounting entry that follows starts at 3297.
 */
val Res.string.accounting_object_detail_field_location: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_location", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3209, 87)), 
        key = "accounting_object_detail_field_location"
    )
}


/**
 * This has the longest key in the set, and it appears unchanged in the id, the key argument and
 * the map.put line. Its range runs from 3297 to 3430.
 */
val Res.string.accounting_object_detail_field_main_mounting_accounting_object: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_main_mounting_accounting_object", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3297, 134)), 
        key = "accounting_object_detail_field_main_mounting_accounting_object"
    )
}


/**
 * 3432 to 3530, 99 bytes.
 */
val Res.string.accounting_object_detail_field_measurement_unit: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_measurement_unit", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3432, 99)), 
        key = "accounting_object_detail_field_measurement_unit"
    )
}


/**
 * 60 bytes at 3532, ending at 3591. plant, store, scanned_barcode_yes and action_delete have the
 * same length.
 */
val Res.string.accounting_object_detail_field_model: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_model", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3532, 60)), 
        key = "accounting_object_detail_field_model"
    )
}


/**
 * 50 bytes, from 3593 to 3642.
 */
val Res.string.accounting_object_detail_field_mol: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_mol", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3593, 50)), 
        key = "accounting_object_detail_field_mol"
    )
}


/**
 * 3644 to 3745, 102 bytes. It is separate from inventory_status at 2798 and from the status field
 * at 5254.
 */
val Res.string.accounting_object_detail_field_movement_status: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_movement_status", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3644, 102)), 
        key = "accounting_object_detail_field_movement_status"
    )
}


/**
 * 67 bytes from 3747, ending at 3813. error_dialog_title and photo_take_picture have the same
 * length.
 */
val Res.string.accounting_object_detail_field_name: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_name", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3747, 67)), 
        key = "accounting_object_detail_field_name"
    )
}


/**
 * 46 bytes, the shortest range in the set: 3815 to 3860. In the file the next entry is
 * nomenclature_code at 3862, not nomenclature, even though nomenclature is declared next.
 */
val Res.string.accounting_object_detail_field_nfc: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_nfc", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3815, 46)), 
        key = "accounting_object_detail_field_nfc"
    )
}


/**
 * Declared before _code and _group, but its bytes come after both: 4077 to 4159, right after the
 * group entry ends at 4075. Declaration order says nothing about byte order, so an offset must
 * come from the file and cannot be inferred from the neighbouring properties.
 */
val Res.string.accounting_object_detail_field_nomenclature: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_nomenclature", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4077, 83)), 
        key = "accounting_object_detail_field_nomenclature"
    )
}


/**
 * 3862 to 3961, 100 bytes. In the file this entry directly follows nfc.
 */
val Res.string.accounting_object_detail_field_nomenclature_code: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_nomenclature_code", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3862, 100)), 
        key = "accounting_object_detail_field_nomenclature_code"
    )
}


/**
 * 113 bytes, 3963 to 4075. The bare nomenclature entry then picks up at 4077.
 */
val Res.string.accounting_object_detail_field_nomenclature_group: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_nomenclature_group", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3963, 113)), 
        key = "accounting_object_detail_field_nomenclature_group"
    )
}


/**
 * Also out of name order: this range is 4280 to 4362, stored after organizational_unit, whose
 * range 4161 to 4278 comes first in the file.
 */
val Res.string.accounting_object_detail_field_organization: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_organization", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4280, 83)), 
        key = "accounting_object_detail_field_organization"
    )
}


/**
 * 118 bytes from 4161, starting right after nomenclature ends at 4159. It is followed in the file
 * by organization at 4280.
 */
val Res.string.accounting_object_detail_field_organizational_unit: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_organizational_unit", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4161, 118)), 
        key = "accounting_object_detail_field_organizational_unit"
    )
}


/**
 * 141 bytes, 4364 to 4504. From here on, names and offsets rise together again until
 * accounting_objects_action.
 */
val Res.string.accounting_object_detail_field_planned_rental_return_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_planned_rental_return_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4364, 141)), 
        key = "accounting_object_detail_field_planned_rental_return_date"
    )
}


/**
 * 114 bytes, 4506 to 4619, the same length as planned_return_date below.
 */
val Res.string.accounting_object_detail_field_planned_repair_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_planned_repair_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4506, 114)), 
        key = "accounting_object_detail_field_planned_repair_date"
    )
}


/**
 * 4621 to 4734, 114 bytes.
 */
val Res.string.accounting_object_detail_field_planned_return_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_planned_return_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4621, 114)), 
        key = "accounting_object_detail_field_planned_return_date"
    )
}


/**
 * 60 bytes, 4736 to 4795.
 */
val Res.string.accounting_object_detail_field_plant: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_plant", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4736, 60)), 
        key = "accounting_object_detail_field_plant"
    )
}


/**
 * 83 bytes, 4797 to 4879, the same length as nomenclature and organization.
 */
val Res.string.accounting_object_detail_field_producer: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_producer", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4797, 83)), 
        key = "accounting_object_detail_field_producer"
    )
}


/**
 * 4881 to 4942, 62 bytes.
 */
val Res.string.accounting_object_detail_field_project: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_project", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4881, 62)), 
        key = "accounting_object_detail_field_project"
    )
}


/**
 * 4944 to 5014, 71 bytes.
 */
val Res.string.accounting_object_detail_field_provider: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_provider", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4944, 71)), 
        key = "accounting_object_detail_field_provider"
    )
}


/**
 * 79 bytes, 5016 to 5094, the same length as photo_from_gallery.
 */
val Res.string.accounting_object_detail_field_release_year: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_release_year", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5016, 79)), 
        key = "accounting_object_detail_field_release_year"
    )
}


/**
 * 51 bytes at 5096, ending at 5146.
 */
val Res.string.accounting_object_detail_field_rfid: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_rfid", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5096, 51)), 
        key = "accounting_object_detail_field_rfid"
    )
}


/**
 * 105 bytes, 5148 to 5252.
 */
val Res.string.accounting_object_detail_field_starting_price: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_starting_price", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5148, 105)), 
        key = "accounting_object_detail_field_starting_price"
    )
}


/**
 * 61 bytes from 5254 to 5314. no_photo is the only other 61-byte entry.
 */
val Res.string.accounting_object_detail_field_status: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_status", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5254, 61)), 
        key = "accounting_object_detail_field_status"
    )
}


/**
 * 5316 to 5375, 60 bytes.
 */
val Res.string.accounting_object_detail_field_store: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_store", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5316, 60)), 
        key = "accounting_object_detail_field_store"
    )
}


/**
 * 122 bytes, 5377 to 5498.
 */
val Res.string.accounting_object_detail_field_structural_unit: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_structural_unit", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5377, 122)), 
        key = "accounting_object_detail_field_structural_unit"
    )
}


/**
 * 5500 to 5590, 91 bytes.
 */
val Res.string.accounting_object_detail_field_sub_name: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_sub_name", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5500, 91)), 
        key = "accounting_object_detail_field_sub_name"
    )
}


/**
 * 5592 to 5664, 73 bytes.
 */
val Res.string.accounting_object_detail_field_sub_number: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_sub_number", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5592, 73)), 
        key = "accounting_object_detail_field_sub_number"
    )
}


/**
 * 126 bytes, 5666 to 5791, the same size as error_load_failed.
 */
val Res.string.accounting_object_detail_field_use_by_counterparty: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_use_by_counterparty", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5666, 126)), 
        key = "accounting_object_detail_field_use_by_counterparty"
    )
}


/**
 * 5793 to 5903, 111 bytes.
 */
val Res.string.accounting_object_detail_field_warranty_expiration_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_warranty_expiration_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5793, 111)), 
        key = "accounting_object_detail_field_warranty_expiration_date"
    )
}


/**
 * 89 bytes, 5905 to 5993. This is the last field_ entry; the group_ entries continue at 5995.
 */
val Res.string.accounting_object_detail_field_write_off_date: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_field_write_off_date", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5905, 89)), 
        key = "accounting_object_detail_field_write_off_date"
    )
}


/**
 * 93 bytes, 5995 to 6087. bind_barcode and action_selected_prefix share this length.
 */
val Res.string.accounting_object_detail_group_accounting: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_group_accounting", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5995, 93)), 
        key = "accounting_object_detail_group_accounting"
    )
}


/**
 * 6089 to 6178, 90 bytes.
 */
val Res.string.accounting_object_detail_group_identifiers: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_group_identifiers", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6089, 90)), 
        key = "accounting_object_detail_group_identifiers"
    )
}


/**
 * 115 bytes, 6180 to 6294. This is separate from the nomenclature field label at 4077.
 */
val Res.string.accounting_object_detail_group_nomenclature: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_group_nomenclature", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6180, 115)), 
        key = "accounting_object_detail_group_nomenclature"
    )
}


/**
 * 6296 to 6406, 111 bytes.
 */
val Res.string.accounting_object_detail_group_registration: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_group_registration", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6296, 111)), 
        key = "accounting_object_detail_group_registration"
    )
}


/**
 * 111 bytes, 6408 to 6518.
 */
val Res.string.accounting_object_detail_main_image_content_description: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_main_image_content_description", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6408, 111)), 
        key = "accounting_object_detail_main_image_content_description"
    )
}


/**
 * 108 bytes from 6520, ending at 6627.
 */
val Res.string.accounting_object_detail_no_data: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_no_data", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6520, 108)), 
        key = "accounting_object_detail_no_data"
    )
}


/**
 * 6629 to 6689, 61 bytes.
 */
val Res.string.accounting_object_detail_no_photo: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_no_photo", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6629, 61)), 
        key = "accounting_object_detail_no_photo"
    )
}


/**
 * 84 bytes, 6691 to 6774.
 */
val Res.string.accounting_object_detail_photo_add_title: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_photo_add_title", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6691, 84)), 
        key = "accounting_object_detail_photo_add_title"
    )
}


/**
 * 66 bytes, 6776 to 6841. A StringResource carries no format arguments, so any substitution
 * happens where the resource is resolved, not here.
 */
val Res.string.accounting_object_detail_photo_counter: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_photo_counter", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6776, 66)), 
        key = "accounting_object_detail_photo_counter"
    )
}


/**
 * 6843 to 6921, 79 bytes.
 */
val Res.string.accounting_object_detail_photo_from_gallery: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_photo_from_gallery", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6843, 79)), 
        key = "accounting_object_detail_photo_from_gallery"
    )
}


/**
 * 6923 to 6985, 63 bytes.
 */
val Res.string.accounting_object_detail_photo_main: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_photo_main", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6923, 63)), 
        key = "accounting_object_detail_photo_main"
    )
}


/**
 * 67 bytes, 6987 to 7053.
 */
val Res.string.accounting_object_detail_photo_take_picture: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_photo_take_picture", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6987, 67)), 
        key = "accounting_object_detail_photo_take_picture"
    )
}


/**
 * 59 bytes, 7055 to 7113. scanned_barcode_no and section_photos are also 59 bytes.
 */
val Res.string.accounting_object_detail_repair: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_repair", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7055, 59)), 
        key = "accounting_object_detail_repair"
    )
}


/**
 * 7115 to 7209, 95 bytes.
 */
val Res.string.accounting_object_detail_requires_repair_status: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_requires_repair_status", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7115, 95)), 
        key = "accounting_object_detail_requires_repair_status"
    )
}


/**
 * 59 bytes, 7211 to 7269.
 */
val Res.string.accounting_object_detail_scanned_barcode_no: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_scanned_barcode_no", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7211, 59)), 
        key = "accounting_object_detail_scanned_barcode_no"
    )
}


/**
 * At 181 bytes this is the longest range in the set, covering 7271 to 7451.
 */
val Res.string.accounting_object_detail_scanned_barcode_question: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_scanned_barcode_question", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7271, 181)), 
        key = "accounting_object_detail_scanned_barcode_question"
    )
}


/**
 * 7453 to 7546, 94 bytes.
 */
val Res.string.accounting_object_detail_scanned_barcode_title: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_scanned_barcode_title", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7453, 94)), 
        key = "accounting_object_detail_scanned_barcode_title"
    )
}


/**
 * 60 bytes, 7548 to 7607.
 */
val Res.string.accounting_object_detail_scanned_barcode_yes: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_scanned_barcode_yes", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7548, 60)), 
        key = "accounting_object_detail_scanned_barcode_yes"
    )
}


/**
 * 7609 to 7702. section_ and tab_ entries are separate keys with their own ranges even where the
 * names match; tab_brief, for example, sits at 8069.
 */
val Res.string.accounting_object_detail_section_brief: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_section_brief", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7609, 94)), 
        key = "accounting_object_detail_section_brief"
    )
}


/**
 * 7704 to 7799, 96 bytes.
 */
val Res.string.accounting_object_detail_section_characteristics: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_section_characteristics", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7704, 96)), 
        key = "accounting_object_detail_section_characteristics"
    )
}


/**
 * 100 bytes, 7801 to 7900.
 */
val Res.string.accounting_object_detail_section_details: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_section_details", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7801, 100)), 
        key = "accounting_object_detail_section_details"
    )
}


/**
 * 106 bytes, 7902 to 8007.
 */
val Res.string.accounting_object_detail_section_empty: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_section_empty", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7902, 106)), 
        key = "accounting_object_detail_section_empty"
    )
}


/**
 * 8009 to 8067, 59 bytes.
 */
val Res.string.accounting_object_detail_section_photos: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_section_photos", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8009, 59)), 
        key = "accounting_object_detail_section_photos"
    )
}


/**
 * 58 bytes, 8069 to 8126, the same length as back_list.
 */
val Res.string.accounting_object_detail_tab_brief: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_tab_brief", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8069, 58)), 
        key = "accounting_object_detail_tab_brief"
    )
}


/**
 * 8128 to 8219, 92 bytes.
 */
val Res.string.accounting_object_detail_tab_characteristics: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_tab_characteristics", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8128, 92)), 
        key = "accounting_object_detail_tab_characteristics"
    )
}


/**
 * 8221 to 8288, 68 bytes.
 */
val Res.string.accounting_object_detail_tab_details: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_tab_details", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8221, 68)), 
        key = "accounting_object_detail_tab_details"
    )
}


/**
 * 55 bytes, 8290 to 8344. action_issue is also 55 bytes.
 */
val Res.string.accounting_object_detail_tab_photos: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_tab_photos", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8290, 55)), 
        key = "accounting_object_detail_tab_photos"
    )
}


/**
 * 70 bytes, 8346 to 8415. This is the last detail_ entry in the file; action_cancel follows at
 * 8417.
 */
val Res.string.accounting_object_detail_write_off: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_object_detail_write_off", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8346, 70)), 
        key = "accounting_object_detail_write_off"
    )
}


/**
 * Declared first among the accounting_objects_ keys but stored after them: 8756 to 8812, following
 * selected_prefix, which ends at 8754.
 */
val Res.string.accounting_objects_action: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8756, 57)), 
        key = "accounting_objects_action"
    )
}


/**
 * 56 bytes at 8417, starting right after write_off ends at 8415.
 */
val Res.string.accounting_objects_action_cancel: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action_cancel", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8417, 56)), 
        key = "accounting_objects_action_cancel"
    )
}


/**
 * 8474 to 8533, 60 bytes.
 */
val Res.string.accounting_objects_action_delete: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action_delete", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8474, 60)), 
        key = "accounting_objects_action_delete"
    )
}


/**
 * 8535 to 8589, 55 bytes.
 */
val Res.string.accounting_objects_action_issue: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action_issue", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8535, 55)), 
        key = "accounting_objects_action_issue"
    )
}


/**
 * 8591 to 8660, 70 bytes.
 */
val Res.string.accounting_objects_action_move: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action_move", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8591, 70)), 
        key = "accounting_objects_action_move"
    )
}


/**
 * 93 bytes, 8662 to 8754. The bare accounting_objects_action entry comes next in the file, at
 * 8756.
 */
val Res.string.accounting_objects_action_selected_prefix: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_action_selected_prefix", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8662, 93)), 
        key = "accounting_objects_action_selected_prefix"
    )
}


/**
 * 52 bytes, 8814 to 8865. That is the highest byte any range in this set reaches. Taken together,
 * the 100 ranges form one chain from 10 to 8865 with one untouched byte between neighbours and no
 * overlaps.
 */
val Res.string.accounting_objects_back_menu: org.jetbrains.compose.resources.StringResource by lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:accounting_objects_back_menu", 
        items = setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8814, 52)), 
        key = "accounting_objects_back_menu"
    )
}


/**
 * Fills the given map with all 100 string resources, keyed by the same text as each one's key
 * field. It uses map.put, so an existing entry with the same key is replaced, and calling it twice
 * leaves the map unchanged the second time. Because each put reads its property, one call forces
 * every lazy initializer above to run, including those nobody else reads. The annotation means
 * callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy block if nothing has read it yet. Later reads anywhere
  // get the same instance that this line stores.
  map.put("accounting_object_detail_back_list", Res.string.accounting_object_detail_back_list)
  map.put("accounting_object_detail_bind_barcode", Res.string.accounting_object_detail_bind_barcode)
  map.put("accounting_object_detail_card_title", Res.string.accounting_object_detail_card_title)
  map.put("accounting_object_detail_comment_placeholder", Res.string.accounting_object_detail_comment_placeholder)
  map.put("accounting_object_detail_error_dialog_title", Res.string.accounting_object_detail_error_dialog_title)
  map.put("accounting_object_detail_error_load_failed", Res.string.accounting_object_detail_error_load_failed)
  map.put("accounting_object_detail_error_status_change_failed", Res.string.accounting_object_detail_error_status_change_failed)
  map.put("accounting_object_detail_field_actual_price", Res.string.accounting_object_detail_field_actual_price)
  map.put("accounting_object_detail_field_additional_office", Res.string.accounting_object_detail_field_additional_office)
  map.put("accounting_object_detail_field_arrival_date", Res.string.accounting_object_detail_field_arrival_date)
  map.put("accounting_object_detail_field_balance_unit", Res.string.accounting_object_detail_field_balance_unit)
  map.put("accounting_object_detail_field_barcode", Res.string.accounting_object_detail_field_barcode)
  map.put("accounting_object_detail_field_budget_analytics_code", Res.string.accounting_object_detail_field_budget_analytics_code)
  map.put("accounting_object_detail_field_catalog_item_name", Res.string.accounting_object_detail_field_catalog_item_name)
  map.put("accounting_object_detail_field_category", Res.string.accounting_object_detail_field_category)
  map.put("accounting_object_detail_field_code", Res.string.accounting_object_detail_field_code)
  map.put("accounting_object_detail_field_comment", Res.string.accounting_object_detail_field_comment)
  map.put("accounting_object_detail_field_commissioning_date", Res.string.accounting_object_detail_field_commissioning_date)
  map.put("accounting_object_detail_field_consignment", Res.string.accounting_object_detail_field_consignment)
  map.put("accounting_object_detail_field_count", Res.string.accounting_object_detail_field_count)
  map.put("accounting_object_detail_field_department", Res.string.accounting_object_detail_field_department)
  map.put("accounting_object_detail_field_equipment_type", Res.string.accounting_object_detail_field_equipment_type)
  map.put("accounting_object_detail_field_evaluation_class", Res.string.accounting_object_detail_field_evaluation_class)
  map.put("accounting_object_detail_field_exploiting", Res.string.accounting_object_detail_field_exploiting)
  map.put("accounting_object_detail_field_factory_number", Res.string.accounting_object_detail_field_factory_number)
  map.put("accounting_object_detail_field_fixed_asset_code", Res.string.accounting_object_detail_field_fixed_asset_code)
  map.put("accounting_object_detail_field_internal_number", Res.string.accounting_object_detail_field_internal_number)
  map.put("accounting_object_detail_field_inventory_code", Res.string.accounting_object_detail_field_inventory_code)
  map.put("accounting_object_detail_field_inventory_creation_date", Res.string.accounting_object_detail_field_inventory_creation_date)
  map.put("accounting_object_detail_field_inventory_number", Res.string.accounting_object_detail_field_inventory_number)
  map.put("accounting_object_detail_field_inventory_status", Res.string.accounting_object_detail_field_inventory_status)
  map.put("accounting_object_detail_field_invoice_number", Res.string.accounting_object_detail_field_invoice_number)
  map.put("accounting_object_detail_field_label_type", Res.string.accounting_object_detail_field_label_type)
  map.put("accounting_object_detail_field_last_inventory_date", Res.string.accounting_object_detail_field_last_inventory_date)
  map.put("accounting_object_detail_field_location", Res.string.accounting_object_detail_field_location)
  map.put("accounting_object_detail_field_main_mounting_accounting_object", Res.string.accounting_object_detail_field_main_mounting_accounting_object)
  map.put("accounting_object_detail_field_measurement_unit", Res.string.accounting_object_detail_field_measurement_unit)
  map.put("accounting_object_detail_field_model", Res.string.accounting_object_detail_field_model)
  map.put("accounting_object_detail_field_mol", Res.string.accounting_object_detail_field_mol)
  map.put("accounting_object_detail_field_movement_status", Res.string.accounting_object_detail_field_movement_status)
  map.put("accounting_object_detail_field_name", Res.string.accounting_object_detail_field_name)
  map.put("accounting_object_detail_field_nfc", Res.string.accounting_object_detail_field_nfc)
  // The compiler does not check these string literals against the key inside each StringResource.
  // Keeping them identical is what lets a lookup by name return a resource whose own key matches.
  map.put("accounting_object_detail_field_nomenclature", Res.string.accounting_object_detail_field_nomenclature)
  // Map order follows these puts, in name order, and it is independent of where each entry's bytes
  // sit in the file.
  map.put("accounting_object_detail_field_nomenclature_code", Res.string.accounting_object_detail_field_nomenclature_code)
  map.put("accounting_object_detail_field_nomenclature_group", Res.string.accounting_object_detail_field_nomenclature_group)
  map.put("accounting_object_detail_field_organization", Res.string.accounting_object_detail_field_organization)
  map.put("accounting_object_detail_field_organizational_unit", Res.string.accounting_object_detail_field_organizational_unit)
  map.put("accounting_object_detail_field_planned_rental_return_date", Res.string.accounting_object_detail_field_planned_rental_return_date)
  map.put("accounting_object_detail_field_planned_repair_date", Res.string.accounting_object_detail_field_planned_repair_date)
  map.put("accounting_object_detail_field_planned_return_date", Res.string.accounting_object_detail_field_planned_return_date)
  map.put("accounting_object_detail_field_plant", Res.string.accounting_object_detail_field_plant)
  map.put("accounting_object_detail_field_producer", Res.string.accounting_object_detail_field_producer)
  map.put("accounting_object_detail_field_project", Res.string.accounting_object_detail_field_project)
  map.put("accounting_object_detail_field_provider", Res.string.accounting_object_detail_field_provider)
  map.put("accounting_object_detail_field_release_year", Res.string.accounting_object_detail_field_release_year)
  map.put("accounting_object_detail_field_rfid", Res.string.accounting_object_detail_field_rfid)
  map.put("accounting_object_detail_field_starting_price", Res.string.accounting_object_detail_field_starting_price)
  map.put("accounting_object_detail_field_status", Res.string.accounting_object_detail_field_status)
  map.put("accounting_object_detail_field_store", Res.string.accounting_object_detail_field_store)
  map.put("accounting_object_detail_field_structural_unit", Res.string.accounting_object_detail_field_structural_unit)
  map.put("accounting_object_detail_field_sub_name", Res.string.accounting_object_detail_field_sub_name)
  map.put("accounting_object_detail_field_sub_number", Res.string.accounting_object_detail_field_sub_number)
  map.put("accounting_object_detail_field_use_by_counterparty", Res.string.accounting_object_detail_field_use_by_counterparty)
  map.put("accounting_object_detail_field_warranty_expiration_date", Res.string.accounting_object_detail_field_warranty_expiration_date)
  map.put("accounting_object_detail_field_write_off_date", Res.string.accounting_object_detail_field_write_off_date)
  map.put("accounting_object_detail_group_accounting", Res.string.accounting_object_detail_group_accounting)
  map.put("accounting_object_detail_group_identifiers", Res.string.accounting_object_detail_group_identifiers)
  map.put("accounting_object_detail_group_nomenclature", Res.string.accounting_object_detail_group_nomenclature)
  map.put("accounting_object_detail_group_registration", Res.string.accounting_object_detail_group_registration)
  map.put("accounting_object_detail_main_image_content_description", Res.string.accounting_object_detail_main_image_content_description)
  map.put("accounting_object_detail_no_data", Res.string.accounting_object_detail_no_data)
  map.put("accounting_object_detail_no_photo", Res.string.accounting_object_detail_no_photo)
  map.put("accounting_object_detail_photo_add_title", Res.string.accounting_object_detail_photo_add_title)
  map.put("accounting_object_detail_photo_counter", Res.string.accounting_object_detail_photo_counter)
  map.put("accounting_object_detail_photo_from_gallery", Res.string.accounting_object_detail_photo_from_gallery)
  map.put("accounting_object_detail_photo_main", Res.string.accounting_object_detail_photo_main)
  map.put("accounting_object_detail_photo_take_picture", Res.string.accounting_object_detail_photo_take_picture)
  map.put("accounting_object_detail_repair", Res.string.accounting_object_detail_repair)
  map.put("accounting_object_detail_requires_repair_status", Res.string.accounting_object_detail_requires_repair_status)
  map.put("accounting_object_detail_scanned_barcode_no", Res.string.accounting_object_detail_scanned_barcode_no)
  map.put("accounting_object_detail_scanned_barcode_question", Res.string.accounting_object_detail_scanned_barcode_question)
  map.put("accounting_object_detail_scanned_barcode_title", Res.string.accounting_object_detail_scanned_barcode_title)
  map.put("accounting_object_detail_scanned_barcode_yes", Res.string.accounting_object_detail_scanned_barcode_yes)
  map.put("accounting_object_detail_section_brief", Res.string.accounting_object_detail_section_brief)
  map.put("accounting_object_detail_section_characteristics", Res.string.accounting_object_detail_section_characteristics)
  map.put("accounting_object_detail_section_details", Res.string.accounting_object_detail_section_details)
  map.put("accounting_object_detail_section_empty", Res.string.accounting_object_detail_section_empty)
  map.put("accounting_object_detail_section_photos", Res.string.accounting_object_detail_section_photos)
  map.put("accounting_object_detail_tab_brief", Res.string.accounting_object_detail_tab_brief)
  map.put("accounting_object_detail_tab_characteristics", Res.string.accounting_object_detail_tab_characteristics)
  map.put("accounting_object_detail_tab_details", Res.string.accounting_object_detail_tab_details)
  map.put("accounting_object_detail_tab_photos", Res.string.accounting_object_detail_tab_photos)
  map.put("accounting_object_detail_write_off", Res.string.accounting_object_detail_write_off)
  // Like every put here, this one pairs a literal key with the property of the same name. A typo
  // in the literal would register the resource under a name that no lookup expects.
  map.put("accounting_objects_action", Res.string.accounting_objects_action)
  map.put("accounting_objects_action_cancel", Res.string.accounting_objects_action_cancel)
  map.put("accounting_objects_action_delete", Res.string.accounting_objects_action_delete)
  map.put("accounting_objects_action_issue", Res.string.accounting_objects_action_issue)
  map.put("accounting_objects_action_move", Res.string.accounting_objects_action_move)
  map.put("accounting_objects_action_selected_prefix", Res.string.accounting_objects_action_selected_prefix)
  // This is the last of 100 puts, one for each property above. A new property needs its own line
  // here, or lookups through the map will not find it.
  map.put("accounting_objects_back_menu", Res.string.accounting_objects_back_menu)
}
