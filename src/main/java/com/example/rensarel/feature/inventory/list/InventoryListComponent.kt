/*
 * Drives a paged list of inventories by loading pages from the interactor on the IO dispatcher and
 * merging them into one immutable Model exposed as a Value. Navigation and selection are reported
 * through onOutput. Every load goes through loadPage, which sets one busy flag (initial load, next
 * page or refresh) before it launches a job, and any busy flag blocks further next-page loads.
 * Model changes are copy-and-replace writes made on the main dispatcher, each reading the latest
 * value first. The coroutine scope and the back callback both live until lifecycle destroy.
 */
package com.example.rensarel.feature.inventory.list

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.app.AppPagination
import com.example.rensarel.feature.inventory.domain.GetInventoriesResult
import com.example.rensarel.feature.inventory.domain.GetInventoryResult
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only inventories with this type id can be opened; clicks on any other type are ignored.
 */
private const val InventoryTypeAccountingObjects = "ACCOUNTING_OBJECTS"

class InventoryListComponent(
    componentContext: ComponentContext,
    private val inventoryInteractor: InventoryInteractor,
    private val onOutput: (output: InventoryListComponentState.Output) -> Unit
) : InventoryListComponentState, ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the Main dispatcher
     * keeps every _model write on the main thread.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _model = MutableValue(
        InventoryListComponentState.Model()
    )

    override val model: Value<InventoryListComponentState.Model> = _model

    /**
     * The in-flight page load, kept so that retry and refresh can cancel it.
     */
    private var loadJob: Job? = null

    private val backCallback = BackCallback { onBackClick() }

    init {
        backHandler.register(backCallback)

        // A context that is already destroyed is cleaned up at once instead of waiting for
        // onDestroy.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
            componentScope.cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        backHandler.unregister(backCallback)
                        componentScope.cancel()
                    }
                }
            )
        }

        // The fresh Model has no busy flags, so this first load is never skipped.
        loadPage(page = 0, isRefresh = false, restartActiveLoad = false)
    }

    override fun onBackClick() {
        onOutput(InventoryListComponentState.Output.Back)
    }

    override fun onRetryClick() {
        loadPage(page = 0, isRefresh = false, restartActiveLoad = true)
    }

    override fun onRefresh() {
        loadPage(page = 0, isRefresh = true, restartActiveLoad = true)
    }

    override fun onLoadNextPage() {
        val currentModel = _model.value

        // A next page is requested only when nothing is loading, the last result suggested more
        // data, and some items are already shown.
        if (
            currentModel.isLoading ||
            currentModel.isLoadingNextPage ||
            currentModel.isRefreshing ||
            !currentModel.hasNextPage ||
            currentModel.items.isEmpty()
        ) {
            return
        }

        loadPage(
            page = currentModel.page + 1,
            isRefresh = false,
            restartActiveLoad = false
        )
    }

    override fun onInventoryClick(inventory: Inventory) {
        if (inventory.typeId != InventoryTypeAccountingObjects) {
            return
        }

        // Marks the item viewed before navigating, so the list shows it as viewed without a
        // reload.
        markInventoryAsViewedLocally(inventory.id)

        onOutput(
            InventoryListComponentState.Output.InventorySelected(
                inventoryId = inventory.id
            )
        )
    }

    override fun onInventoryChanged(inventoryId: String) {
        // Ids not in the loaded list are skipped, because replaceInventory would drop their result
        // anyway.
        if (_model.value.items.none { it.id == inventoryId }) {
            return
        }

        // Not stored in loadJob, so retry and refresh do not cancel this fetch.
        componentScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                inventoryInteractor.getInventory(inventoryId)
            }) {
                is GetInventoryResult.Success -> replaceInventory(result.inventory)
                GetInventoryResult.NotFound,
                GetInventoryResult.NetworkError,
                is GetInventoryResult.BusinessError -> {
                    // Failures leave the current list unchanged.
                }
            }
        }
    }

    /**
     * Page 0 without refresh clears the list and reloads it, page 0 with refresh keeps the current
     * items visible, and a page above 0 appends.
     */
    private fun loadPage(
        page: Int,
        isRefresh: Boolean,
        restartActiveLoad: Boolean
    ) {
        val currentModel = _model.value
        val isReload = page == 0
        val shouldReplaceItems = isReload && !isRefresh

        // While any load is flagged, retry and refresh cancel it and go on, but initial and
        // next-page calls return.
        if (
            currentModel.isLoading ||
            currentModel.isLoadingNextPage ||
            currentModel.isRefreshing
        ) {
            if (restartActiveLoad) {
                loadJob?.cancel()
            } else {
                return
            }
        }

        // Flags are set before launching, so repeated calls see them at once. Example: a refresh
        // on page 2 with 40 items keeps items, page and total and sets only isRefreshing.
        _model.value = currentModel.copy(
            items = if (shouldReplaceItems) emptyList() else currentModel.items,
            page = if (shouldReplaceItems) 0 else currentModel.page,
            total = if (shouldReplaceItems) null else currentModel.total,
            isLoading = shouldReplaceItems,
            isLoadingNextPage = !isReload,
            isRefreshing = isRefresh,
            hasNextPage = if (shouldReplaceItems) true else currentModel.hasNextPage,
            errorMessage = null
        )

        loadJob = componentScope.launch {
            when (
                val result = withContext(Dispatchers.IO) {
                    inventoryInteractor.getInventories(page, AppPagination.PageSize)
                }
            ) {
                is GetInventoriesResult.Success -> {
                    val loadedItems = result.page.items
                    // Any page-0 load replaces the list; a next page is appended to the items as
                    // they are after the fetch.
                    val items = if (isReload) {
                        loadedItems
                    } else {
                        _model.value.items + loadedItems
                    }
                    // Keeps the first occurrence of each id, so an inventory returned on two pages
                    // appears once.
                    val uniqueItems = items.distinctBy { inventory -> inventory.id }
                    val total = result.page.total
                    val loadedItemCount = uniqueItems.size

                    // With a total, the deduplicated count decides: total 45 with 40 items gives
                    // true, and with 45 items gives false. Without a total, a page shorter than
                    // PageSize ends paging.
                    val hasNextPage = when (total) {
                        null -> loadedItems.size == AppPagination.PageSize
                        else -> loadedItemCount < total
                    }

                    // Re-reads _model so that fields changed during the fetch are not overwritten
                    // with stale values.
                    val state = _model.value
                    _model.value = state.copy(
                        items = uniqueItems,
                        page = result.page.page ?: page,
                        total = total,
                        isLoading = false,
                        isLoadingNextPage = false,
                        isRefreshing = false,
                        hasNextPage = hasNextPage,
                        errorMessage = null
                    )
                }

                is GetInventoriesResult.BusinessError -> {
                    applyLoadError(result.message)
                }

                GetInventoriesResult.NetworkError -> {
                    // The message depends on the load kind: a next-page failure is checked first,
                    // then a refresh, then the initial load.
                    applyLoadError(
                        when {
                            isReload.not() -> {
                                "Не удалось загрузить следующую страницу"
                            }
                            isRefresh -> {
                                "Не удалось обновить инвентаризации"
                            }
                            else -> {
                                "Не удалось загрузить инвентаризации"
                            }
                        }
                    )
                }
            }

            // Skipped when the job is cancelled during the fetch, so a replacement job stored by
            // retry or refresh is not cleared.
            loadJob = null
        }
    }

    /**
     * Clears every busy flag but keeps the items, so a failed load leaves what is already shown on
     * screen.
     */
    private fun applyLoadError(message: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isLoading = false,
            isLoadingNextPage = false,
            isRefreshing = false,
            hasNextPage = if (currentModel.items.isEmpty()) {
                currentModel.hasNextPage
            } else {
                true
            },
            errorMessage = message
        )
    }

    private fun markInventoryAsViewedLocally(inventoryId: String) {
        val currentModel = _model.value
        val items = currentModel.items.map { inventory ->
            if (inventory.id == inventoryId && inventory.viewed.not()) {
                inventory.copy(viewed = true)
            } else {
                inventory
            }
        }

        // No new model is emitted when the item was already viewed or is not in the list.
        if (items != currentModel.items) {
            _model.value = currentModel.copy(items = items)
        }
    }

    private fun replaceInventory(updatedInventory: Inventory) {
        val currentModel = _model.value
        val existingInventory = currentModel.items.firstOrNull { inventory ->
            inventory.id == updatedInventory.id
        } ?: return

        // Viewed never goes back to false: a local mark survives a fetched copy that still reports
        // it unviewed.
        val preservedViewed = existingInventory.viewed || updatedInventory.viewed
        val items = currentModel.items.map { inventory ->
            if (inventory.id == updatedInventory.id) {
                updatedInventory.copy(viewed = preservedViewed)
            } else {
                inventory
            }
        }

        // Skips the write when the fetched inventory equals the one already shown.
        if (items != currentModel.items) {
            _model.value = currentModel.copy(items = items)
        }
    }
}
