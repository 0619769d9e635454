/*
 * Maps resource keys to StringResource handles for a group of UI strings, each handle pointing at
 * one slice of a single shared strings file. The collector function puts each key listed in it,
 * with its handle, into a map the caller supplies; each handle is an extension property on
 * Res.string that is built lazily on first read. Because each put reads its property, one call to
 * the collector builds every handle it lists. Each handle carries one ResourceItem with an empty
 * qualifier set, an offset and a size, and the library reads that many bytes from that offset in
 * the file named by MD plus a relative path. The file-level opt-in lets this code use the
 * library's internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem below joins this prefix with values/strings.commonMain.cvr, giving
 * composeResources/com.example.rensarel.design.resources/values/strings.commonMain.cvr. Changing
 * it moves every lookup in this file at once, so it has to match the directory the resource files
 * are packaged under.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"

/**
 * The annotation makes callers opt in to the internal resource API themselves. The function only
 * adds entries and removes none; MutableMap.put replaces any value already stored under the same
 * key, so if another collector writes a key also written here, whichever call runs last wins.
 * Reading each Res.string property here runs its lazy initializer, so after the call every handle
 * in this list exists.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // The map key equals the second StringResource argument, the bare key, not the id, which carries
  // the string: prefix; a lookup must use a name such as auth_user_old_password_placeholder
  // without the prefix.
  map.put("auth_user_old_password_placeholder", Res.string.auth_user_old_password_placeholder)
  map.put("auth_user_password_placeholder", Res.string.auth_user_password_placeholder)
  map.put("auth_user_secure_connection", Res.string.auth_user_secure_connection)
  map.put("auth_user_secure_description", Res.string.auth_user_secure_description)
  map.put("auth_user_send_code", Res.string.auth_user_send_code)
  map.put("auth_user_sign_in", Res.string.auth_user_sign_in)
  map.put("auth_user_step_authentication", Res.string.auth_user_step_authentication)
  // A wrapped call is still a single put. The key literal and the property name have to stay
  // identical: a typo in the literal would register the correct handle under a key no lookup asks
  // for.
  map.put("auth_user_temporary_password_description",
      Res.string.auth_user_temporary_password_description)
  map.put("auth_user_temporary_password_title", Res.string.auth_user_temporary_password_title)
  map.put("auth_user_title", Res.string.auth_user_title)
  map.put("auth_user_verification_code_label", Res.string.auth_user_verification_code_label)
  map.put("auth_user_verification_description", Res.string.auth_user_verification_description)
  map.put("auth_user_verification_title", Res.string.auth_user_verification_title)
  map.put("barcode_camera_close", Res.string.barcode_camera_close)
  map.put("barcode_camera_instruction", Res.string.barcode_camera_instruction)
  map.put("barcode_camera_ios_unavailable", Res.string.barcode_camera_ios_unavailable)
  map.put("barcode_camera_open_error", Res.string.barcode_camera_open_error)
  map.put("barcode_camera_permission_action", Res.string.barcode_camera_permission_action)
  map.put("barcode_camera_permission_denied", Res.string.barcode_camera_permission_denied)
  map.put("barcode_camera_permission_request", Res.string.barcode_camera_permission_request)
  map.put("barcode_camera_recognition_error", Res.string.barcode_camera_recognition_error)
  map.put("barcode_camera_scan_enable_error", Res.string.barcode_camera_scan_enable_error)
  map.put("barcode_camera_title", Res.string.barcode_camera_title)
  map.put("common_cancel", Res.string.common_cancel)
  map.put("common_clear_field_content_description",
      Res.string.common_clear_field_content_description)
  map.put("common_edit_field_content_description", Res.string.common_edit_field_content_description)
  map.put("common_filters_load_more", Res.string.common_filters_load_more)
  map.put("common_filters_reset", Res.string.common_filters_reset)
  map.put("common_filters_show_prefix", Res.string.common_filters_show_prefix)
  map.put("common_filters_title", Res.string.common_filters_title)
  map.put("common_filters_values_load_failed", Res.string.common_filters_values_load_failed)
  map.put("common_next", Res.string.common_next)
  map.put("common_ok", Res.string.common_ok)
  map.put("common_retry", Res.string.common_retry)
  map.put("identify_action_menu_title", Res.string.identify_action_menu_title)
  map.put("identify_empty_description", Res.string.identify_empty_description)
  map.put("identify_manual_search_helper", Res.string.identify_manual_search_helper)
  map.put("identify_manual_search_placeholder", Res.string.identify_manual_search_placeholder)
  map.put("identify_scanned_count", Res.string.identify_scanned_count)
  map.put("identify_start", Res.string.identify_start)
  map.put("inventory_back_menu", Res.string.inventory_back_menu)
  map.put("inventory_count_prefix", Res.string.inventory_count_prefix)
  map.put("inventory_department", Res.string.inventory_department)
  map.put("inventory_empty", Res.string.inventory_empty)
  map.put("inventory_empty_value", Res.string.inventory_empty_value)
  map.put("inventory_end", Res.string.inventory_end)
  map.put("inventory_error_load_failed", Res.string.inventory_error_load_failed)
  map.put("inventory_error_next_page_failed", Res.string.inventory_error_next_page_failed)
  map.put("inventory_error_refresh_failed", Res.string.inventory_error_refresh_failed)
  map.put("inventory_fact", Res.string.inventory_fact)
  map.put("inventory_mol", Res.string.inventory_mol)
  map.put("inventory_organization", Res.string.inventory_organization)
  map.put("inventory_plan", Res.string.inventory_plan)
  map.put("inventory_record_add_new", Res.string.inventory_record_add_new)
  map.put("inventory_record_barcode_prefix", Res.string.inventory_record_barcode_prefix)
  map.put("inventory_record_cancel", Res.string.inventory_record_cancel)
  map.put("inventory_record_comment", Res.string.inventory_record_comment)
  map.put("inventory_record_comment_placeholder", Res.string.inventory_record_comment_placeholder)
  map.put("inventory_record_empty", Res.string.inventory_record_empty)
  map.put("inventory_record_found", Res.string.inventory_record_found)
  map.put("inventory_record_hide_found", Res.string.inventory_record_hide_found)
  map.put("inventory_record_identification", Res.string.inventory_record_identification)
  map.put("inventory_record_inventory_number_prefix",
      Res.string.inventory_record_inventory_number_prefix)
  map.put("inventory_record_load_failed", Res.string.inventory_record_load_failed)
  map.put("inventory_record_manual_reason", Res.string.inventory_record_manual_reason)
  map.put("inventory_record_manual_reason_empty", Res.string.inventory_record_manual_reason_empty)
  map.put("inventory_record_manual_reason_load_failed",
      Res.string.inventory_record_manual_reason_load_failed)
  map.put("inventory_record_new", Res.string.inventory_record_new)
  map.put("inventory_record_next_page_failed", Res.string.inventory_record_next_page_failed)
  map.put("inventory_record_not_available", Res.string.inventory_record_not_available)
  map.put("inventory_record_not_found", Res.string.inventory_record_not_found)
  map.put("inventory_record_number_prefix", Res.string.inventory_record_number_prefix)
  map.put("inventory_record_refresh_failed", Res.string.inventory_record_refresh_failed)
  map.put("inventory_record_reset", Res.string.inventory_record_reset)
  map.put("inventory_record_reset_confirmation", Res.string.inventory_record_reset_confirmation)
  map.put("inventory_record_save", Res.string.inventory_record_save)
  map.put("inventory_record_save_and_close", Res.string.inventory_record_save_and_close)
  map.put("inventory_record_scan_confirm_question",
      Res.string.inventory_record_scan_confirm_question)
  map.put("inventory_record_scan_confirm_yes", Res.string.inventory_record_scan_confirm_yes)
  map.put("inventory_record_serial_number_prefix",
      Res.string.inventory_record_serial_number_prefix)
  map.put("inventory_record_status_current", Res.string.inventory_record_status_current)
  map.put("inventory_record_status_found", Res.string.inventory_record_status_found)
  map.put("inventory_record_status_new", Res.string.inventory_record_status_new)
  map.put("inventory_record_status_not_found", Res.string.inventory_record_status_not_found)
  map.put("inventory_record_status_select", Res.string.inventory_record_status_select)
  map.put("inventory_record_title", Res.string.inventory_record_title)
  map.put("inventory_record_total", Res.string.inventory_record_total)
  map.put("inventory_record_type_accounting_objects",
      Res.string.inventory_record_type_accounting_objects)
  map.put("inventory_retry", Res.string.inventory_retry)
  map.put("inventory_start", Res.string.inventory_start)
  map.put("inventory_status_completed", Res.string.inventory_status_completed)
  map.put("inventory_status_in_progress", Res.string.inventory_status_in_progress)
  map.put("inventory_title", Res.string.inventory_title)
  map.put("inventory_type_accounting_objects", Res.string.inventory_type_accounting_objects)
  map.put("inventory_type_nomenclature", Res.string.inventory_type_nomenclature)
  map.put("inventory_warehouse", Res.string.inventory_warehouse)
  map.put("main_menu_accounting_objects", Res.string.main_menu_accounting_objects)
  map.put("main_menu_actions", Res.string.main_menu_actions)
  map.put("main_menu_app_about_version_prefix", Res.string.main_menu_app_about_version_prefix)
  // Last entry of the collector. A new string needs both a put here and a matching property below;
  // with only the property it can be read directly but not found by key.
  map.put("main_menu_confirmation_required", Res.string.main_menu_confirmation_required)
}

/**
 * The lazy delegate builds the handle on first read and returns that same instance afterwards; the
 * default lazy mode is synchronized, so concurrent first reads still create only one. Its single
 * ResourceItem covers bytes 24254 through 24331, since 24254 + 78 − 1 = 24331.
 */
