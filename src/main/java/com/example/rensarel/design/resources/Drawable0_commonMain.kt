/*
 * Declares the shared drawable resources as lazily built extension properties on Res.drawable,
 * plus one function that gathers them into a name-keyed map. Each property pairs an id of the form
 * "drawable:<name>" with a single unqualified ResourceItem whose path is the MD prefix, then
 * "drawable/", then the XML file name. Nothing is built until a property is first read, and after
 * that the property returns the same DrawableResource. The collector reads all 67 properties in
 * turn, so calling it initializes every one and stores each under its bare name in the caller's
 * map. The file-level opt-in lets these declarations use library members marked
 * InternalResourceApi without each carrying its own opt-in.
 */
@file:OptIn(InternalResourceApi::class)

package com.example.rensarel.design.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Root folder for this module's packaged resources. It ends in a slash so that "${MD}drawable/..."
 * forms a well-formed path. As a private const it is inlined at each use, and every path below is
 * built from it, so changing it moves all 67 lookups at once.
 */
private const val MD: String = "composeResources/com.example.rensarel.design.resources/"

/**
 * The first argument must stay "drawable:" followed by the property name. The collector's map key
 * must be that same bare name. A rename therefore has to change the property, the id string and
 * the collector's put together. The file name inside the path is separate and need not match, as
 * compose_multiplatform shows.
 */
public val Res.drawable.app_name_element: DrawableResource by lazy {
      // The set holds exactly one ResourceItem, and its qualifier set is empty, so this drawable
      // has a single variant that does not depend on any qualifier. The two trailing -1 arguments
      // are the same on every item in this file.
      DrawableResource("drawable:app_name_element", setOf(
        ResourceItem(setOf(), "${MD}drawable/app_name_element.xml", -1, -1),
      ))
    }

/**
 * The standard lazy delegate runs in synchronized mode. The first read on any thread builds the
 * DrawableResource once, and later reads, including the collector's, return that same instance.
 */
public val Res.drawable.app_name_element_menu: DrawableResource by lazy {
      DrawableResource("drawable:app_name_element_menu", setOf(
        ResourceItem(setOf(), "${MD}drawable/app_name_element_menu.xml", -1, -1),
      ))
    }

/**
 * The property and id use an underscore, but the path keeps the hyphenated
 * compose-multiplatform.xml. The path must name the file exactly as packaged, whatever the
 * identifier is.
 */
public val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

/**
 * This starts a run of entries whose names share a prefix. Each block still stands alone and
 * shares only MD with the others, so adding or removing one touches just its own block and its put
 * in the collector.
 */
public val Res.drawable.ic_accounting_object: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object.xml", -1, -1),
      ))
    }

/**
 * Traced through the template, this id is "drawable:ic_accounting_object_back_chevron". Its path
 * is
 * "composeResources/com.example.rensarel.design.resources/drawable/ic_accounting_object_back_chevron.xml".
 */
public val Res.drawable.ic_accounting_object_back_chevron: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_back_chevron", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_back_chevron.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_object_bind_barcode: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_bind_barcode", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_bind_barcode.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_object_camera: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_camera", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_camera.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_object_gallery: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_gallery", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_gallery.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_object_repair: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_repair", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_repair.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_object_write_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_object_write_off", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_object_write_off.xml", -1, -1),
      ))
    }

/**
 * Despite the shared prefix, ic_accounting_objects_action and ic_accounting_object are different
 * keys, ids and files. Lookups compare whole strings, and a singular or plural stem is never
 * merged.
 */
public val Res.drawable.ic_accounting_objects_action: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_action", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_action.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_action_delete: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_action_delete", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_action_delete.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_action_issue: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_action_issue", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_action_issue.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_action_move: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_action_move", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_action_move.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_check", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_check.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_close: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_close", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_close.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_filter: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_filter", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_filter.xml", -1, -1),
      ))
    }

/**
 * This is the longest name here, which is why its put in the collector wraps onto a second line.
 * The id, key and file name still match character for character.
 */
