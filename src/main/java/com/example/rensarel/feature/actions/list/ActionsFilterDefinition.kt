/*
 * Lists the filter categories the actions list can offer, each pairing a string id with its title
 * resource and the kind of values it holds. The id is the key under which actionsFilterCategories
 * looks up pending choices and loaded values, and byId turns a stored id back into its entry.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.actions_filter_accepted
import com.example.rensarel.design.resources.actions_filter_department
import com.example.rensarel.design.resources.actions_filter_exploiting
import com.example.rensarel.design.resources.actions_filter_issuer
import com.example.rensarel.design.resources.actions_filter_organization
import com.example.rensarel.design.resources.actions_filter_receiver
import com.example.rensarel.design.resources.actions_filter_status
import org.jetbrains.compose.resources.StringResource

internal enum class ActionsFilterDefinition(val id: String, val titleResource: StringResource, val type: ActionsFilterTypeUi) {
    GiveIssuer("give_issuer", Res.string.actions_filter_issuer, ActionsFilterTypeUi.EMPLOYEE),
    GiveReceiver("give_receiver", Res.string.actions_filter_receiver, ActionsFilterTypeUi.EMPLOYEE),
    ReturnAccepted("return_accepted", Res.string.actions_filter_accepted, ActionsFilterTypeUi.EMPLOYEE),
    ReturnExploiting("return_exploiting", Res.string.actions_filter_exploiting, ActionsFilterTypeUi.EMPLOYEE),
    RelocationOrganization("relocation_organization", Res.string.actions_filter_organization, ActionsFilterTypeUi.BALANCE_UNIT),
    RelocationDepartment("relocation_department", Res.string.actions_filter_department, ActionsFilterTypeUi.STRUCTURAL_UNIT),
    Status("status", Res.string.actions_filter_status, ActionsFilterTypeUi.STATUS);

    companion object {
        /**
         * Scans entries in declaration order and returns null for an id that no entry carries. For
         * example, byId("status") gives Status and byId("unknown") gives null. Since the ids are
         * all distinct, at most one entry can match.
         */
        fun byId(id: String): ActionsFilterDefinition? = entries.firstOrNull { it.id == id }
    }
}