internal val Res.string.auth_user_old_password_placeholder: StringResource by lazy {
      StringResource("string:auth_user_old_password_placeholder",
      "auth_user_old_password_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24254, 78)
      ))
}

/**
 * Starts at 24333, one past the previous slice's exclusive end of 24332. The same one-byte step
 * separates every pair of neighbouring slices here, so changing one string's length shifts the
 * offset of every slice after it in the file.
 */
internal val Res.string.auth_user_password_placeholder: StringResource by lazy {
      StringResource("string:auth_user_password_placeholder", "auth_user_password_placeholder",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24333, 54)
      ))
}

/**
 * The empty qualifier set ties this item to no locale, theme or density, and as the handle's only
 * item it is the one served in any environment: bytes 24388 through 24482.
 */
internal val Res.string.auth_user_secure_connection: StringResource by lazy {
      StringResource("string:auth_user_secure_connection", "auth_user_secure_connection",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24388, 95)
      ))
}

/**
 * A 260-byte slice, 24484 through 24743; the next slice begins at 24745.
 */
internal val Res.string.auth_user_secure_description: StringResource by lazy {
      StringResource("string:auth_user_secure_description", "auth_user_secure_description",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24484, 260)
      ))
}

/**
 * Covers 63 bytes, 24745 through 24807. As with every handle here, its id is its key with the
 * string: prefix added.
 */
