/*
 * Declares a set of string resource handles and a function that registers them by name. Each
 * extension property on Res.string lazily builds a StringResource with one ResourceItem, which
 * points at a byte range (offset, size) inside the shared strings.commonMain.cvr file under the MD
 * prefix. Nothing here reads that file: these objects only record where each string lives, and the
 * resource library reads the range when the string is requested. The collector at the end puts
 * every handle into a caller-supplied map under its plain key, so a lookup by name returns the
 * same lazily created instance that direct property access does. The file-level opt-in lets this
 * code call constructors the library marks as internal API.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item below. It ends with a slash, so "${MD}values/..." joins into
 * one path with exactly one separator. Changing it moves all the entries at once, so it has to
 * match the directory the packaged resources really sit in.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"

/**
 * Every property follows this pattern. The first argument is the id, "string:" followed by the
 * key. The second is the key itself. The set holds one ResourceItem of (qualifiers, path, byte
 * offset, byte size). Because of lazy, the object is built on first access and the same instance
 * is returned after that. Here the range starts at 32669 and spans 55 bytes, so its last byte is
 * 32723. The next entry begins at 32725, leaving byte 32724 between them.
 */
internal val Res.string.main_menu_connected: StringResource by lazy {
      // The empty qualifier set means this single item carries no qualifiers, so there is no other
      // variant of this string to choose between.
      StringResource("string:main_menu_connected", "main_menu_connected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32669, 55),
      ))
    }

/**
 * Starts right after main_menu_connected's range plus one byte (32669 + 55 + 1 = 32725). It runs
 * for 73 bytes, so main_menu_group_main can begin at 32725 + 73 + 1 = 32799.
 */
internal val Res.string.main_menu_group_inventory: StringResource by lazy {
      StringResource("string:main_menu_group_inventory", "main_menu_group_inventory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32725, 73),
      ))
    }

internal val Res.string.main_menu_group_main: StringResource by lazy {
      StringResource("string:main_menu_group_main", "main_menu_group_main", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32799, 52),
      ))
    }

/**
 * Same one-byte spacing: main_menu_group_main ends its 52 bytes at 32850, and this entry starts at
 * 32852.
 */
internal val Res.string.main_menu_group_personal: StringResource by lazy {
      StringResource("string:main_menu_group_personal", "main_menu_group_personal", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32852, 48),
      ))
    }

/**
 * This range, 32901 plus 68 bytes, is followed in the file at 32970 by
 * main_menu_inventory_accounting, not by main_menu_inventory. The properties are declared in
 * alphabetical key order, but byte order in the file differs. Each offset must therefore be read
 * from its own entry and never inferred from the property declared above it.
 */
internal val Res.string.main_menu_identification: StringResource by lazy {
      StringResource("string:main_menu_identification", "main_menu_identification", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32901, 68),
      ))
    }

/**
 * Sits after main_menu_inventory_accounting in the file: 32970 + 74 = 33044, then one byte, giving
 * 33045. The 67 bytes here end at 33111, so main_menu_issue starts at 33113.
 */
internal val Res.string.main_menu_inventory: StringResource by lazy {
      StringResource("string:main_menu_inventory", "main_menu_inventory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33045, 67),
      ))
    }

/**
 * Declared after main_menu_inventory but stored before it. Its range of 32970 to 33043 fills the
 * gap between main_menu_identification and main_menu_inventory.
 */
internal val Res.string.main_menu_inventory_accounting: StringResource by lazy {
      StringResource("string:main_menu_inventory_accounting", "main_menu_inventory_accounting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32970, 74),
      ))
    }

internal val Res.string.main_menu_issue: StringResource by lazy {
      StringResource("string:main_menu_issue", "main_menu_issue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33113, 39),
      ))
    }

/**
 * One of the larger menu entries at 80 bytes. Together with main_menu_issue's 39 bytes (33113 + 39
 * + 1 = 33153), it shows that sizes vary freely while the spacing stays the same.
 */
internal val Res.string.main_menu_item_my_accounting_objects: StringResource by lazy {
      StringResource("string:main_menu_item_my_accounting_objects", "main_menu_item_my_accounting_objects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33153, 80),
      ))
    }

internal val Res.string.main_menu_logout: StringResource by lazy {
      StringResource("string:main_menu_logout", "main_menu_logout", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33234, 64),
      ))
    }

internal val Res.string.main_menu_move: StringResource by lazy {
      StringResource("string:main_menu_move", "main_menu_move", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33299, 54),
      ))
    }

