/*
 * Builds lazily created StringResource handles, reachable as extension properties on Res.string,
 * for string keys whose values all sit in one strings file, plus a function that copies every
 * handle into a caller's map under its key. Each key pairs a private Lazy, whose block constructs
 * the StringResource, with a public property that delegates to it, so the object is built on first
 * read and then reused. Each StringResource holds exactly one ResourceItem with an empty qualifier
 * set, a file path, and a byte offset and size within that file. Calling
 * _collectCommonMainString1Resources reads every property and so initializes every Lazy. The
 * file-level opt-in covers the InternalResourceApi declarations these constructors and the
 * collector use.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path below is this prefix followed by "values/strings.commonMain.cvr". That
 * gives "composeResources/com.example.rensarel.design.resources/values/strings.commonMain.cvr" as
 * the single file all entries read from. Changing the prefix moves every entry at once, and the
 * offsets stay valid only if the file at the new path has the same layout.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"

/**
 * Holds the handle behind Res.string.accounting_objects_barcode. Kotlin's lazy runs in
 * synchronized mode by default, so the block runs at most once even if several threads make the
 * first read together, and every later read returns that same StringResource. In every entry here
 * the first constructor argument is the key with a "string:" prefix and the second is the bare
 * key, the same string the collector at the end uses as its map key.
 */
private val accounting_objects_barcode_lazy: Lazy<StringResource> = lazy {
      // ResourceItem takes qualifiers, path, offset and size; with an empty qualifier set and no
      // second item, no locale or theme qualifier can select another variant. This value spans
      // bytes 8867 through 8924 (8867 + 58 - 1). The next entry starts at 8926, so byte 8925
      // belongs to no entry, and the same single uncovered byte sits between every pair of
      // neighbouring ranges in this file.
      StringResource("string:accounting_objects_barcode", "accounting_objects_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8867, 58),
      ))
    }

/**
 * Delegating to the Lazy makes each read of this extension property return
 * accounting_objects_barcode_lazy.value; the property keeps no state of its own, and call sites
 * spell it Res.string.accounting_objects_barcode.
 */
public val Res.string.accounting_objects_barcode: StringResource by accounting_objects_barcode_lazy

private val accounting_objects_empty_value_lazy: Lazy<StringResource> = lazy {
      // 42 bytes from 8926 end at 8967, and the following entry begins at 8969.
      StringResource("string:accounting_objects_empty_value", "accounting_objects_empty_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8926, 42),
      ))
    }

public val Res.string.accounting_objects_empty_value: StringResource by accounting_objects_empty_value_lazy

/**
 * At 147 bytes this range is much longer than its neighbours. Offsets are absolute positions in
 * one shared file, so if the length of any value in that file changes, every range stored after it
 * moves and each later offset here has to change with it, or reads return slices of the wrong
 * values.
 */
private val accounting_objects_error_exploiting_missing_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_error_exploiting_missing", "accounting_objects_error_exploiting_missing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8969, 147),
      ))
    }

/**
 * The declaration wraps onto a second line only for width; the property still delegates to the
 * Lazy declared just above.
 */
public val Res.string.accounting_objects_error_exploiting_missing: StringResource by
    accounting_objects_error_exploiting_missing_lazy

/**
 * Starts at 9117. The previous range covers 8969 through 9115 (8969 + 147 - 1), and 9116 is the
 * gap byte.
 */
private val accounting_objects_error_load_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_error_load_failed", "accounting_objects_error_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9117, 120),
      ))
    }

public val Res.string.accounting_objects_error_load_failed: StringResource by
    accounting_objects_error_load_failed_lazy

/**
 * Covers 9238 through 9386 (149 bytes) and comes right after the load_failed range, 9117 through
 * 9236.
 */
private val accounting_objects_error_next_page_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_error_next_page_failed",
      "accounting_objects_error_next_page_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9238, 149),
      ))
    }

public val Res.string.accounting_objects_error_next_page_failed: StringResource by
    accounting_objects_error_next_page_failed_lazy

/**
 * Covers 9388 through 9510. The sum 9238 + 149 = 9387 is the gap byte before it.
 */
private val accounting_objects_error_refresh_failed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_error_refresh_failed",
      "accounting_objects_error_refresh_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9388, 123),
      ))
    }

public val Res.string.accounting_objects_error_refresh_failed: StringResource by
    accounting_objects_error_refresh_failed_lazy

/**
 * 77 bytes starting at 9512 and ending at 9588; the filter entries begin after it at 9590.
 */
private val accounting_objects_exploiting_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_exploiting",
      "accounting_objects_exploiting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9512, 77),
      ))
    }

public val Res.string.accounting_objects_exploiting: StringResource by
    accounting_objects_exploiting_lazy

/**
 * The first five filter entries lie back to back in the file: asset_type 9590..9669, department
 * 9671..9750, exploiting 9752..9835, location 9837..9918, and mol 9920..9964.
 */
private val accounting_objects_filter_asset_type_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_asset_type",
      "accounting_objects_filter_asset_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9590, 80),
      ))
    }

public val Res.string.accounting_objects_filter_asset_type: StringResource by
    accounting_objects_filter_asset_type_lazy

private val accounting_objects_filter_department_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_department",
      "accounting_objects_filter_department", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9671, 80),
      ))
    }

public val Res.string.accounting_objects_filter_department: StringResource by
    accounting_objects_filter_department_lazy

private val accounting_objects_filter_exploiting_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_exploiting",
      "accounting_objects_filter_exploiting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9752, 84),
      ))
    }

public val Res.string.accounting_objects_filter_exploiting: StringResource by
    accounting_objects_filter_exploiting_lazy

private val accounting_objects_filter_location_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_location",
      "accounting_objects_filter_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9837, 82),
      ))
    }