internal val Res.string.auth_user_send_code: StringResource by lazy {
      StringResource("string:auth_user_send_code", "auth_user_send_code", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24745, 63)
      ))
}

/**
 * The 41-byte slice at 24809 ends at 24849, leaving 24850 as the single byte before the next
 * slice.
 */
internal val Res.string.auth_user_sign_in: StringResource by lazy {
      StringResource("string:auth_user_sign_in", "auth_user_sign_in", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24809, 41)
      ))
}

/**
 * Runs 24851 through 24951; offset plus size, 24952, is the exclusive end.
 */
internal val Res.string.auth_user_step_authentication: StringResource by lazy {
      StringResource("string:auth_user_step_authentication", "auth_user_step_authentication",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24851, 101)
      ))
}

/**
 * At 264 bytes this is the largest slice in the file, spanning 24953 through 25216.
 */
internal val Res.string.auth_user_temporary_password_description: StringResource by lazy {
      StringResource("string:auth_user_temporary_password_description",
      "auth_user_temporary_password_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24953, 264)
      ))
}

/**
 * 134 bytes from 25218, so its last byte is 25351.
 */
internal val Res.string.auth_user_temporary_password_title: StringResource by lazy {
      StringResource("string:auth_user_temporary_password_title",
      "auth_user_temporary_password_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25218, 134)
      ))
}

/**
 * Starts at 25353; 25353 + 63 = 25416 is the first byte past it.
 */
internal val Res.string.auth_user_title: StringResource by lazy {
      StringResource("string:auth_user_title", "auth_user_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25353, 63)
      ))
}

/**
 * A 49-byte slice, 25417 through 25465.
 */
internal val Res.string.auth_user_verification_code_label: StringResource by lazy {
      StringResource("string:auth_user_verification_code_label",
      "auth_user_verification_code_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25417, 49)
      ))
}

/**
 * Spans 25467 through 25580. The handle is built only when first read, either here or through the
 * collector.
 */
internal val Res.string.auth_user_verification_description: StringResource by lazy {
      StringResource("string:auth_user_verification_description",
      "auth_user_verification_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25467, 114)
      ))
}

/**
 * 104 bytes at 25582, ending at 25685.
 */
