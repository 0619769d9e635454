/*
 * Enumerates the fixed filter sections of the accounting objects list, pairing each string id with
 * a title resource and a UI filter type. The id is the key used to look up pending selections and
 * loaded values in the list Model. The declaration order here is the order in which filter
 * categories are built for display.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.accounting_objects_filter_asset_type
import com.example.rensarel.design.resources.accounting_objects_filter_department
import com.example.rensarel.design.resources.accounting_objects_filter_exploiting
import com.example.rensarel.design.resources.accounting_objects_filter_location
import com.example.rensarel.design.resources.accounting_objects_filter_mol
import com.example.rensarel.design.resources.accounting_objects_filter_organization
import com.example.rensarel.design.resources.accounting_objects_filter_organizational_unit
import com.example.rensarel.design.resources.accounting_objects_filter_status
import org.jetbrains.compose.resources.StringResource

/**
 * When replacesOptionsOnParentClick is true, options render as a flat list of root values with no
 * tree expansion or child rows; it defaults to false.
 */
internal enum class AccountingObjectsFilterDefinition(
    val id: String,
    val titleResource: StringResource,
    val type: AccountingObjectsFilterTypeUi,
    val replacesOptionsOnParentClick: Boolean = false,
) {
    Organization(
        id = "organization",
        titleResource = Res.string.accounting_objects_filter_organization,
        type = AccountingObjectsFilterTypeUi.ORGANIZATION,
    ),
    /**
     * Department and Location are the only entries that set replacesOptionsOnParentClick, so only
     * their options render flat.
     */
    Department(
        id = "department",
        titleResource = Res.string.accounting_objects_filter_department,
        type = AccountingObjectsFilterTypeUi.DEPARTMENT,
        replacesOptionsOnParentClick = true,
    ),
    OrganizationalUnit(
        id = "organizational_unit",
        titleResource = Res.string.accounting_objects_filter_organizational_unit,
        type = AccountingObjectsFilterTypeUi.ORGANIZATIONAL_UNIT,
    ),
    Location(
        id = "location",
        titleResource = Res.string.accounting_objects_filter_location,
        type = AccountingObjectsFilterTypeUi.LOCATION,
        replacesOptionsOnParentClick = true,
    ),
    Mol(
        id = "mol",
        titleResource = Res.string.accounting_objects_filter_mol,
        type = AccountingObjectsFilterTypeUi.MOL,
    ),
    Exploiting(
        id = "exploiting",
        titleResource = Res.string.accounting_objects_filter_exploiting,
        type = AccountingObjectsFilterTypeUi.EXPLOITING,
    ),
    Status(
        id = "status",
        titleResource = Res.string.accounting_objects_filter_status,
        type = AccountingObjectsFilterTypeUi.STATUS,
    ),
    AssetType(
        id = "asset_type",
        titleResource = Res.string.accounting_objects_filter_asset_type,
        type = AccountingObjectsFilterTypeUi.ASSET_TYPE,
    );

    companion object {
        /**
         * Linear search over values(), which builds a new array on each call; returns null when no
         * entry has the given id.
         */
        fun byId(id: String): AccountingObjectsFilterDefinition? {
            return values().firstOrNull { it.id == id }
        }
    }
}