public val Res.string.accounting_objects_filter_location: StringResource by
    accounting_objects_filter_location_lazy

/**
 * This range ends at 9964. The next range in the file starts at 9966 and belongs to
 * filter_organizational_unit, which is declared after filter_organization below, not to
 * filter_organization.
 */
private val accounting_objects_filter_mol_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_mol", "accounting_objects_filter_mol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9920, 45),
      ))
    }

public val Res.string.accounting_objects_filter_mol: StringResource by
    accounting_objects_filter_mol_lazy

/**
 * Declared before filter_organizational_unit, yet its bytes come later. That entry covers
 * 9966..10078 (9966 + 113 - 1), and this one runs from 10080 to 10157. Declaration order and file
 * order can differ, and only each offset and size pair ties a key to its bytes, so offsets must
 * never be copied between neighbouring entries when reordering.
 */
private val accounting_objects_filter_organization_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_organization",
      "accounting_objects_filter_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10080, 78),
      ))
    }

public val Res.string.accounting_objects_filter_organization: StringResource by
    accounting_objects_filter_organization_lazy

/**
 * Holds the range 9966..10078, which sits in the file between filter_mol and filter_organization.
 */
private val accounting_objects_filter_organizational_unit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_organizational_unit",
      "accounting_objects_filter_organizational_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9966, 113),
      ))
    }

public val Res.string.accounting_objects_filter_organizational_unit: StringResource by
    accounting_objects_filter_organizational_unit_lazy

/**
 * 10080 + 78 = 10158 is the gap byte, so status begins at 10159, and from here the file order
 * again follows declaration order.
 */
private val accounting_objects_filter_status_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_filter_status",
      "accounting_objects_filter_status", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10159, 56),
      ))
    }

public val Res.string.accounting_objects_filter_status: StringResource by
    accounting_objects_filter_status_lazy

/**
 * 79 bytes at 10216, ending at 10294.
 */
private val accounting_objects_inventory_number_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_inventory_number",
      "accounting_objects_inventory_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10216, 79),
      ))
    }

public val Res.string.accounting_objects_inventory_number: StringResource by
    accounting_objects_inventory_number_lazy

/**
 * Covers 10296..10370, directly before the count prefix.
 */
private val accounting_objects_location_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_location", "accounting_objects_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10296, 75),
      ))
    }

public val Res.string.accounting_objects_location: StringResource by
    accounting_objects_location_lazy

/**
 * The count prefix and suffix are adjacent in the file, at 10372..10463 and 10465..10516. Each is
 * its own StringResource with its own item, so resolving one never reads the bytes of the other.
 */
private val accounting_objects_mine_count_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_mine_count_prefix",
      "accounting_objects_mine_count_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10372, 92),
      ))
    }

public val Res.string.accounting_objects_mine_count_prefix: StringResource by
    accounting_objects_mine_count_prefix_lazy

private val accounting_objects_mine_count_suffix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_mine_count_suffix",
      "accounting_objects_mine_count_suffix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10465, 52),
      ))
    }

public val Res.string.accounting_objects_mine_count_suffix: StringResource by
    accounting_objects_mine_count_suffix_lazy

/**
 * At 38 bytes (10518..10555) this is the shortest range in the file.
 */
private val accounting_objects_mol_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_mol", "accounting_objects_mol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10518, 38),
      ))
    }

public val Res.string.accounting_objects_mol: StringResource by accounting_objects_mol_lazy

/**
 * Covers 10557..10634, directly after the mol range.
 */
private val accounting_objects_no_name_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_no_name", "accounting_objects_no_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10557, 78),
      ))
    }

public val Res.string.accounting_objects_no_name: StringResource by
    accounting_objects_no_name_lazy

/**
 * Covers 10636..10706; the picker entries start right after it.
 */
private val accounting_objects_organization_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_organization",
      "accounting_objects_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10636, 71),
      ))
    }

public val Res.string.accounting_objects_organization: StringResource by
    accounting_objects_organization_lazy

/**
 * The picker entries run contiguously from 10708 to 11362, in the same order as these
 * declarations, with one gap byte between ranges.
 */
private val accounting_objects_picker_barcode_short_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_barcode_short_prefix",
      "accounting_objects_picker_barcode_short_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10708, 62),
      ))
    }

public val Res.string.accounting_objects_picker_barcode_short_prefix: StringResource by
    accounting_objects_picker_barcode_short_prefix_lazy

/**
 * Covers 10771..10826.
 */
private val accounting_objects_picker_cancel_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_cancel",
      "accounting_objects_picker_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10771, 56),
      ))
    }

public val Res.string.accounting_objects_picker_cancel: StringResource by
    accounting_objects_picker_cancel_lazy

/**
 * Covers 10828..10896; the info separator follows at 10898.
 */
private val accounting_objects_picker_done_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_done_prefix",
      "accounting_objects_picker_done_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10828, 69),
      ))
    }

public val Res.string.accounting_objects_picker_done_prefix: StringResource by
    accounting_objects_picker_done_prefix_lazy

private val accounting_objects_picker_info_separator_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_info_separator",
      "accounting_objects_picker_info_separator", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10898, 56),
      ))
    }

public val Res.string.accounting_objects_picker_info_separator: StringResource by
    accounting_objects_picker_info_separator_lazy

private val accounting_objects_picker_inventory_number_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_inventory_number",
      "accounting_objects_picker_inventory_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10955, 66),
      ))
    }

public val Res.string.accounting_objects_picker_inventory_number: StringResource by
    accounting_objects_picker_inventory_number_lazy

private val accounting_objects_picker_inventory_short_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_inventory_short_prefix",
      "accounting_objects_picker_inventory_short_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11022, 68),
      ))
    }