internal val Res.string.auth_user_verification_title: StringResource by lazy {
      StringResource("string:auth_user_verification_title", "auth_user_verification_title",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25582, 104)
      ))
}

/**
 * Opens the barcode_camera group with 48 bytes at 25687, through 25734.
 */
internal val Res.string.barcode_camera_close: StringResource by lazy {
      StringResource("string:barcode_camera_close", "barcode_camera_close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25687, 48)
      ))
}

/**
 * 122 bytes starting at 25736 and ending at 25857.
 */
internal val Res.string.barcode_camera_instruction: StringResource by lazy {
      StringResource("string:barcode_camera_instruction", "barcode_camera_instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25736, 122)
      ))
}

/**
 * 254 bytes, 25859 through 26112. No qualifier narrows the single item, so the same slice is
 * served in every environment.
 */
internal val Res.string.barcode_camera_ios_unavailable: StringResource by lazy {
      StringResource("string:barcode_camera_ios_unavailable", "barcode_camera_ios_unavailable",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25859, 254)
      ))
}

/**
 * 97 bytes at 26114, so the following slice starts at 26114 + 97 + 1 = 26212.
 */
internal val Res.string.barcode_camera_open_error: StringResource by lazy {
      StringResource("string:barcode_camera_open_error", "barcode_camera_open_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26114, 97)
      ))
}

/**
 * 84 bytes from 26212; 26296 is the exclusive end.
 */
internal val Res.string.barcode_camera_permission_action: StringResource by lazy {
      StringResource("string:barcode_camera_permission_action", "barcode_camera_permission_action",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26212, 84)
      ))
}

/**
 * 92 bytes at 26297, ending at 26388.
 */
internal val Res.string.barcode_camera_permission_denied: StringResource by lazy {
      StringResource("string:barcode_camera_permission_denied", "barcode_camera_permission_denied",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26297, 92)
      ))
}

/**
 * A 173-byte slice, 26390 through 26562.
 */
internal val Res.string.barcode_camera_permission_request: StringResource by lazy {
      StringResource("string:barcode_camera_permission_request",
      "barcode_camera_permission_request", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26390, 173)
      ))
}

/**
 * 116 bytes, 26564 through 26679.
 */
internal val Res.string.barcode_camera_recognition_error: StringResource by lazy {
      StringResource("string:barcode_camera_recognition_error", "barcode_camera_recognition_error",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26564, 116)
      ))
}

/**
 * 124 bytes at 26681, through 26804.
 */
internal val Res.string.barcode_camera_scan_enable_error: StringResource by lazy {
      StringResource("string:barcode_camera_scan_enable_error", "barcode_camera_scan_enable_error",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26681, 124)
      ))
}

/**
 * Closes the barcode_camera group with 60 bytes at 26806; the next slice, common_cancel, starts at
 * 26867.
 */
internal val Res.string.barcode_camera_title: StringResource by lazy {
      StringResource("string:barcode_camera_title", "barcode_camera_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26806, 60)
      ))
}

/**
 * 45 bytes, 26867 through 26911.
 */
internal val Res.string.common_cancel: StringResource by lazy {
      StringResource("string:common_cancel", "common_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26867, 45)
      ))
}

/**
 * 82 bytes at 26913, ending at 26994.
 */
internal val Res.string.common_clear_field_content_description: StringResource by lazy {
      StringResource("string:common_clear_field_content_description",
      "common_clear_field_content_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26913, 82)
      ))
}

/**
 * Spans 26996 through 27076, 81 bytes.
 */
internal val Res.string.common_edit_field_content_description: StringResource by lazy {
      StringResource("string:common_edit_field_content_description",
      "common_edit_field_content_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26996, 81)
      ))
}

/**
 * 64 bytes at 27078, through 27141.
 */
internal val Res.string.common_filters_load_more: StringResource by lazy {
      StringResource("string:common_filters_load_more", "common_filters_load_more", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27078, 64)
      ))
}

/**
 * 52 bytes from 27143; 27143 + 52 = 27195 is the exclusive end.
 */
internal val Res.string.common_filters_reset: StringResource by lazy {
      StringResource("string:common_filters_reset", "common_filters_reset", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27143, 52)
      ))
}

/**
 * 58 bytes, 27196 through 27253.
 */
internal val Res.string.common_filters_show_prefix: StringResource by lazy {
      StringResource("string:common_filters_show_prefix", "common_filters_show_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27196, 58)
      ))
}

/**
 * 48 bytes at 27255, ending at 27302.
 */