internal val Res.string.main_menu_online_mode: StringResource by lazy {
      StringResource("string:main_menu_online_mode", "main_menu_online_mode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33354, 45),
      ))
    }

internal val Res.string.main_menu_return: StringResource by lazy {
      StringResource("string:main_menu_return", "main_menu_return", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33400, 44),
      ))
    }

internal val Res.string.main_menu_server: StringResource by lazy {
      StringResource("string:main_menu_server", "main_menu_server", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33445, 40),
      ))
    }

internal val Res.string.main_menu_settings: StringResource by lazy {
      StringResource("string:main_menu_settings", "main_menu_settings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33486, 50),
      ))
    }

/**
 * At 104 bytes this range is about twice as large as most of its neighbours. Sizes are byte counts
 * within the file, so they are not the on-screen length of the text.
 */
internal val Res.string.main_settings_autosave_inventory: StringResource by lazy {
      StringResource("string:main_settings_autosave_inventory", "main_settings_autosave_inventory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33537, 104),
      ))
    }

internal val Res.string.main_settings_balance_unit: StringResource by lazy {
      StringResource("string:main_settings_balance_unit", "main_settings_balance_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33642, 66),
      ))
    }

internal val Res.string.main_settings_barcode: StringResource by lazy {
      StringResource("string:main_settings_barcode", "main_settings_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33709, 53),
      ))
    }

internal val Res.string.main_settings_cancel: StringResource by lazy {
      StringResource("string:main_settings_cancel", "main_settings_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33763, 44),
      ))
    }

internal val Res.string.main_settings_close: StringResource by lazy {
      StringResource("string:main_settings_close", "main_settings_close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33808, 47),
      ))
    }

/**
 * Ends at 33856 + 116 − 1 = 33971. The next range in the file, 33973, belongs to
 * main_settings_device_title, which is declared two properties further down.
 */
internal val Res.string.main_settings_confirm_status_changed: StringResource by lazy {
      StringResource("string:main_settings_confirm_status_changed", "main_settings_confirm_status_changed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33856, 116),
      ))
    }

/**
 * Stored after main_settings_device_title (33973 + 62 + 1 = 34036), even though it is declared
 * before it. main_settings_exit_confirm_description then starts at 34036 + 44 + 1 = 34081.
 */
internal val Res.string.main_settings_device: StringResource by lazy {
      StringResource("string:main_settings_device", "main_settings_device", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34036, 44),
      ))
    }

internal val Res.string.main_settings_device_title: StringResource by lazy {
      StringResource("string:main_settings_device_title", "main_settings_device_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33973, 62),
      ))
    }

/**
 * Its 158 bytes tie with splash_description for the largest range here. Editing the text behind
 * any entry changes its size and shifts the offset of every entry stored after it. Offsets and
 * sizes must therefore stay consistent with the file as a whole, not be adjusted one property at a
 * time.
 */
internal val Res.string.main_settings_exit_confirm_description: StringResource by lazy {
      StringResource("string:main_settings_exit_confirm_description", "main_settings_exit_confirm_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34081, 158),
      ))
    }

internal val Res.string.main_settings_exit_confirm_title: StringResource by lazy {
      StringResource("string:main_settings_exit_confirm_title", "main_settings_exit_confirm_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34240, 100),
      ))
    }

internal val Res.string.main_settings_exit_without_saving: StringResource by lazy {
      StringResource("string:main_settings_exit_without_saving", "main_settings_exit_without_saving", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34341, 93),
      ))
    }

internal val Res.string.main_settings_exploiting: StringResource by lazy {
      StringResource("string:main_settings_exploiting", "main_settings_exploiting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34435, 72),
      ))
    }

internal val Res.string.main_settings_hide_empty_entity: StringResource by lazy {
      StringResource("string:main_settings_hide_empty_entity", "main_settings_hide_empty_entity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34508, 115),
      ))
    }

internal val Res.string.main_settings_inventory_number: StringResource by lazy {
      StringResource("string:main_settings_inventory_number", "main_settings_inventory_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34624, 74),
      ))
    }

/**
 * Starts at 34699, one byte past the end of main_settings_inventory_number (34624 + 74 = 34698).
 * The three main_menu_* layout entries that follow are stored back to back in declaration order.
 */
internal val Res.string.main_settings_inventory_section_title: StringResource by lazy {
      StringResource("string:main_settings_inventory_section_title", "main_settings_inventory_section_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34699, 85),
      ))
    }

internal val Res.string.main_settings_location: StringResource by lazy {
      StringResource("string:main_settings_location", "main_settings_location", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34785, 70),
      ))
    }