public val Res.string.accounting_objects_picker_inventory_short_prefix: StringResource by
    accounting_objects_picker_inventory_short_prefix_lazy

/**
 * 144 bytes at 11091, ending at 11234, the longest range among the picker entries.
 */
private val accounting_objects_picker_search_placeholder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_search_placeholder",
      "accounting_objects_picker_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11091, 144),
      ))
    }

public val Res.string.accounting_objects_picker_search_placeholder: StringResource by
    accounting_objects_picker_search_placeholder_lazy

/**
 * Covers 11236..11286.
 */
private val accounting_objects_picker_serial_number_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_serial_number",
      "accounting_objects_picker_serial_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11236, 51),
      ))
    }

public val Res.string.accounting_objects_picker_serial_number: StringResource by
    accounting_objects_picker_serial_number_lazy

/**
 * Ends the picker entries at 11362 (11288 + 75 - 1).
 */
private val accounting_objects_picker_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_picker_title",
      "accounting_objects_picker_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11288, 75),
      ))
    }

public val Res.string.accounting_objects_picker_title: StringResource by
    accounting_objects_picker_title_lazy

/**
 * Covers 11364..11427 and follows picker_title after its gap byte.
 */
private val accounting_objects_plant_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_plant", "accounting_objects_plant", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11364, 64),
      ))
    }

public val Res.string.accounting_objects_plant: StringResource by accounting_objects_plant_lazy

/**
 * Covers 11429..11484.
 */
private val accounting_objects_retry_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_retry", "accounting_objects_retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11429, 56),
      ))
    }

public val Res.string.accounting_objects_retry: StringResource by accounting_objects_retry_lazy

/**
 * 125 bytes, 11486..11610.
 */
private val accounting_objects_search_placeholder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_search_placeholder",
      "accounting_objects_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11486, 125),
      ))
    }

public val Res.string.accounting_objects_search_placeholder: StringResource by
    accounting_objects_search_placeholder_lazy

/**
 * Declared before selected_count_prefix but stored after it: selected_count_prefix spans
 * 11612..11683 and this entry 11685..11737. A lookup of either key still gets its own bytes,
 * because each carries its own offset.
 */
private val accounting_objects_select_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_select", "accounting_objects_select", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11685, 53),
      ))
    }

public val Res.string.accounting_objects_select: StringResource by accounting_objects_select_lazy

/**
 * Comes right after search_placeholder in the file. The sum 11486 + 125 = 11611 is the gap byte,
 * so this range starts at 11612.
 */
private val accounting_objects_selected_count_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_selected_count_prefix",
      "accounting_objects_selected_count_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11612, 72),
      ))
    }

public val Res.string.accounting_objects_selected_count_prefix: StringResource by
    accounting_objects_selected_count_prefix_lazy

/**
 * 11739 is one byte past the end of select (11685 + 53 = 11738 is the gap), so file order lines up
 * with declaration order again from here.
 */
private val accounting_objects_serial_number_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_serial_number",
      "accounting_objects_serial_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11739, 68),
      ))
    }

public val Res.string.accounting_objects_serial_number: StringResource by
    accounting_objects_serial_number_lazy

/**
 * shown_middle (11808..11854) is declared before shown_prefix (11856..11918), and the file stores
 * them in that same order.
 */
private val accounting_objects_shown_middle_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_shown_middle",
      "accounting_objects_shown_middle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11808, 47),
      ))
    }

public val Res.string.accounting_objects_shown_middle: StringResource by
    accounting_objects_shown_middle_lazy

private val accounting_objects_shown_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_shown_prefix",
      "accounting_objects_shown_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11856, 63),
      ))
    }

public val Res.string.accounting_objects_shown_prefix: StringResource by
    accounting_objects_shown_prefix_lazy

/**
 * Status ranges, first part: available 11920..11986, decommissioned 11988..12055, in_progress
 * 12057..12121, issued 12123..12178.
 */
private val accounting_objects_status_available_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_available",
      "accounting_objects_status_available", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11920, 67),
      ))
    }

public val Res.string.accounting_objects_status_available: StringResource by
    accounting_objects_status_available_lazy

private val accounting_objects_status_decommissioned_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_decommissioned",
      "accounting_objects_status_decommissioned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11988, 68),
      ))
    }

public val Res.string.accounting_objects_status_decommissioned: StringResource by
    accounting_objects_status_decommissioned_lazy

private val accounting_objects_status_in_progress_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_in_progress",
      "accounting_objects_status_in_progress", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12057, 65),
      ))
    }

public val Res.string.accounting_objects_status_in_progress: StringResource by
    accounting_objects_status_in_progress_lazy

private val accounting_objects_status_issued_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_issued",
      "accounting_objects_status_issued", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12123, 56),
      ))
    }

public val Res.string.accounting_objects_status_issued: StringResource by
    accounting_objects_status_issued_lazy

/**
 * Status ranges, second part: repair 12180..12235, reserved 12237..12294, review 12296..12363,
 * transit 12365..12421, written_off 12423..12483.
 */
private val accounting_objects_status_repair_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_repair",
      "accounting_objects_status_repair", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12180, 56),
      ))
    }

public val Res.string.accounting_objects_status_repair: StringResource by
    accounting_objects_status_repair_lazy

private val accounting_objects_status_reserved_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_reserved",
      "accounting_objects_status_reserved", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12237, 58),
      ))
    }

public val Res.string.accounting_objects_status_reserved: StringResource by
    accounting_objects_status_reserved_lazy

private val accounting_objects_status_review_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_review",
      "accounting_objects_status_review", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12296, 68),
      ))
    }

public val Res.string.accounting_objects_status_review: StringResource by
    accounting_objects_status_review_lazy

private val accounting_objects_status_transit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_transit",
      "accounting_objects_status_transit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12365, 57),
      ))
    }