internal val Res.string.common_filters_title: StringResource by lazy {
      StringResource("string:common_filters_title", "common_filters_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27255, 48)
      ))
}

/**
 * 117 bytes, 27304 through 27420.
 */
internal val Res.string.common_filters_values_load_failed: StringResource by lazy {
      StringResource("string:common_filters_values_load_failed",
      "common_filters_values_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27304, 117)
      ))
}

/**
 * 35 bytes at 27422, through 27456.
 */
internal val Res.string.common_next: StringResource by lazy {
      StringResource("string:common_next", "common_next", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27422, 35)
      ))
}

/**
 * At 25 bytes, 27458 through 27482, this is the smallest slice in the file.
 */
internal val Res.string.common_ok: StringResource by lazy {
      StringResource("string:common_ok", "common_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27458, 25)
      ))
}

/**
 * 44 bytes, 27484 through 27527.
 */
internal val Res.string.common_retry: StringResource by lazy {
      StringResource("string:common_retry", "common_retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27484, 44)
      ))
}

/**
 * 126 bytes at 27529, ending at 27654.
 */
internal val Res.string.identify_action_menu_title: StringResource by lazy {
      StringResource("string:identify_action_menu_title", "identify_action_menu_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27529, 126)
      ))
}

/**
 * 178 bytes, 27656 through 27833.
 */
internal val Res.string.identify_empty_description: StringResource by lazy {
      StringResource("string:identify_empty_description", "identify_empty_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27656, 178)
      ))
}

/**
 * 109 bytes at 27835, through 27943.
 */
internal val Res.string.identify_manual_search_helper: StringResource by lazy {
      StringResource("string:identify_manual_search_helper", "identify_manual_search_helper",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27835, 109)
      ))
}

/**
 * 114 bytes, 27945 through 28058.
 */
internal val Res.string.identify_manual_search_placeholder: StringResource by lazy {
      StringResource("string:identify_manual_search_placeholder",
      "identify_manual_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27945, 114)
      ))
}

/**
 * 66 bytes at 28060, ending at 28125.
 */
internal val Res.string.identify_scanned_count: StringResource by lazy {
      StringResource("string:identify_scanned_count", "identify_scanned_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28060, 66)
      ))
}

/**
 * 38 bytes, 28127 through 28164.
 */
internal val Res.string.identify_start: StringResource by lazy {
      StringResource("string:identify_start", "identify_start", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28127, 38)
      ))
}

/**
 * 39 bytes at 28166, through 28204.
 */
internal val Res.string.inventory_back_menu: StringResource by lazy {
      StringResource("string:inventory_back_menu", "inventory_back_menu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28166, 39)
      ))
}

/**
 * 50 bytes, 28206 through 28255.
 */
internal val Res.string.inventory_count_prefix: StringResource by lazy {
      StringResource("string:inventory_count_prefix", "inventory_count_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28206, 50)
      ))
}

/**
 * 64 bytes ending at 28320. The next slice in the file belongs to inventory_empty_value, not to
 * inventory_empty.
 */
internal val Res.string.inventory_department: StringResource by lazy {
      StringResource("string:inventory_department", "inventory_department", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28257, 64)
      ))
}

/**
 * File order differs from declaration order here: inventory_empty starts at 28356, after
 * inventory_empty_value's 28322 through 28354, even though it is declared first. A slice's offset
 * therefore can't be inferred from the entry listed before it.
 */
internal val Res.string.inventory_empty: StringResource by lazy {
      StringResource("string:inventory_empty", "inventory_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28356, 67)
      ))
}

/**
 * 33 bytes, 28322 through 28354, placed in the file between inventory_department and
 * inventory_empty.
 */
internal val Res.string.inventory_empty_value: StringResource by lazy {
      StringResource("string:inventory_empty_value", "inventory_empty_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28322, 33)
      ))
}

/**
 * 45 bytes at 28424, through 28468.
 */
internal val Res.string.inventory_end: StringResource by lazy {
      StringResource("string:inventory_end", "inventory_end", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28424, 45)
      ))
}

/**
 * 127 bytes, 28470 through 28596.
 */
internal val Res.string.inventory_error_load_failed: StringResource by lazy {
      StringResource("string:inventory_error_load_failed", "inventory_error_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28470, 127)
      ))
}

/**
 * 140 bytes at 28598, ending at 28737.
 */
internal val Res.string.inventory_error_next_page_failed: StringResource by lazy {
      StringResource("string:inventory_error_next_page_failed",
      "inventory_error_next_page_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28598, 140)
      ))
}