internal val Res.string.main_settings_main_menu_compact: StringResource by lazy {
      StringResource("string:main_settings_main_menu_compact", "main_settings_main_menu_compact", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34856, 55),
      ))
    }

internal val Res.string.main_settings_main_menu_grid: StringResource by lazy {
      StringResource("string:main_settings_main_menu_grid", "main_settings_main_menu_grid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34912, 52),
      ))
    }

internal val Res.string.main_settings_main_menu_list: StringResource by lazy {
      StringResource("string:main_settings_main_menu_list", "main_settings_main_menu_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34965, 52),
      ))
    }

internal val Res.string.main_settings_main_menu_title: StringResource by lazy {
      StringResource("string:main_settings_main_menu_title", "main_settings_main_menu_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35018, 101),
      ))
    }

/**
 * The smallest range in this set, 33 bytes. It begins one byte after main_settings_main_menu_title
 * ends (35018 + 101 = 35119).
 */
internal val Res.string.main_settings_mol: StringResource by lazy {
      StringResource("string:main_settings_mol", "main_settings_mol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35120, 33),
      ))
    }

internal val Res.string.main_settings_object_card_section_title: StringResource by lazy {
      StringResource("string:main_settings_object_card_section_title", "main_settings_object_card_section_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35154, 135),
      ))
    }

internal val Res.string.main_settings_operation_system_version: StringResource by lazy {
      StringResource("string:main_settings_operation_system_version", "main_settings_operation_system_version", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35290, 70),
      ))
    }

internal val Res.string.main_settings_plant: StringResource by lazy {
      StringResource("string:main_settings_plant", "main_settings_plant", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35361, 87),
      ))
    }

/**
 * Declared before main_settings_save_and_close but stored after it. That entry covers 35449 to
 * 35532, so this one starts at 35534, and main_settings_saving follows at 35534 + 50 + 1 = 35585.
 */
internal val Res.string.main_settings_save: StringResource by lazy {
      StringResource("string:main_settings_save", "main_settings_save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35534, 50),
      ))
    }

/**
 * Its range lies before main_settings_save in the file, directly after main_settings_plant (35361
 * + 87 + 1 = 35449).
 */
internal val Res.string.main_settings_save_and_close: StringResource by lazy {
      StringResource("string:main_settings_save_and_close", "main_settings_save_and_close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35449, 84),
      ))
    }

internal val Res.string.main_settings_saving: StringResource by lazy {
      StringResource("string:main_settings_saving", "main_settings_saving", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35585, 60),
      ))
    }

internal val Res.string.main_settings_serial_number: StringResource by lazy {
      StringResource("string:main_settings_serial_number", "main_settings_serial_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35646, 63),
      ))
    }

internal val Res.string.main_settings_structural_unit: StringResource by lazy {
      StringResource("string:main_settings_structural_unit", "main_settings_structural_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35710, 73),
      ))
    }

internal val Res.string.main_settings_tab_accounting_object_card: StringResource by lazy {
      StringResource("string:main_settings_tab_accounting_object_card", "main_settings_tab_accounting_object_card", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35784, 76),
      ))
    }

internal val Res.string.main_settings_tab_inventory: StringResource by lazy {
      StringResource("string:main_settings_tab_inventory", "main_settings_tab_inventory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35861, 55),
      ))
    }

internal val Res.string.main_settings_tab_main: StringResource by lazy {
      StringResource("string:main_settings_tab_main", "main_settings_tab_main", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35917, 54),
      ))
    }

/**
 * Ends at 35972 + 51 − 1 = 36022. This is the last main_settings_* range in the file, and
 * splash_company_title takes over at 36024.
 */
internal val Res.string.main_settings_title: StringResource by lazy {
      StringResource("string:main_settings_title", "main_settings_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35972, 51),
      ))
    }

internal val Res.string.splash_company_title: StringResource by lazy {
      StringResource("string:splash_company_title", "splash_company_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36024, 80),
      ))
    }

/**
 * The last range in this set: 36105 + 158 puts its final byte at 36262. Its start follows
 * splash_company_title's 80 bytes (36024 + 80 + 1 = 36105).
 */
internal val Res.string.splash_description: StringResource by lazy {
      StringResource("string:splash_description", "splash_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36105, 158),
      ))
    }