public val Res.string.accounting_objects_status_transit: StringResource by
    accounting_objects_status_transit_lazy

private val accounting_objects_status_written_off_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_status_written_off",
      "accounting_objects_status_written_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12423, 61),
      ))
    }

public val Res.string.accounting_objects_status_written_off: StringResource by
    accounting_objects_status_written_off_lazy

/**
 * Covers 12485..12562.
 */
private val accounting_objects_structural_unit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_structural_unit",
      "accounting_objects_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12485, 78),
      ))
    }

public val Res.string.accounting_objects_structural_unit: StringResource by
    accounting_objects_structural_unit_lazy

/**
 * At 12564..12631 this is the last accounting_objects range, and the action_detail ranges begin at
 * 12633.
 */
private val accounting_objects_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:accounting_objects_title", "accounting_objects_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12564, 68),
      ))
    }

public val Res.string.accounting_objects_title: StringResource by accounting_objects_title_lazy

/**
 * First action_detail entry. It reads from the same file as all the accounting_objects entries, so
 * only the key prefix separates the two groups.
 */
private val action_detail_accounting_object_barcode_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_accounting_object_barcode_prefix",
      "action_detail_accounting_object_barcode_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12633, 66),
      ))
    }

public val Res.string.action_detail_accounting_object_barcode_prefix: StringResource by
    action_detail_accounting_object_barcode_prefix_lazy

/**
 * Covers 12700..12760.
 */
private val action_detail_accounting_object_default_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_accounting_object_default_title",
      "action_detail_accounting_object_default_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12700, 61),
      ))
    }

public val Res.string.action_detail_accounting_object_default_title: StringResource by
    action_detail_accounting_object_default_title_lazy

/**
 * Covers 12762..12829.
 */
private val action_detail_accounting_object_inventory_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_accounting_object_inventory_prefix",
      "action_detail_accounting_object_inventory_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12762, 68),
      ))
    }

public val Res.string.action_detail_accounting_object_inventory_prefix: StringResource by
    action_detail_accounting_object_inventory_prefix_lazy

/**
 * Covers 12831..12904; the block entries follow at 12906.
 */
private val action_detail_add_from_catalog_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_add_from_catalog",
      "action_detail_add_from_catalog", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12831, 74),
      ))
    }

public val Res.string.action_detail_add_from_catalog: StringResource by
    action_detail_add_from_catalog_lazy

/**
 * The block ranges are consecutive: issue_receiver 12906..12967, issue_sender 12969..13024,
 * relocation_from 13026..13084, relocation_to 13086..13138.
 */
private val action_detail_block_issue_receiver_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_issue_receiver",
      "action_detail_block_issue_receiver", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12906, 62),
      ))
    }

public val Res.string.action_detail_block_issue_receiver: StringResource by
    action_detail_block_issue_receiver_lazy

private val action_detail_block_issue_sender_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_issue_sender",
      "action_detail_block_issue_sender", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12969, 56),
      ))
    }

public val Res.string.action_detail_block_issue_sender: StringResource by
    action_detail_block_issue_sender_lazy

private val action_detail_block_relocation_from_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_relocation_from",
      "action_detail_block_relocation_from", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13026, 59),
      ))
    }

public val Res.string.action_detail_block_relocation_from: StringResource by
    action_detail_block_relocation_from_lazy

private val action_detail_block_relocation_to_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_relocation_to",
      "action_detail_block_relocation_to", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13086, 53),
      ))
    }

public val Res.string.action_detail_block_relocation_to: StringResource by
    action_detail_block_relocation_to_lazy

/**
 * At 81 bytes (13140..13220) this is the longest of the block ranges.
 */
private val action_detail_block_return_acceptance_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_return_acceptance",
      "action_detail_block_return_acceptance", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13140, 81),
      ))
    }

public val Res.string.action_detail_block_return_acceptance: StringResource by
    action_detail_block_return_acceptance_lazy

/**
 * return_receiver covers 13222..13280 and return_sender 13282..13334.
 */
private val action_detail_block_return_receiver_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_return_receiver",
      "action_detail_block_return_receiver", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13222, 59),
      ))
    }

public val Res.string.action_detail_block_return_receiver: StringResource by
    action_detail_block_return_receiver_lazy

private val action_detail_block_return_sender_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_block_return_sender",
      "action_detail_block_return_sender", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13282, 53),
      ))
    }

public val Res.string.action_detail_block_return_sender: StringResource by
    action_detail_block_return_sender_lazy

/**
 * The catalog_employee ranges run from 13336 to 13827 in declaration order: organization,
 * search_placeholder, select, structural_unit, tab_number, title_prefix.
 */
private val action_detail_catalog_employee_organization_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_employee_organization",
      "action_detail_catalog_employee_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13336, 83),
      ))
    }

public val Res.string.action_detail_catalog_employee_organization: StringResource by
    action_detail_catalog_employee_organization_lazy

/**
 * The break after the equals sign is formatting only, and the Lazy behaves like the others. Its
 * value is 117 bytes at 13420, ending at 13536.
 */
private val action_detail_catalog_employee_search_placeholder_lazy: Lazy<StringResource> =
    lazy {
      StringResource("string:action_detail_catalog_employee_search_placeholder",
      "action_detail_catalog_employee_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13420, 117),
      ))
    }

public val Res.string.action_detail_catalog_employee_search_placeholder: StringResource by
    action_detail_catalog_employee_search_placeholder_lazy

private val action_detail_catalog_employee_select_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_employee_select",
      "action_detail_catalog_employee_select", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13538, 65),
      ))
    }

public val Res.string.action_detail_catalog_employee_select: StringResource by
    action_detail_catalog_employee_select_lazy