/**
 * 126 bytes, 28739 through 28864.
 */
internal val Res.string.inventory_error_refresh_failed: StringResource by lazy {
      StringResource("string:inventory_error_refresh_failed", "inventory_error_refresh_failed",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28739, 126)
      ))
}

/**
 * 34 bytes at 28866, through 28899.
 */
internal val Res.string.inventory_fact: StringResource by lazy {
      StringResource("string:inventory_fact", "inventory_fact", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28866, 34)
      ))
}

/**
 * 29 bytes, 28901 through 28929; only common_ok's slice is shorter.
 */
internal val Res.string.inventory_mol: StringResource by lazy {
      StringResource("string:inventory_mol", "inventory_mol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28901, 29)
      ))
}

/**
 * 62 bytes at 28931, ending at 28992.
 */
internal val Res.string.inventory_organization: StringResource by lazy {
      StringResource("string:inventory_organization", "inventory_organization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28931, 62)
      ))
}

/**
 * 34 bytes, 28994 through 29027.
 */
internal val Res.string.inventory_plan: StringResource by lazy {
      StringResource("string:inventory_plan", "inventory_plan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28994, 34)
      ))
}

/**
 * 72 bytes at 29029, through 29100.
 */
internal val Res.string.inventory_record_add_new: StringResource by lazy {
      StringResource("string:inventory_record_add_new", "inventory_record_add_new", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29029, 72)
      ))
}

/**
 * 47 bytes, 29102 through 29148.
 */
internal val Res.string.inventory_record_barcode_prefix: StringResource by lazy {
      StringResource("string:inventory_record_barcode_prefix", "inventory_record_barcode_prefix",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29102, 47)
      ))
}

/**
 * 47 bytes at 29150, ending at 29196. The next slice in the file is
 * inventory_record_comment_placeholder at 29198.
 */
internal val Res.string.inventory_record_cancel: StringResource by lazy {
      StringResource("string:inventory_record_cancel", "inventory_record_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29150, 47)
      ))
}

/**
 * Starts at 29295, after its placeholder's slice, even though it is declared before it; its 64
 * bytes end at 29358.
 */
internal val Res.string.inventory_record_comment: StringResource by lazy {
      StringResource("string:inventory_record_comment", "inventory_record_comment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29295, 64)
      ))
}

/**
 * 96 bytes, 29198 through 29293, placed in the file ahead of inventory_record_comment.
 */
internal val Res.string.inventory_record_comment_placeholder: StringResource by lazy {
      StringResource("string:inventory_record_comment_placeholder",
      "inventory_record_comment_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29198, 96)
      ))
}

/**
 * 78 bytes at 29360, through 29437.
 */
internal val Res.string.inventory_record_empty: StringResource by lazy {
      StringResource("string:inventory_record_empty", "inventory_record_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29360, 78)
      ))
}

/**
 * 50 bytes, 29439 through 29488.
 */
internal val Res.string.inventory_record_found: StringResource by lazy {
      StringResource("string:inventory_record_found", "inventory_record_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29439, 50)
      ))
}

/**
 * 83 bytes at 29490, ending at 29572.
 */
internal val Res.string.inventory_record_hide_found: StringResource by lazy {
      StringResource("string:inventory_record_hide_found", "inventory_record_hide_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29490, 83)
      ))
}

/**
 * 75 bytes, 29574 through 29648.
 */
internal val Res.string.inventory_record_identification: StringResource by lazy {
      StringResource("string:inventory_record_identification", "inventory_record_identification",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29574, 75)
      ))
}

/**
 * 60 bytes at 29650, through 29709.
 */
internal val Res.string.inventory_record_inventory_number_prefix: StringResource by lazy {
      StringResource("string:inventory_record_inventory_number_prefix",
      "inventory_record_inventory_number_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29650, 60)
      ))
}

/**
 * 132 bytes, 29711 through 29842; the next slice in the file is
 * inventory_record_manual_reason_empty at 29844.
 */
internal val Res.string.inventory_record_load_failed: StringResource by lazy {
      StringResource("string:inventory_record_load_failed", "inventory_record_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29711, 132)
      ))
}

/**
 * Declared first of the manual_reason trio but last of the three in the file: 114 bytes, 30076
 * through 30189, after the _empty and _load_failed slices.
 */
internal val Res.string.inventory_record_manual_reason: StringResource by lazy {
      StringResource("string:inventory_record_manual_reason", "inventory_record_manual_reason",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30076, 114)
      ))
}

