/*
 * Drives ActionsComponent under Robolectric against a Repo fake that pages 23 fixed documents and
 * 25 employees as filter values, recording each list request. The component loads asynchronously,
 * so each test polls its model with waitFor, idling the main looper between checks. The tests
 * cover paging and day grouping of the list, paged filter values with preview and apply, and the
 * confirmation list that has no action type. Repo members that are not overridden go to a throwing
 * proxy, so any unexpected repository call fails the test.
 */
package com.example.rensarel.feature.actions.list

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.example.rensarel.feature.actions.domain.*
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeRepository
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsRepository
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionsComponentRulesTest {

    @Test
    fun pagesOfTenGroupedByDayNewestFirstUntilTheTotal() {
        val repo = Repo()
        val component = component(repo, ActionType.GIVE)
        waitFor { component.model.value.groups.isNotEmpty() }
        with(component.model.value) {
            // The first page, a0 to a9, spans two days of five documents each, which gives two
            // labels, newest first.
            assertEquals(listOf("10.06.2025", "09.06.2025"), groups.map { it.label })
            assertTrue(hasNextPage)
        }
        component.onLoadNextPage()
        // Pages hold ten items, so the second page brings the total to 20 and the third adds the
        // remaining three for 23.
        waitFor { component.flatItems(component.model.value.groups).size == 20 }
        component.onLoadNextPage()
        waitFor { component.flatItems(component.model.value.groups).size == 23 }
        with(component.model.value) {
            assertFalse(hasNextPage)
            // a20 to a22 have no creationDate and are gathered into the last group.
            assertEquals("Без даты", groups.last().label)
        }
        // Each page was requested once, in order, with no repeat of page 0.
        assertEquals(listOf(0, 1, 2), repo.requests.map { it.first })
        // A click stores the date as collapsed, keyed by the date part of creationDate.
        component.onCreationDateClick("2025-06-10")
        assertEquals(setOf("2025-06-10"), component.model.value.collapsedCreationDates)
    }

    @Test
    fun filterValuesPageByTwentyAndPreviewApplyUseTheMappedSelection() {
        val repo = Repo()
        val component = component(repo, ActionType.GIVE)
        waitFor { component.model.value.groups.isNotEmpty() }
        component.onFilterClick()
        component.onFilterCategoryClick("give_issuer")
        // Filter values come in pages of 20 out of 25 employees, so the second page adds five and
        // ends paging.
        waitFor { component.model.value.filterValues["give_issuer"]?.rootValues?.size == 20 }
        assertTrue(component.model.value.filterValues.getValue("give_issuer").hasNextPage)
        component.onFilterCategoryLoadNextPage("give_issuer")
        waitFor { component.model.value.filterValues["give_issuer"]?.rootValues?.size == 25 }
        assertFalse(component.model.value.filterValues.getValue("give_issuer").hasNextPage)

        component.onFilterOptionClick("give_issuer", "emp-3")
        component.onFilterOptionClick("status", "COMPLETED")
        // Only a22 is COMPLETED, so the preview counts one; the fake ignores molId and filters by
        // statusId alone.
        waitFor { component.model.value.filterPreviewTotal == 1 }
        component.onFilterApplyClick()
        waitFor { !component.model.value.isLoading && !component.model.value.isFilterSheetVisible }
        // The give_issuer category maps to molId and status maps to statusId in the selection sent
        // to getActions.
        val selection = ActionsFilterSelection(molId = "emp-3", statusId = "COMPLETED")
        assertEquals(selection, repo.requests.last().second)
        assertEquals(1, component.model.value.total)

        component.onFilterClick()
        component.onFilterResetClick()
        // After reset, the preview counts all 23 documents again and no pending filter remains.
        waitFor { component.model.value.filterPreviewTotal == 23 }
        assertEquals(emptyMap<String, String>(), component.model.value.pendingFilters)
    }

    @Test
    fun confirmationListHasNoTypeAndOpeningMarksViewed() {
        val repo = Repo()
        val outputs = mutableListOf<ActionsComponentState.Output>()
        // A null type together with needConfirmation true builds the confirmation list.
        val component = component(repo, null, needConfirmation = true, onOutput = { outputs += it })
        waitFor { component.model.value.groups.isNotEmpty() }
        // So far getActions has been called exactly once, with no type and with needConfirmation
        // set.
        assertEquals(null to true, repo.types.single())
        // This click emits no output here: below, outputs holds only the selection.
        component.onCreateActionClick()
        component.onActionClick("a0")
        waitFor { repo.viewed.isNotEmpty() }
        assertEquals(listOf("a0"), repo.viewed)
        // The opened item is also marked viewed in the local model, not only on the server.
        assertTrue(component.flatItems(component.model.value.groups).first { it.id == "a0" }.viewed)
        assertEquals("a0", (outputs.single() as ActionsComponentState.Output.ActionSelected).actionId)
        // A status change reported from the detail starts a refresh, which calls getActions a
        // second time.
        component.onDetailStatusChanged()
        waitFor { repo.types.size == 2 && !component.model.value.isRefreshing }
    }

    private fun component(
        repo: Repo,
        type: ActionType?,
        needConfirmation: Boolean = false,
        onOutput: (ActionsComponentState.Output) -> Unit = {},
    ) = ActionsComponent(
        DefaultComponentContext(LifecycleRegistry()),
        ActionsInteractor(repo, ServerPermissionsInteractor(unused()), ConfigEmployeeInteractor(unused<ConfigEmployeeRepository>())),
        "Выдача", type, needConfirmation, onOutput,
    )

    /**
     * Runs pending main-looper tasks, then checks the condition, up to 300 times with 10 ms
     * sleeps, and fails if the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T

    /** 23 documents, five a day from 10.06.2025 back, the last three undated; COMPLETED is a22 only. */
    private class Repo : ActionsRepository by unusedRepo() {
        /**
         * For i below 20, the day is 10 - i / 5: a0 to a4 fall on the 10th, a5 to a9 on the 9th,
         * and so on down to a15 to a19 on the 7th.
         */
        val items = List(23) { i ->
            ActionMenuItem(
                id = "a$i",
                creationDate = if (i < 20) "2025-06-%02dT10:00:00Z".format(10 - i / 5) else null,
                actionStatusId = if (i == 22) ActionStatus.COMPLETED else ActionStatus.CREATED,
                viewed = false,
                actionTypeLabel = "Выдача",
            )
        }
        val requests = mutableListOf<Pair<Int, ActionsFilterSelection>>()
        val types = mutableListOf<Pair<ActionType?, Boolean>>()
        val viewed = mutableListOf<String>()

        override suspend fun getActions(
            page: Int, size: Int, searchQuery: String, sort: String, actionType: ActionType?,
            needConfirmation: Boolean, filters: ActionsFilterSelection,
        ): GetActionsResult {
            // The list always pages by ten; any other size fails the test.
            assertEquals(10, size)
            requests += page to filters
            types += actionType to needConfirmation
            // Only statusId narrows the items; the page total is the size of the filtered list,
            // not of all 23.
            val found = items.filter { filters.statusId == null || it.actionStatusId?.name == filters.statusId }
            return GetActionsResult.Success(ActionsPage(found.drop(page * size).take(size), page, found.size))
        }

        /**
         * Serves emp-0 to emp-24, paged like the list, and asserts that every call asks for
         * employees with a page size of 20.
         */
        override suspend fun getActionsFilterItems(type: ActionsFilterType, page: Int, size: Int, searchQuery: String) =
            GetActionsFilterItemsResult.Success(
                ActionsFilterItemsPage(
                    List(25) { ActionsFilterItem("emp-$it", "Сотрудник $it") }.drop(page * size).take(size),
                    page,
                    25,
                )
            ).also { assertEquals(ActionsFilterType.EMPLOYEE to 20, type to size) }

        override suspend fun markActionAsViewed(id: String) {
            viewed += id
        }
    }

    private companion object {
        /**
         * Repo is a nested class with no outer instance, so it cannot reach the test's own unused
         * helper; this companion function builds the same kind of throwing proxy for
         * ActionsRepository.
         */
        fun unusedRepo(): ActionsRepository = Proxy.newProxyInstance(
            ActionsRepository::class.java.classLoader, arrayOf(ActionsRepository::class.java),
        ) { _, _, _ -> TODO() } as ActionsRepository
    }
}