/**
 * Covers 13604..13693; at 90 bytes it is the longest catalog_employee range after the search
 * placeholder.
 */
private val action_detail_catalog_employee_structural_unit_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_employee_structural_unit",
      "action_detail_catalog_employee_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13604, 90),
      ))
    }

public val Res.string.action_detail_catalog_employee_structural_unit: StringResource by
    action_detail_catalog_employee_structural_unit_lazy

private val action_detail_catalog_employee_tab_number_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_employee_tab_number",
      "action_detail_catalog_employee_tab_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13695, 65),
      ))
    }

public val Res.string.action_detail_catalog_employee_tab_number: StringResource by
    action_detail_catalog_employee_tab_number_lazy

private val action_detail_catalog_employee_title_prefix_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_employee_title_prefix",
      "action_detail_catalog_employee_title_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13761, 67),
      ))
    }

public val Res.string.action_detail_catalog_employee_title_prefix: StringResource by
    action_detail_catalog_employee_title_prefix_lazy

/**
 * Covers 13829..13907.
 */
private val action_detail_catalog_empty_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_empty", "action_detail_catalog_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13829, 79),
      ))
    }

public val Res.string.action_detail_catalog_empty: StringResource by
    action_detail_catalog_empty_lazy

/**
 * 133 bytes, 13909..14041.
 */
private val action_detail_catalog_location_search_placeholder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_location_search_placeholder",
      "action_detail_catalog_location_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13909, 133),
      ))
    }

public val Res.string.action_detail_catalog_location_search_placeholder: StringResource by
    action_detail_catalog_location_search_placeholder_lazy

/**
 * Covers 14043..14126.
 */
private val action_detail_catalog_location_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_location_title",
      "action_detail_catalog_location_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14043, 84),
      ))
    }

public val Res.string.action_detail_catalog_location_title: StringResource by
    action_detail_catalog_location_title_lazy

/**
 * 64 bytes, 14128..14191, about half the size of the other catalog search placeholders around it.
 */
private val action_detail_catalog_search_placeholder_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_search_placeholder",
      "action_detail_catalog_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14128, 64),
      ))
    }

public val Res.string.action_detail_catalog_search_placeholder: StringResource by
    action_detail_catalog_search_placeholder_lazy

/**
 * The type and the equals sign are split across lines with no effect on behaviour. The value spans
 * 14193..14332 (140 bytes).
 */
private val action_detail_catalog_structural_unit_search_placeholder_lazy: Lazy<StringResource>
    = lazy {
      StringResource("string:action_detail_catalog_structural_unit_search_placeholder",
      "action_detail_catalog_structural_unit_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14193, 140),
      ))
    }

/**
 * Here "by" moves to the next line; the delegate is still the Lazy declared just above.
 */
public val Res.string.action_detail_catalog_structural_unit_search_placeholder: StringResource
    by action_detail_catalog_structural_unit_search_placeholder_lazy

/**
 * Covers 14334..14420; the next bytes in the file belong to clear_objects, not clear.
 */
private val action_detail_catalog_structural_unit_title_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_catalog_structural_unit_title",
      "action_detail_catalog_structural_unit_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14334, 87),
      ))
    }

public val Res.string.action_detail_catalog_structural_unit_title: StringResource by
    action_detail_catalog_structural_unit_title_lazy

/**
 * Declared before clear_objects but stored after it. catalog_structural_unit_title ends at 14420,
 * clear_objects takes 14422..14496, and this entry takes 14498..14548.
 */
private val action_detail_clear_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_clear", "action_detail_clear", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14498, 51),
      ))
    }

public val Res.string.action_detail_clear: StringResource by action_detail_clear_lazy

/**
 * Sits in the file between catalog_structural_unit_title and clear.
 */
private val action_detail_clear_objects_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_clear_objects", "action_detail_clear_objects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14422, 75),
      ))
    }

public val Res.string.action_detail_clear_objects: StringResource by
    action_detail_clear_objects_lazy

/**
 * complete and completed are swapped the same way: completed spans 14550..14604 and complete
 * 14606..14659, though complete is declared first.
 */
private val action_detail_complete_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_complete", "action_detail_complete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14606, 54),
      ))
    }

public val Res.string.action_detail_complete: StringResource by action_detail_complete_lazy

/**
 * Starts at 14550, straight after the clear range and its gap byte (14498 + 51 = 14549).
 */
private val action_detail_completed_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_completed", "action_detail_completed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14550, 55),
      ))
    }

public val Res.string.action_detail_completed: StringResource by action_detail_completed_lazy

/**
 * 14661 follows the complete range (14606 + 54 = 14660 is the gap byte). From here to the end,
 * file order matches declaration order.
 */
private val action_detail_confirm_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_confirm", "action_detail_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14661, 61),
      ))
    }

public val Res.string.action_detail_confirm: StringResource by action_detail_confirm_lazy

/**
 * 48 bytes, 14723..14770.
 */
private val action_detail_create_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_create", "action_detail_create", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14723, 48),
      ))
    }

public val Res.string.action_detail_create: StringResource by action_detail_create_lazy

/**
 * 91 bytes, 14772..14862, longer than any of the month or weekday entries that follow.
 */
private val action_detail_date_picker_calendar_icon_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_calendar_icon",
      "action_detail_date_picker_calendar_icon", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14772, 91),
      ))
    }

public val Res.string.action_detail_date_picker_calendar_icon: StringResource by
    action_detail_date_picker_calendar_icon_lazy

/**
 * Month entries are declared, stored and collected in alphabetical order of their key suffix,
 * april first and september last, not in calendar order. Calendar order has to come from how each
 * property is referenced, not from its position here.
 */
private val action_detail_date_picker_month_april_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_april",
      "action_detail_date_picker_month_april", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14864, 61),
      ))
    }