/**
 * 72 bytes, 29844 through 29915.
 */
internal val Res.string.inventory_record_manual_reason_empty: StringResource by lazy {
      StringResource("string:inventory_record_manual_reason_empty",
      "inventory_record_manual_reason_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29844, 72)
      ))
}

/**
 * 158 bytes at 29917, ending at 30074, just before inventory_record_manual_reason.
 */
internal val Res.string.inventory_record_manual_reason_load_failed: StringResource by lazy {
      StringResource("string:inventory_record_manual_reason_load_failed",
      "inventory_record_manual_reason_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29917, 158)
      ))
}

/**
 * 44 bytes, 30191 through 30234.
 */
internal val Res.string.inventory_record_new: StringResource by lazy {
      StringResource("string:inventory_record_new", "inventory_record_new", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30191, 44)
      ))
}

/**
 * 141 bytes at 30236, through 30376.
 */
internal val Res.string.inventory_record_next_page_failed: StringResource by lazy {
      StringResource("string:inventory_record_next_page_failed",
      "inventory_record_next_page_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30236, 141)
      ))
}

/**
 * 126 bytes, 30378 through 30503.
 */
internal val Res.string.inventory_record_not_available: StringResource by lazy {
      StringResource("string:inventory_record_not_available", "inventory_record_not_available",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30378, 126)
      ))
}

/**
 * 62 bytes at 30505, ending at 30566.
 */
internal val Res.string.inventory_record_not_found: StringResource by lazy {
      StringResource("string:inventory_record_not_found", "inventory_record_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30505, 62)
      ))
}

/**
 * 46 bytes, 30568 through 30613.
 */
internal val Res.string.inventory_record_number_prefix: StringResource by lazy {
      StringResource("string:inventory_record_number_prefix", "inventory_record_number_prefix",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30568, 46)
      ))
}

/**
 * 135 bytes at 30615, through 30749.
 */
internal val Res.string.inventory_record_refresh_failed: StringResource by lazy {
      StringResource("string:inventory_record_refresh_failed", "inventory_record_refresh_failed",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30615, 135)
      ))
}

/**
 * Declared before its confirmation string but stored after it: 54 bytes, 30979 through 31032.
 */
internal val Res.string.inventory_record_reset: StringResource by lazy {
      StringResource("string:inventory_record_reset", "inventory_record_reset", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30979, 54)
      ))
}

/**
 * 227 bytes, 30751 through 30977, preceding inventory_record_reset in the file.
 */
internal val Res.string.inventory_record_reset_confirmation: StringResource by lazy {
      StringResource("string:inventory_record_reset_confirmation",
      "inventory_record_reset_confirmation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30751, 227)
      ))
}

/**
 * Stored after inventory_record_save_and_close: 53 bytes, 31122 through 31174.
 */
internal val Res.string.inventory_record_save: StringResource by lazy {
      StringResource("string:inventory_record_save", "inventory_record_save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31122, 53)
      ))
}

/**
 * 87 bytes, 31034 through 31120.
 */
internal val Res.string.inventory_record_save_and_close: StringResource by lazy {
      StringResource("string:inventory_record_save_and_close", "inventory_record_save_and_close",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31034, 87)
      ))
}

/**
 * 98 bytes at 31176, ending at 31273.
 */
internal val Res.string.inventory_record_scan_confirm_question: StringResource by lazy {
      StringResource("string:inventory_record_scan_confirm_question",
      "inventory_record_scan_confirm_question", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31176, 98)
      ))
}

/**
 * 49 bytes, 31275 through 31323.
 */
internal val Res.string.inventory_record_scan_confirm_yes: StringResource by lazy {
      StringResource("string:inventory_record_scan_confirm_yes",
      "inventory_record_scan_confirm_yes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31275, 49)
      ))
}

/**
 * 53 bytes at 31325, through 31377.
 */
internal val Res.string.inventory_record_serial_number_prefix: StringResource by lazy {
      StringResource("string:inventory_record_serial_number_prefix",
      "inventory_record_serial_number_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31325, 53)
      ))
}

/**
 * 75 bytes, 31379 through 31453.
 */
internal val Res.string.inventory_record_status_current: StringResource by lazy {
      StringResource("string:inventory_record_status_current", "inventory_record_status_current",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31379, 75)
      ))
}

/**
 * 53 bytes at 31455, ending at 31507.
 */
internal val Res.string.inventory_record_status_found: StringResource by lazy {
      StringResource("string:inventory_record_status_found", "inventory_record_status_found",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31455, 53)
      ))
}

