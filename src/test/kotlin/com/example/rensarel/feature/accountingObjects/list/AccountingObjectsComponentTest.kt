/*
 * Tests paging, error kinds, the return picker and the location filter of
 * AccountingObjectsComponent, building every interactor over a dynamic proxy. The
 * accounting-objects proxy records each call's name and arguments in requests and answers through
 * the swappable answer lambda. A test can therefore change the server's behaviour mid-run by
 * reassigning answer, and then assert on which arguments went out. The other interactors get
 * proxies that return only null or false. await idles the main looper and polls the model until a
 * condition holds.
 */
package com.example.rensarel.feature.accountingObjects.list

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItem
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItemsPage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterLocationLevel
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterSelection
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsPage
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsFilterItemsResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.Model
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState.Output
import com.example.rensarel.feature.actions.domain.ActionsInteractor
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Collections

/** The list's paging, error, picker and filter rules, against repositories answering in memory. */
@RunWith(RobolectricTestRunner::class)
class AccountingObjectsComponentTest {
    /**
     * Holds every accounting-objects repository call, filter-item lookups included, with the
     * continuation already removed from the arguments.
     */
    private val requests = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
    /**
     * Volatile because the proxy may read it on a background thread while the test thread
     * reassigns it; the default answers an empty page with total 0.
     */
    @Volatile private var answer: (String, List<Any?>) -> Any? = { _, _ -> page(0, 0, 0) }
    private val outputs = mutableListOf<Output>()