public val Res.string.action_detail_date_picker_month_april: StringResource by
    action_detail_date_picker_month_april_lazy

/**
 * 62 bytes at 14926, ending at 14987.
 */
private val action_detail_date_picker_month_august_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_august",
      "action_detail_date_picker_month_august", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14926, 62),
      ))
    }

public val Res.string.action_detail_date_picker_month_august: StringResource by
    action_detail_date_picker_month_august_lazy

private val action_detail_date_picker_month_december_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_december",
      "action_detail_date_picker_month_december", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14989, 68),
      ))
    }

public val Res.string.action_detail_date_picker_month_december: StringResource by
    action_detail_date_picker_month_december_lazy

/**
 * february (15058..15125) sits between december and january because of the alphabetical order.
 */
private val action_detail_date_picker_month_february_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_february",
      "action_detail_date_picker_month_february", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15058, 68),
      ))
    }

public val Res.string.action_detail_date_picker_month_february: StringResource by
    action_detail_date_picker_month_february_lazy

/**
 * january covers 15127..15189.
 */
private val action_detail_date_picker_month_january_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_january",
      "action_detail_date_picker_month_january", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15127, 63),
      ))
    }

public val Res.string.action_detail_date_picker_month_january: StringResource by
    action_detail_date_picker_month_january_lazy

private val action_detail_date_picker_month_july_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_july",
      "action_detail_date_picker_month_july", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15191, 56),
      ))
    }

public val Res.string.action_detail_date_picker_month_july: StringResource by
    action_detail_date_picker_month_july_lazy

private val action_detail_date_picker_month_june_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_june",
      "action_detail_date_picker_month_june", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15248, 56),
      ))
    }

public val Res.string.action_detail_date_picker_month_june: StringResource by
    action_detail_date_picker_month_june_lazy

private val action_detail_date_picker_month_march_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_march",
      "action_detail_date_picker_month_march", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15305, 57),
      ))
    }

public val Res.string.action_detail_date_picker_month_march: StringResource by
    action_detail_date_picker_month_march_lazy

/**
 * may (15363..15413) is the shortest month range, at 51 bytes.
 */
private val action_detail_date_picker_month_may_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_may",
      "action_detail_date_picker_month_may", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15363, 51),
      ))
    }

public val Res.string.action_detail_date_picker_month_may: StringResource by
    action_detail_date_picker_month_may_lazy

private val action_detail_date_picker_month_november_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_november",
      "action_detail_date_picker_month_november", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15415, 64),
      ))
    }

public val Res.string.action_detail_date_picker_month_november: StringResource by
    action_detail_date_picker_month_november_lazy

private val action_detail_date_picker_month_october_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_october",
      "action_detail_date_picker_month_october", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15480, 67),
      ))
    }

public val Res.string.action_detail_date_picker_month_october: StringResource by
    action_detail_date_picker_month_october_lazy

/**
 * september ends at 15620 (15548 + 73 - 1), the last of the month ranges.
 */
private val action_detail_date_picker_month_september_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_month_september",
      "action_detail_date_picker_month_september", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15548, 73),
      ))
    }

public val Res.string.action_detail_date_picker_month_september: StringResource by
    action_detail_date_picker_month_september_lazy

/**
 * next, open_years and previous span 15622..15703, 15705..15776 and 15778..15863.
 */
private val action_detail_date_picker_next_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_next", "action_detail_date_picker_next", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15622, 82),
      ))
    }

public val Res.string.action_detail_date_picker_next: StringResource by
    action_detail_date_picker_next_lazy

private val action_detail_date_picker_open_years_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_open_years",
      "action_detail_date_picker_open_years", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15705, 72),
      ))
    }

public val Res.string.action_detail_date_picker_open_years: StringResource by
    action_detail_date_picker_open_years_lazy

private val action_detail_date_picker_previous_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_previous",
      "action_detail_date_picker_previous", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15778, 86),
      ))
    }

public val Res.string.action_detail_date_picker_previous: StringResource by
    action_detail_date_picker_previous_lazy

/**
 * Weekday entries also follow alphabetical key order: friday 15865..15920, monday 15922..15977,
 * saturday 15979..16036, sunday 16038..16093, thursday 16095..16152.
 */
private val action_detail_date_picker_weekday_friday_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_weekday_friday",
      "action_detail_date_picker_weekday_friday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15865, 56),
      ))
    }

public val Res.string.action_detail_date_picker_weekday_friday: StringResource by
    action_detail_date_picker_weekday_friday_lazy

private val action_detail_date_picker_weekday_monday_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_weekday_monday",
      "action_detail_date_picker_weekday_monday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15922, 56),
      ))
    }

public val Res.string.action_detail_date_picker_weekday_monday: StringResource by
    action_detail_date_picker_weekday_monday_lazy

private val action_detail_date_picker_weekday_saturday_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_weekday_saturday",
      "action_detail_date_picker_weekday_saturday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15979, 58),
      ))
    }

public val Res.string.action_detail_date_picker_weekday_saturday: StringResource by
    action_detail_date_picker_weekday_saturday_lazy

private val action_detail_date_picker_weekday_sunday_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_weekday_sunday",
      "action_detail_date_picker_weekday_sunday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16038, 56),
      ))
    }

public val Res.string.action_detail_date_picker_weekday_sunday: StringResource by
    action_detail_date_picker_weekday_sunday_lazy

/**
 * thursday ends at 16152, the highest byte any entry here reads. Taken together, the ranges in
 * this file cover 8867 through 16152, with one gap byte between neighbours.
 */
private val action_detail_date_picker_weekday_thursday_lazy: Lazy<StringResource> = lazy {
      StringResource("string:action_detail_date_picker_weekday_thursday",
      "action_detail_date_picker_weekday_thursday", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16095, 58),
      ))
    }

