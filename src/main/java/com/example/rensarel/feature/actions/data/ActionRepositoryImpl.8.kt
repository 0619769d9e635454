package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import com.example.rensarel.feature.actions.domain.ActionCatalogEmployeeInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogStructuralUnitInfo
import com.example.rensarel.feature.actions.domain.ActionCatalogStructuralUnitPath
import com.example.rensarel.feature.actions.domain.ActionsRepository

class ActionRepositoryImpl(
    private val structuralUnitControllerApi: StructuralUnitControllerApi
) : ActionsRepository {

    /**
     * Blank names fall through to the next field, so an empty catalog name never hides a real
     * name.
     */
    private fun BalanceUnitDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()
            ?: fullName.takeUnlessNullOrBlank()

    private fun StructuralUnitDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    private fun LocationDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    private fun PlantDto.displayName(): String? =
        catalogItemName.takeUnlessNullOrBlank()
            ?: name.takeUnlessNullOrBlank()

    /**
     * The first employee with a usable name wins, in this order.
     */
    private fun ActionDto.relocationResponsibleName(): String? =
        extendedEmployee.displayName()
            ?: extendedMol.displayName()
            ?: extendedExploiting.displayName()
            ?: extendedMolReceiving.displayName()

    /**
     * Two parts, the structural unit or location, then the balance unit, plant or store, joined as
     * "Workshop 3, Plant A"; if both are missing or blank the result is null, not "".
     */
    private fun ActionDto.relocationDestinationText(): String? =
        listOf(
            extendedStructuralUnitTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedLocationTo?.catalogItemName.takeUnlessNullOrBlank(),
            extendedBalanceUnitTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedPlantTo?.catalogItemName.takeUnlessNullOrBlank()
                ?: extendedStoreTo?.catalogItemName.takeUnlessNullOrBlank()
        ).mapNotNull { it.takeUnlessNullOrBlank() }
            .joinToString(", ").takeUnlessNullOrBlank()

    private fun EmployeeDto.toActionCatalogItem() =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = displayName(),
            employeeInfo = ActionCatalogEmployeeInfo(
                number = number.takeUnlessNullOrBlank()
                    ?: serviceNumber.takeUnlessNullOrBlank()
                    ?: code.takeUnlessNullOrBlank(),
                balanceUnitName = extendedBalanceUnit?.displayName()
                    ?: extendedStructuralUnit?.extendedBalanceUnit?.displayName()
                    ?: extendedStructuralUnit?.balanceUnitName.takeUnlessNullOrBlank(),
                structuralUnitName = extendedStructuralUnit?.displayName(),
                balanceUnitId = balanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedBalanceUnit?.id.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.balanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.actualBalanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.extendedBalanceUnit?.id.takeUnlessNullOrBlank(),
                structuralUnitId = structuralUnitId.takeUnlessNullOrBlank()
                    ?: extendedStructuralUnit?.id.takeUnlessNullOrBlank()
            )
        )

    private fun BalanceUnitDto.toActionCatalogItem() =
        toActionCatalogItemWithTitle(displayName())

    private fun StructuralUnitDto.toActionCatalogItem() =
        toActionCatalogItem(
            id = id,
            deleted = deleted,
            title = catalogItemName ?: name,
            structuralUnitInfo = ActionCatalogStructuralUnitInfo(
                isFolder = hasChildren == true,
                balanceUnitName = extendedBalanceUnit?.displayName()
                    ?: balanceUnitName.takeUnlessNullOrBlank(),
                balanceUnitId = balanceUnitId.takeUnlessNullOrBlank()
                    ?: actualBalanceUnitId.takeUnlessNullOrBlank()
                    ?: extendedBalanceUnit?.id.takeUnlessNullOrBlank()
            )
        )

    private suspend fun StructuralUnitDto.toStructuralUnitCatalogPath(): ActionCatalogStructuralUnitPath {
        val unitsFromLeaf = mutableListOf<StructuralUnitDto>()
        val visitedIds = mutableSetOf<String?>()
        // Walks up to the root; visited ids stop the walk on cyclic parent links
        var currentUnit: StructuralUnitDto? = this@toStructuralUnitCatalogPath
        // add() returns false for an id already seen, which ends the walk on a cycle; a null id
        // also counts, so a second unit without an id stops it too.
        while (currentUnit != null && visitedIds.add(currentUnit.id)) {
            unitsFromLeaf.add(currentUnit)
            // An embedded parent is used as is; only when it is absent is the parent fetched by
            // parentId, one call per such level, and a root parent id ends the walk.
            currentUnit = currentUnit.extendedParent
                ?: currentUnit.parentId
                    .takeUnlessStructuralUnitRootParentId()
                    ?.let { parentId ->
                        structuralUnitControllerApi.getStructuralUnit(parentId)
                    }
        }

        // Reversed so the path runs from the root down to this unit.
        return ActionCatalogStructuralUnitPath(
            items = unitsFromLeaf
                .asReversed()
                .mapNotNull { structuralUnit -> structuralUnit.toActionCatalogItem() }
                .mapIndexed { index, item ->
                    // Every unit above the last one is shown as a folder
                    if (index < unitsFromLeaf.lastIndex) {
                        // The copy gets a fresh info that only sets isFolder, so the balance unit
                        // name and id read from the unit are not kept for ancestors.
                        item.copy(
                            structuralUnitInfo = ActionCatalogStructuralUnitInfo(isFolder = true)
                        )
                    } else {
                        item
                    }
                }
        )
    }

}