/**
 * 51 bytes, 31509 through 31559.
 */
internal val Res.string.inventory_record_status_new: StringResource by lazy {
      StringResource("string:inventory_record_status_new", "inventory_record_status_new", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31509, 51)
      ))
}

/**
 * 65 bytes at 31561, through 31625.
 */
internal val Res.string.inventory_record_status_not_found: StringResource by lazy {
      StringResource("string:inventory_record_status_not_found",
      "inventory_record_status_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31561, 65)
      ))
}

/**
 * 78 bytes, 31627 through 31704.
 */
internal val Res.string.inventory_record_status_select: StringResource by lazy {
      StringResource("string:inventory_record_status_select", "inventory_record_status_select",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31627, 78)
      ))
}

/**
 * 74 bytes at 31706, ending at 31779.
 */
internal val Res.string.inventory_record_title: StringResource by lazy {
      StringResource("string:inventory_record_title", "inventory_record_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31706, 74)
      ))
}

/**
 * 46 bytes, 31781 through 31826.
 */
internal val Res.string.inventory_record_total: StringResource by lazy {
      StringResource("string:inventory_record_total", "inventory_record_total", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31781, 46)
      ))
}

/**
 * 84 bytes at 31828, through 31911.
 */
internal val Res.string.inventory_record_type_accounting_objects: StringResource by lazy {
      StringResource("string:inventory_record_type_accounting_objects",
      "inventory_record_type_accounting_objects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31828, 84)
      ))
}

/**
 * 47 bytes, 31913 through 31959.
 */
internal val Res.string.inventory_retry: StringResource by lazy {
      StringResource("string:inventory_retry", "inventory_retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31913, 47)
      ))
}

/**
 * 39 bytes at 31961, ending at 31999.
 */
internal val Res.string.inventory_start: StringResource by lazy {
      StringResource("string:inventory_start", "inventory_start", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31961, 39)
      ))
}

/**
 * 58 bytes, 32001 through 32058.
 */
internal val Res.string.inventory_status_completed: StringResource by lazy {
      StringResource("string:inventory_status_completed", "inventory_status_completed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32001, 58)
      ))
}

/**
 * 56 bytes at 32060, through 32115.
 */
internal val Res.string.inventory_status_in_progress: StringResource by lazy {
      StringResource("string:inventory_status_in_progress", "inventory_status_in_progress", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32060, 56)
      ))
}

/**
 * 63 bytes, 32117 through 32179.
 */
internal val Res.string.inventory_title: StringResource by lazy {
      StringResource("string:inventory_title", "inventory_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32117, 63)
      ))
}

/**
 * 77 bytes at 32181, ending at 32257.
 */
internal val Res.string.inventory_type_accounting_objects: StringResource by lazy {
      StringResource("string:inventory_type_accounting_objects",
      "inventory_type_accounting_objects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32181, 77)
      ))
}

/**
 * 51 bytes, 32259 through 32309.
 */
internal val Res.string.inventory_type_nomenclature: StringResource by lazy {
      StringResource("string:inventory_type_nomenclature", "inventory_type_nomenclature", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32259, 51)
      ))
}

/**
 * 43 bytes at 32311, through 32353.
 */
internal val Res.string.inventory_warehouse: StringResource by lazy {
      StringResource("string:inventory_warehouse", "inventory_warehouse", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32311, 43)
      ))
}

/**
 * 72 bytes, 32355 through 32426.
 */
internal val Res.string.main_menu_accounting_objects: StringResource by lazy {
      StringResource("string:main_menu_accounting_objects", "main_menu_accounting_objects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32355, 72)
      ))
}

/**
 * 49 bytes at 32428, ending at 32476.
 */
internal val Res.string.main_menu_actions: StringResource by lazy {
      StringResource("string:main_menu_actions", "main_menu_actions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32428, 49)
      ))
}

/**
 * 94 bytes, 32478 through 32571.
 */
internal val Res.string.main_menu_app_about_version_prefix: StringResource by lazy {
      StringResource("string:main_menu_app_about_version_prefix",
      "main_menu_app_about_version_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32478, 94)
      ))
}

/**
 * The last slice: 95 bytes at 32573, ending at 32667. Taken together, the slices declared here
 * cover 24254 through 32667 of the shared file.
 */
internal val Res.string.main_menu_confirmation_required: StringResource by lazy {
      StringResource("string:main_menu_confirmation_required", "main_menu_confirmation_required",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32573, 95)
      ))
}