public val Res.string.action_detail_date_picker_weekday_thursday: StringResource by
    action_detail_date_picker_weekday_thursday_lazy

/**
 * Copies each handle into map under the same bare key its StringResource was built with.
 * MutableMap.put replaces any value already stored under that key, and the returned old value is
 * ignored, so repeat calls overwrite rather than fail. Nothing is cleared first, so other keys
 * already in map stay. The InternalResourceApi marker makes callers opt in, and internal limits
 * the function to this module. If a key typed here differs from the one passed to the constructor,
 * a lookup by that key returns a resource whose own key does not match.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Reading the property runs its Lazy block if nothing has read it before, so one call builds
  // every StringResource declared here. A second call reads the same instances and puts identical
  // references back.
  map.put("accounting_objects_barcode", Res.string.accounting_objects_barcode)
  map.put("accounting_objects_empty_value", Res.string.accounting_objects_empty_value)
  // Key and value are split across two lines only for width.
  map.put("accounting_objects_error_exploiting_missing",
      Res.string.accounting_objects_error_exploiting_missing)
  map.put("accounting_objects_error_load_failed",
      Res.string.accounting_objects_error_load_failed)
  map.put("accounting_objects_error_next_page_failed",
      Res.string.accounting_objects_error_next_page_failed)
  map.put("accounting_objects_error_refresh_failed",
      Res.string.accounting_objects_error_refresh_failed)
  map.put("accounting_objects_exploiting", Res.string.accounting_objects_exploiting)
  map.put("accounting_objects_filter_asset_type",
      Res.string.accounting_objects_filter_asset_type)
  map.put("accounting_objects_filter_department",
      Res.string.accounting_objects_filter_department)
  map.put("accounting_objects_filter_exploiting",
      Res.string.accounting_objects_filter_exploiting)
  map.put("accounting_objects_filter_location", Res.string.accounting_objects_filter_location)
  map.put("accounting_objects_filter_mol", Res.string.accounting_objects_filter_mol)
  // Puts follow declaration order, so filter_organization goes in before
  // filter_organizational_unit even though their bytes are in the opposite order.
  map.put("accounting_objects_filter_organization",
      Res.string.accounting_objects_filter_organization)
  map.put("accounting_objects_filter_organizational_unit",
      Res.string.accounting_objects_filter_organizational_unit)
  map.put("accounting_objects_filter_status", Res.string.accounting_objects_filter_status)
  map.put("accounting_objects_inventory_number",
      Res.string.accounting_objects_inventory_number)
  map.put("accounting_objects_location", Res.string.accounting_objects_location)
  map.put("accounting_objects_mine_count_prefix",
      Res.string.accounting_objects_mine_count_prefix)
  map.put("accounting_objects_mine_count_suffix",
      Res.string.accounting_objects_mine_count_suffix)
  map.put("accounting_objects_mol", Res.string.accounting_objects_mol)
  map.put("accounting_objects_no_name", Res.string.accounting_objects_no_name)
  map.put("accounting_objects_organization", Res.string.accounting_objects_organization)
  map.put("accounting_objects_picker_barcode_short_prefix",
      Res.string.accounting_objects_picker_barcode_short_prefix)
  map.put("accounting_objects_picker_cancel", Res.string.accounting_objects_picker_cancel)
  map.put("accounting_objects_picker_done_prefix",
      Res.string.accounting_objects_picker_done_prefix)
  map.put("accounting_objects_picker_info_separator",
      Res.string.accounting_objects_picker_info_separator)
  map.put("accounting_objects_picker_inventory_number",
      Res.string.accounting_objects_picker_inventory_number)
  map.put("accounting_objects_picker_inventory_short_prefix",
      Res.string.accounting_objects_picker_inventory_short_prefix)
  map.put("accounting_objects_picker_search_placeholder",
      Res.string.accounting_objects_picker_search_placeholder)
  map.put("accounting_objects_picker_serial_number",
      Res.string.accounting_objects_picker_serial_number)
  map.put("accounting_objects_picker_title", Res.string.accounting_objects_picker_title)
  map.put("accounting_objects_plant", Res.string.accounting_objects_plant)
  map.put("accounting_objects_retry", Res.string.accounting_objects_retry)
  map.put("accounting_objects_search_placeholder",
      Res.string.accounting_objects_search_placeholder)
  // The same holds here: select is put before selected_count_prefix.
  map.put("accounting_objects_select", Res.string.accounting_objects_select)
  map.put("accounting_objects_selected_count_prefix",
      Res.string.accounting_objects_selected_count_prefix)
  map.put("accounting_objects_serial_number", Res.string.accounting_objects_serial_number)
  map.put("accounting_objects_shown_middle", Res.string.accounting_objects_shown_middle)
  map.put("accounting_objects_shown_prefix", Res.string.accounting_objects_shown_prefix)
  map.put("accounting_objects_status_available",
      Res.string.accounting_objects_status_available)
  map.put("accounting_objects_status_decommissioned",
      Res.string.accounting_objects_status_decommissioned)
  map.put("accounting_objects_status_in_progress",
      Res.string.accounting_objects_status_in_progress)
  map.put("accounting_objects_status_issued", Res.string.accounting_objects_status_issued)
  map.put("accounting_objects_status_repair", Res.string.accounting_objects_status_repair)
  map.put("accounting_objects_status_reserved", Res.string.accounting_objects_status_reserved)
  map.put("accounting_objects_status_review", Res.string.accounting_objects_status_review)
  map.put("accounting_objects_status_transit", Res.string.accounting_objects_status_transit)
  map.put("accounting_objects_status_written_off",
      Res.string.accounting_objects_status_written_off)
  map.put("accounting_objects_structural_unit", Res.string.accounting_objects_structural_unit)
  // The last accounting_objects key; the action_detail keys go into the same map, so only the
  // prefix tells the groups apart.
  map.put("accounting_objects_title", Res.string.accounting_objects_title)
  map.put("action_detail_accounting_object_barcode_prefix",
      Res.string.action_detail_accounting_object_barcode_prefix)
  map.put("action_detail_accounting_object_default_title",
      Res.string.action_detail_accounting_object_default_title)
  map.put("action_detail_accounting_object_inventory_prefix",
      Res.string.action_detail_accounting_object_inventory_prefix)
  map.put("action_detail_add_from_catalog", Res.string.action_detail_add_from_catalog)
  map.put("action_detail_block_issue_receiver",
      Res.string.action_detail_block_issue_receiver)
  map.put("action_detail_block_issue_sender", Res.string.action_detail_block_issue_sender)
  map.put("action_detail_block_relocation_from",
      Res.string.action_detail_block_relocation_from)
  map.put("action_detail_block_relocation_to", Res.string.action_detail_block_relocation_to)
  map.put("action_detail_block_return_acceptance",
      Res.string.action_detail_block_return_acceptance)
  map.put("action_detail_block_return_receiver",
      Res.string.action_detail_block_return_receiver)
  map.put("action_detail_block_return_sender", Res.string.action_detail_block_return_sender)
  map.put("action_detail_catalog_employee_organization",
      Res.string.action_detail_catalog_employee_organization)
  map.put("action_detail_catalog_employee_search_placeholder",
      Res.string.action_detail_catalog_employee_search_placeholder)
  map.put("action_detail_catalog_employee_select",
      Res.string.action_detail_catalog_employee_select)
  map.put("action_detail_catalog_employee_structural_unit",
      Res.string.action_detail_catalog_employee_structural_unit)
  map.put("action_detail_catalog_employee_tab_number",
      Res.string.action_detail_catalog_employee_tab_number)
  map.put("action_detail_catalog_employee_title_prefix",
      Res.string.action_detail_catalog_employee_title_prefix)
  map.put("action_detail_catalog_empty", Res.string.action_detail_catalog_empty)
  map.put("action_detail_catalog_location_search_placeholder",
      Res.string.action_detail_catalog_location_search_placeholder)
  map.put("action_detail_catalog_location_title",
      Res.string.action_detail_catalog_location_title)
  map.put("action_detail_catalog_search_placeholder",
      Res.string.action_detail_catalog_search_placeholder)
  map.put("action_detail_catalog_structural_unit_search_placeholder",
      Res.string.action_detail_catalog_structural_unit_search_placeholder)
  map.put("action_detail_catalog_structural_unit_title",
      Res.string.action_detail_catalog_structural_unit_title)
  // clear goes in before clear_objects, and complete before completed, following the declarations
  // rather than the byte layout.
  map.put("action_detail_clear", Res.string.action_detail_clear)
  map.put("action_detail_clear_objects", Res.string.action_detail_clear_objects)
  map.put("action_detail_complete", Res.string.action_detail_complete)
  map.put("action_detail_completed", Res.string.action_detail_completed)
  map.put("action_detail_confirm", Res.string.action_detail_confirm)
  map.put("action_detail_create", Res.string.action_detail_create)
  map.put("action_detail_date_picker_calendar_icon",
      Res.string.action_detail_date_picker_calendar_icon)
  // Months are inserted alphabetically, from april to september.
  map.put("action_detail_date_picker_month_april",
      Res.string.action_detail_date_picker_month_april)
  map.put("action_detail_date_picker_month_august",
      Res.string.action_detail_date_picker_month_august)
  map.put("action_detail_date_picker_month_december",
      Res.string.action_detail_date_picker_month_december)
  map.put("action_detail_date_picker_month_february",
      Res.string.action_detail_date_picker_month_february)
  map.put("action_detail_date_picker_month_january",
      Res.string.action_detail_date_picker_month_january)
  map.put("action_detail_date_picker_month_july",
      Res.string.action_detail_date_picker_month_july)
  map.put("action_detail_date_picker_month_june",
      Res.string.action_detail_date_picker_month_june)
  map.put("action_detail_date_picker_month_march",
      Res.string.action_detail_date_picker_month_march)
  map.put("action_detail_date_picker_month_may",
      Res.string.action_detail_date_picker_month_may)
  map.put("action_detail_date_picker_month_november",
      Res.string.action_detail_date_picker_month_november)
  map.put("action_detail_date_picker_month_october",
      Res.string.action_detail_date_picker_month_october)
  map.put("action_detail_date_picker_month_september",
      Res.string.action_detail_date_picker_month_september)
  map.put("action_detail_date_picker_next", Res.string.action_detail_date_picker_next)
  map.put("action_detail_date_picker_open_years",
      Res.string.action_detail_date_picker_open_years)
  map.put("action_detail_date_picker_previous",
      Res.string.action_detail_date_picker_previous)
  // Weekdays are inserted alphabetically as well, from friday to thursday.
  map.put("action_detail_date_picker_weekday_friday",
      Res.string.action_detail_date_picker_weekday_friday)
  map.put("action_detail_date_picker_weekday_monday",
      Res.string.action_detail_date_picker_weekday_monday)
  map.put("action_detail_date_picker_weekday_saturday",
      Res.string.action_detail_date_picker_weekday_saturday)
  map.put("action_detail_date_picker_weekday_sunday",
      Res.string.action_detail_date_picker_weekday_sunday)
  // After this last put every Lazy in the file is initialized, so later reads through Res.string
  // return the stored objects without running any block.
  map.put("action_detail_date_picker_weekday_thursday",
      Res.string.action_detail_date_picker_weekday_thursday)
}