    // Android starts the manifest's providers; Robolectric only on request.
    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.example.rensarel.resources.AndroidContextProvider")
    }

    // Every repository method here is suspend: its last argument is the continuation.
    private inline fun <reified T> fake(noinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args.orEmpty().dropLast(1))
        } as T

    /**
     * Ids run on from from, e.g. page(10, 10, 25) holds o10 to o19 and reports a total of 25.
     */
    private fun page(from: Int, count: Int, total: Int?) = GetAccountingObjectsResult.Success(
        AccountingObjectsPage(List(count) { AccountingObject(id = "o${from + it}") }, total = total)
    )

    private fun component(listType: AccountingObjectsListType = AccountingObjectsListType.All, exploitingId: String? = null) =
        AccountingObjectsComponent(
            componentContext = DefaultComponentContext(LifecycleRegistry()),
            accountingObjectsInteractor = AccountingObjectsInteractor(fake { name, args ->
                requests += name to args
                // The lambda is read at each call, so reassigning answer changes only later
                // requests.
                answer(name, args)
            }),
            mainSettingsInteractor = MainSettingsInteractor(fake { _, _ -> null }),
            actionsInteractor = ActionsInteractor(fake { _, _ -> null }, ServerPermissionsInteractor(fake { _, _ -> false }), ConfigEmployeeInteractor(fake { _, _ -> null })),
            title = "Объекты учёта",
            listType = listType,
            exploitingId = exploitingId,
            selectedIds = emptyList(),
            onOutput = { outputs += it },
        )

    /**
     * Returns the model that met the condition, for follow-up assertions; the timeout error
     * carries the last model seen.
     */
    private fun AccountingObjectsComponent.await(condition: (Model) -> Boolean): Model {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(model.value)) return model.value
            Thread.sleep(10)
        }
        error("Timed out at ${model.value}")
    }

    @Test
    fun pagesFollowTheTotalOrAFullPageAndErrorsKeepTheirKind() {
        // Argument 0 is read as the page index. Pages 0 and 1 hold 10 items and page 2 holds 5
        // (o20 to o24), which reaches the total of 25 and ends paging.
        answer = { _, args -> (args[0] as Int).let { page(it * 10, if (it < 2) 10 else 5, total = 25) } }
        val component = component()
        component.await { it.items.size == 10 }
        component.onLoadNextPage()
        component.await { it.items.size == 20 }
        component.onLoadNextPage()
        assertFalse(component.await { it.items.size == 25 }.hasNextPage)
        component.onLoadNextPage()
        // The fourth onLoadNextPage sends nothing once hasNextPage is false, so only three
        // requests exist.
        assertEquals(3, requests.size)

        // With no total, a full page of 10 leaves hasNextPage true.
        answer = { _, _ -> page(0, 10, null) }
        component.onRefresh()
        assertTrue(component.await { !it.isRefreshing }.hasNextPage)

        // The same network error is NextPageFailed when loading a next page and RefreshFailed on
        // refresh, and the 10 items already shown stay.
        answer = { _, _ -> GetAccountingObjectsResult.NetworkError }
        component.onLoadNextPage()
        assertEquals(AccountingObjectsComponentError.NextPageFailed, component.await { it.error != null }.error)
        component.onRefresh()
        val refreshFailed = component.await { it.error != null }
        assertEquals(AccountingObjectsComponentError.RefreshFailed to 10, refreshFailed.error to refreshFailed.items.size)

        // A business error's text reaches errorMessage; retrying repeats the search, whose query
        // travels as argument 2.
        answer = { _, _ -> GetAccountingObjectsResult.BusinessError("Нет доступа") }
        component.onSearchQueryChanged("стол")
        component.onSearchClick()
        assertEquals("Нет доступа", component.await { it.errorMessage != null }.errorMessage)
        answer = { _, _ -> page(0, 3, 3) }
        component.onRetryClick()
        component.await { it.items.size == 3 }
        assertEquals("стол", requests.last().second[2])
    }

    @Test
    fun aReturnPickerNeedsTheExploitingAndHandsBackTheChosenObjects() {
        // Without an exploiting id, the ReturnSelection list shows this message and sends no
        // request at all.
        val withoutExploiting = component(AccountingObjectsListType.ReturnSelection)
        assertEquals("Для объекта не указан эксплуатирующий", withoutExploiting.await { it.errorMessage != null }.errorMessage)
        assertTrue(requests.isEmpty())

        answer = { _, _ -> page(0, 3, 3) }
        val picker = component(AccountingObjectsListType.ReturnSelection, exploitingId = "emp-7")
        val loaded = picker.await { it.items.size == 3 }
        // status, exclude flag, exploiting
        assertEquals(listOf(AccountingObjectStatus.RESERVED, true, "emp-7"), requests.single().second.subList(6, 9))
        // Clicking items marks them chosen; select hands back o0 and o2 in one
        // AccountingObjectsSelected output.
        picker.onItemClick(loaded.items[0])
        picker.onItemClick(loaded.items[2])
        picker.onSelectClick()
        assertEquals(listOf("o0", "o2"), (outputs.single() as Output.AccountingObjectsSelected).items.map { it.id })
    }

    @Test
    fun aLocationIsChosenDownItsTreeCountedAndApplied() {
        // Filter-item lookups with no parent (argument 4) return the building b1 with children,
        // and lookups under a parent return the floor f1. Object requests read the selection at
        // argument 10: no location gives a page of 10 out of 40, and a location gives 2 out of 2.
        answer = { name, args ->
            if (name == "getAccountingObjectsFilterItems") {
                val item = if (args[4] == null) {
                    AccountingObjectsFilterItem("b1", "Корпус 1", hasChildren = true, locationLevel = AccountingObjectsFilterLocationLevel.BUILDING)
                } else {
                    AccountingObjectsFilterItem("f1", "Этаж 1", locationLevel = AccountingObjectsFilterLocationLevel.FLOOR)
                }
                GetAccountingObjectsFilterItemsResult.Success(AccountingObjectsFilterItemsPage(listOf(item)))
            } else {
                val locationId = (args[10] as AccountingObjectsFilterSelection).locationId
                if (locationId == null) page(0, 10, 40) else page(0, 2, 2)
            }
        }
        val component = component()
        component.await { it.items.size == 10 }
        component.onFilterClick()
        component.onFilterCategoryClick("location")
        component.await { it.filterValues["location"]?.rootValues?.size == 1 }
        // Choosing b1, which has children, requests its children with b1 and BUILDING as arguments
        // 4 and 5. f1 then joins the root values, and a preview request with b1 selected sets
        // filterPreviewTotal to 2.
        component.onFilterOptionClick("location", "b1")
        component.await { model ->
            model.filterValues["location"]?.rootValues?.map { it.value } == listOf("b1", "f1") && model.filterPreviewTotal == 2
        }
        assertTrue(requests.any { it.second.subList(4, 6) == listOf("b1", AccountingObjectsFilterLocationLevel.BUILDING) })

        // f1 has no children, so it is simply selected; applying closes the sheet, keeps location
        // f1 and reloads the list to 2 items.
        component.onFilterOptionClick("location", "f1")
        component.onFilterApplyClick()
        val applied = component.await { it.items.size == 2 }
        assertEquals(mapOf("location" to "f1") to false, applied.selectedFilters to applied.isFilterSheetVisible)
        assertEquals("f1", (requests.last().second[10] as AccountingObjectsFilterSelection).locationId)
    }
}