public val Res.drawable.ic_accounting_objects_photo_placeholder: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_photo_placeholder", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_photo_placeholder.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_search", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_search.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_accounting_objects_select_all: DrawableResource by lazy {
      DrawableResource("drawable:ic_accounting_objects_select_all", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_accounting_objects_select_all.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_calendar: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_calendar", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_calendar.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_clear: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_clear", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_clear.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_field_clear: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_field_clear", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_field_clear.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_give: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_give", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_give.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_move: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_move", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_move.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_receive: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_receive", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_receive.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_detail_responsible: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_detail_responsible", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_detail_responsible.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_list_issue: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_list_issue", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_list_issue.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_list_move: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_list_move", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_list_move.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_actions_list_return: DrawableResource by lazy {
      DrawableResource("drawable:ic_actions_list_return", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_actions_list_return.xml", -1, -1),
      ))
    }

/**
 * Reading the property yields only the DrawableResource built from the id and path. Nothing in
 * this file opens or parses the XML.
 */
public val Res.drawable.ic_auth_arrow_left: DrawableResource by lazy {
      DrawableResource("drawable:ic_auth_arrow_left", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_auth_arrow_left.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_commisioning: DrawableResource by lazy {
      DrawableResource("drawable:ic_commisioning", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_commisioning.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_dns_outlined_rounded: DrawableResource by lazy {
      DrawableResource("drawable:ic_dns_outlined_rounded", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_dns_outlined_rounded.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_drawer_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_drawer_settings", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_drawer_settings.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_filter_chevron: DrawableResource by lazy {
      DrawableResource("drawable:ic_filter_chevron", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_filter_chevron.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_identify_action: DrawableResource by lazy {
      DrawableResource("drawable:ic_identify_action", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_identify_action.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_identify_clear: DrawableResource by lazy {
      DrawableResource("drawable:ic_identify_clear", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_identify_clear.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_identify_return: DrawableResource by lazy {
      DrawableResource("drawable:ic_identify_return", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_identify_return.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_identify_scan: DrawableResource by lazy {
      DrawableResource("drawable:ic_identify_scan", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_identify_scan.xml", -1, -1),
      ))
    }

/**
 * This is a separate resource from ic_accounting_object_back_chevron, with its own id and file,
 * although the names end alike. Changing one leaves the other untouched.
 */
public val Res.drawable.ic_inventory_back_chevron: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_back_chevron", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_back_chevron.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_checkbox_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_checkbox_check", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_checkbox_check.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_fact_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_fact_check", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_fact_check.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_finish_checker: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_finish_checker", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_finish_checker.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_identification_scan: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_identification_scan", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_identification_scan.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_plan_calendar: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_plan_calendar", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_plan_calendar.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_progress_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_progress_check", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_progress_check.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_inventory_start_flag: DrawableResource by lazy {
      DrawableResource("drawable:ic_inventory_start_flag", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_inventory_start_flag.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_confirmation_required: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_confirmation_required", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_confirmation_required.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_grid: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_grid", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_grid.xml", -1, -1),
      ))
    }

/**
 * A name that extends another, such as ic_menu_grid3 after ic_menu_grid, still gets its own key.
 * Map keys are matched exactly, so neither hides the other.
 */
public val Res.drawable.ic_menu_grid3: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_grid3", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_grid3.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_identify: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_identify", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_identify.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_inventory: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_inventory", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_inventory.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_issue: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_issue", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_issue.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_list: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_list", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_list.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_move: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_move", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_move.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_my_objects: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_my_objects", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_my_objects.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_objects: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_objects", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_objects.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_menu_return: DrawableResource by lazy {
      DrawableResource("drawable:ic_menu_return", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_menu_return.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_my_accounting_objects: DrawableResource by lazy {
      DrawableResource("drawable:ic_my_accounting_objects", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_my_accounting_objects.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_return: DrawableResource by lazy {
      DrawableResource("drawable:ic_return", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_return.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_security: DrawableResource by lazy {
      DrawableResource("drawable:ic_security", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_security.xml", -1, -1),
      ))
    }

/**
 * Names without the ic_ prefix follow the same rules. The id is "drawable:identify", the path ends
 * in "drawable/identify.xml", and the collector key is "identify".
 */
public val Res.drawable.identify: DrawableResource by lazy {
      DrawableResource("drawable:identify", setOf(
        ResourceItem(setOf(), "${MD}drawable/identify.xml", -1, -1),
      ))
    }

/**
 * Worked example: reading Res.drawable.login gives the id "drawable:login" and the path
 * "composeResources/com.example.rensarel.design.resources/drawable/login.xml".
 */
public val Res.drawable.login: DrawableResource by lazy {
      DrawableResource("drawable:login", setOf(
        ResourceItem(setOf(), "${MD}drawable/login.xml", -1, -1),
      ))
    }

public val Res.drawable.password: DrawableResource by lazy {
      DrawableResource("drawable:password", setOf(
        ResourceItem(setOf(), "${MD}drawable/password.xml", -1, -1),
      ))
    }

public val Res.drawable.splash_header: DrawableResource by lazy {
      DrawableResource("drawable:splash_header", setOf(
        ResourceItem(setOf(), "${MD}drawable/splash_header.xml", -1, -1),
      ))
    }

public val Res.drawable.splash_logo: DrawableResource by lazy {
      DrawableResource("drawable:splash_logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/splash_logo.xml", -1, -1),
      ))
    }

/**
 * This is the last declared property, and its counterpart is the last put in the collector. A new
 * drawable added to this file needs both a block like this and a put below.
 */
public val Res.drawable.splash_union_eam_logo: DrawableResource by lazy {
      DrawableResource("drawable:splash_union_eam_logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/splash_union_eam_logo.xml", -1, -1),
      ))
    }

/**
 * Writes every drawable declared above into the caller's map, keyed by its bare name, which is the
 * id without its "drawable:" prefix. Reading each property forces its lazy initializer, so after
 * one call all 67 DrawableResource objects exist. put replaces any value already held under the
 * same key and leaves other keys alone. The map is not cleared first, and a second call leaves its
 * contents as they were. The annotation makes callers opt in to InternalResourceApi too, and
 * internal keeps the function inside this module.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys follow the same alphabetical order as the properties above. A map lookup does not depend
  // on that order, but keeping it makes the two lists easy to compare line by line.
  map.put("app_name_element", Res.drawable.app_name_element)
  map.put("app_name_element_menu", Res.drawable.app_name_element_menu)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("ic_accounting_object", Res.drawable.ic_accounting_object)
  map.put("ic_accounting_object_back_chevron", Res.drawable.ic_accounting_object_back_chevron)
  map.put("ic_accounting_object_bind_barcode", Res.drawable.ic_accounting_object_bind_barcode)
  map.put("ic_accounting_object_camera", Res.drawable.ic_accounting_object_camera)
  map.put("ic_accounting_object_gallery", Res.drawable.ic_accounting_object_gallery)
  map.put("ic_accounting_object_repair", Res.drawable.ic_accounting_object_repair)
  map.put("ic_accounting_object_write_off", Res.drawable.ic_accounting_object_write_off)
  map.put("ic_accounting_objects_action", Res.drawable.ic_accounting_objects_action)
  map.put("ic_accounting_objects_action_delete", Res.drawable.ic_accounting_objects_action_delete)
  map.put("ic_accounting_objects_action_issue", Res.drawable.ic_accounting_objects_action_issue)
  map.put("ic_accounting_objects_action_move", Res.drawable.ic_accounting_objects_action_move)
  map.put("ic_accounting_objects_check", Res.drawable.ic_accounting_objects_check)
  map.put("ic_accounting_objects_close", Res.drawable.ic_accounting_objects_close)
  map.put("ic_accounting_objects_filter", Res.drawable.ic_accounting_objects_filter)
  // This is the only put split over two lines. Its key string and property name still match
  // exactly, like every other entry.
  map.put("ic_accounting_objects_photo_placeholder",
      Res.drawable.ic_accounting_objects_photo_placeholder)
  map.put("ic_accounting_objects_search", Res.drawable.ic_accounting_objects_search)
  map.put("ic_accounting_objects_select_all", Res.drawable.ic_accounting_objects_select_all)
  map.put("ic_actions_detail_calendar", Res.drawable.ic_actions_detail_calendar)
  map.put("ic_actions_detail_clear", Res.drawable.ic_actions_detail_clear)
  map.put("ic_actions_detail_field_clear", Res.drawable.ic_actions_detail_field_clear)
  map.put("ic_actions_detail_give", Res.drawable.ic_actions_detail_give)
  map.put("ic_actions_detail_move", Res.drawable.ic_actions_detail_move)
  map.put("ic_actions_detail_receive", Res.drawable.ic_actions_detail_receive)
  map.put("ic_actions_detail_responsible", Res.drawable.ic_actions_detail_responsible)
  map.put("ic_actions_list_issue", Res.drawable.ic_actions_list_issue)
  map.put("ic_actions_list_move", Res.drawable.ic_actions_list_move)
  map.put("ic_actions_list_return", Res.drawable.ic_actions_list_return)
  map.put("ic_auth_arrow_left", Res.drawable.ic_auth_arrow_left)
  // The key is copied from the property name exactly as declared. Lookups by name must use this
  // string as written, or they find nothing.
  map.put("ic_commisioning", Res.drawable.ic_commisioning)
  map.put("ic_dns_outlined_rounded", Res.drawable.ic_dns_outlined_rounded)
  map.put("ic_drawer_settings", Res.drawable.ic_drawer_settings)
  map.put("ic_filter_chevron", Res.drawable.ic_filter_chevron)
  map.put("ic_identify_action", Res.drawable.ic_identify_action)
  map.put("ic_identify_clear", Res.drawable.ic_identify_clear)
  map.put("ic_identify_return", Res.drawable.ic_identify_return)
  map.put("ic_identify_scan", Res.drawable.ic_identify_scan)
  map.put("ic_inventory_back_chevron", Res.drawable.ic_inventory_back_chevron)
  map.put("ic_inventory_checkbox_check", Res.drawable.ic_inventory_checkbox_check)
  map.put("ic_inventory_fact_check", Res.drawable.ic_inventory_fact_check)
  map.put("ic_inventory_finish_checker", Res.drawable.ic_inventory_finish_checker)
  map.put("ic_inventory_identification_scan", Res.drawable.ic_inventory_identification_scan)
  map.put("ic_inventory_plan_calendar", Res.drawable.ic_inventory_plan_calendar)
  map.put("ic_inventory_progress_check", Res.drawable.ic_inventory_progress_check)
  map.put("ic_inventory_start_flag", Res.drawable.ic_inventory_start_flag)
  map.put("ic_menu_confirmation_required", Res.drawable.ic_menu_confirmation_required)
  // Both grid keys are stored separately here. Writing ic_menu_grid3 does not overwrite
  // ic_menu_grid, because the keys differ.
  map.put("ic_menu_grid", Res.drawable.ic_menu_grid)
  map.put("ic_menu_grid3", Res.drawable.ic_menu_grid3)
  map.put("ic_menu_identify", Res.drawable.ic_menu_identify)
  map.put("ic_menu_inventory", Res.drawable.ic_menu_inventory)
  map.put("ic_menu_issue", Res.drawable.ic_menu_issue)
  map.put("ic_menu_list", Res.drawable.ic_menu_list)
  map.put("ic_menu_move", Res.drawable.ic_menu_move)
  map.put("ic_menu_my_objects", Res.drawable.ic_menu_my_objects)
  map.put("ic_menu_objects", Res.drawable.ic_menu_objects)
  map.put("ic_menu_return", Res.drawable.ic_menu_return)
  map.put("ic_my_accounting_objects", Res.drawable.ic_my_accounting_objects)
  map.put("ic_return", Res.drawable.ic_return)
  map.put("ic_security", Res.drawable.ic_security)
  // The keys from here down have no ic_ prefix. They are still the bare property names, so callers
  // look them up as "identify", "login", "password" and so on.
  map.put("identify", Res.drawable.identify)
  map.put("login", Res.drawable.login)
  map.put("password", Res.drawable.password)
  map.put("splash_header", Res.drawable.splash_header)
  map.put("splash_logo", Res.drawable.splash_logo)
  // This is the last entry. A drawable declared above but missing here still works when read
  // directly as a property, but it will be absent from any map this function fills.
  map.put("splash_union_eam_logo", Res.drawable.splash_union_eam_logo)
}