/**
 * The annotation passes the internal-API opt-in requirement on to every caller. The function
 * mutates the caller's map in place and returns nothing. Each put calls a property getter, so one
 * call forces every lazy above to initialize. The keys are string literals that repeat each
 * property's second constructor argument, so renaming a key means changing it in both places. A
 * put onto a key the map already holds replaces the earlier value.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The key "main_menu_connected" equals the key stored inside the resource, so a map lookup and
  // the resource's own key agree.
  map.put("main_menu_connected", Res.string.main_menu_connected)
  map.put("main_menu_group_inventory", Res.string.main_menu_group_inventory)
  map.put("main_menu_group_main", Res.string.main_menu_group_main)
  map.put("main_menu_group_personal", Res.string.main_menu_group_personal)
  map.put("main_menu_identification", Res.string.main_menu_identification)
  map.put("main_menu_inventory", Res.string.main_menu_inventory)
  map.put("main_menu_inventory_accounting", Res.string.main_menu_inventory_accounting)
  map.put("main_menu_issue", Res.string.main_menu_issue)
  map.put("main_menu_item_my_accounting_objects", Res.string.main_menu_item_my_accounting_objects)
  map.put("main_menu_logout", Res.string.main_menu_logout)
  map.put("main_menu_move", Res.string.main_menu_move)
  map.put("main_menu_online_mode", Res.string.main_menu_online_mode)
  map.put("main_menu_return", Res.string.main_menu_return)
  map.put("main_menu_server", Res.string.main_menu_server)
  map.put("main_menu_settings", Res.string.main_menu_settings)
  // The main_settings_* registrations follow the alphabetical declaration order, not the byte
  // order in the file. Their order here has no effect on the map's contents, because every key is
  // distinct.
  map.put("main_settings_autosave_inventory", Res.string.main_settings_autosave_inventory)
  map.put("main_settings_balance_unit", Res.string.main_settings_balance_unit)
  map.put("main_settings_barcode", Res.string.main_settings_barcode)
  map.put("main_settings_cancel", Res.string.main_settings_cancel)
  map.put("main_settings_close", Res.string.main_settings_close)
  map.put("main_settings_confirm_status_changed", Res.string.main_settings_confirm_status_changed)
  map.put("main_settings_device", Res.string.main_settings_device)
  // Registered after main_settings_device, matching declaration order, although its byte range
  // comes first in the file.
  map.put("main_settings_device_title", Res.string.main_settings_device_title)
  map.put("main_settings_exit_confirm_description", Res.string.main_settings_exit_confirm_description)
  map.put("main_settings_exit_confirm_title", Res.string.main_settings_exit_confirm_title)
  map.put("main_settings_exit_without_saving", Res.string.main_settings_exit_without_saving)
  map.put("main_settings_exploiting", Res.string.main_settings_exploiting)
  map.put("main_settings_hide_empty_entity", Res.string.main_settings_hide_empty_entity)
  map.put("main_settings_inventory_number", Res.string.main_settings_inventory_number)
  map.put("main_settings_inventory_section_title", Res.string.main_settings_inventory_section_title)
  map.put("main_settings_location", Res.string.main_settings_location)
  map.put("main_settings_main_menu_compact", Res.string.main_settings_main_menu_compact)
  map.put("main_settings_main_menu_grid", Res.string.main_settings_main_menu_grid)
  map.put("main_settings_main_menu_list", Res.string.main_settings_main_menu_list)
  map.put("main_settings_main_menu_title", Res.string.main_settings_main_menu_title)
  map.put("main_settings_mol", Res.string.main_settings_mol)
  map.put("main_settings_object_card_section_title", Res.string.main_settings_object_card_section_title)
  map.put("main_settings_operation_system_version", Res.string.main_settings_operation_system_version)
  map.put("main_settings_plant", Res.string.main_settings_plant)
  map.put("main_settings_save", Res.string.main_settings_save)
  // Likewise registered after main_settings_save even though its range precedes that entry's in
  // the file. Order of insertion does not matter here, because each key appears only once.
  map.put("main_settings_save_and_close", Res.string.main_settings_save_and_close)
  map.put("main_settings_saving", Res.string.main_settings_saving)
  map.put("main_settings_serial_number", Res.string.main_settings_serial_number)
  map.put("main_settings_structural_unit", Res.string.main_settings_structural_unit)
  map.put("main_settings_tab_accounting_object_card", Res.string.main_settings_tab_accounting_object_card)
  map.put("main_settings_tab_inventory", Res.string.main_settings_tab_inventory)
  map.put("main_settings_tab_main", Res.string.main_settings_tab_main)
  map.put("main_settings_title", Res.string.main_settings_title)
  map.put("splash_company_title", Res.string.splash_company_title)
  // The final registration. After this line the map holds one entry for each property declared
  // above, fifty in all, each keyed by its own resource key.
  map.put("splash_description", Res.string.splash_description)
}
