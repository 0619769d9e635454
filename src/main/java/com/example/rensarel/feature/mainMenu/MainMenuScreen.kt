/*
 * Draws the main menu from a model the component exposes and sends each tap and drawer change back
 * to the component through small handler objects. The screen root subscribes to the model, keeps
 * the drawer state and the model in step in both directions, and passes the model's fields to the
 * drawer, the top bar and the menu content. The content sorts each group's items, turns them into
 * display items during composition (titles, icons, gradients and badge counts), then lays them out
 * as a list or as a grid of two or three columns, depending on the layout mode. The icon, badge
 * and card-shadow helpers are shared by the list and grid cards.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.app_name
import com.example.rensarel.design.resources.ic_accounting_objects_action
import com.example.rensarel.design.resources.ic_menu_confirmation_required
import com.example.rensarel.design.resources.ic_menu_grid
import com.example.rensarel.design.resources.ic_menu_grid3
import com.example.rensarel.design.resources.ic_menu_identify
import com.example.rensarel.design.resources.ic_menu_inventory
import com.example.rensarel.design.resources.ic_menu_issue
import com.example.rensarel.design.resources.ic_menu_list
import com.example.rensarel.design.resources.ic_menu_move
import com.example.rensarel.design.resources.ic_menu_my_objects
import com.example.rensarel.design.resources.ic_menu_objects
import com.example.rensarel.design.resources.ic_menu_return
import com.example.rensarel.design.resources.main_menu_accounting_objects
import com.example.rensarel.design.resources.main_menu_actions
import com.example.rensarel.design.resources.main_menu_app_about_version_prefix
import com.example.rensarel.design.resources.main_menu_confirmation_required
import com.example.rensarel.design.resources.main_menu_group_inventory
import com.example.rensarel.design.resources.main_menu_group_main
import com.example.rensarel.design.resources.main_menu_group_personal
import com.example.rensarel.design.resources.main_menu_identification
import com.example.rensarel.design.resources.main_menu_inventory
import com.example.rensarel.design.resources.main_menu_issue
import com.example.rensarel.design.resources.main_menu_item_my_accounting_objects
import com.example.rensarel.design.resources.main_menu_logout
import com.example.rensarel.design.resources.main_menu_move
import com.example.rensarel.design.resources.main_menu_return
import com.example.rensarel.design.resources.main_menu_server
import com.example.rensarel.design.resources.main_menu_settings
import com.example.rensarel.design.resources.main_settings_main_menu_compact
import com.example.rensarel.design.resources.main_settings_main_menu_grid
import com.example.rensarel.design.resources.main_settings_main_menu_list
import com.example.rensarel.ui.BaseCenteredTopBarRow
import com.example.rensarel.ui.BaseIconBox
import com.example.rensarel.ui.BaseItemBox
import com.example.rensarel.ui.BaseTopBar
import com.example.rensarel.ui.model.EmployeeUiModel
import com.example.rensarel.ui.model.MainMenuGroupIdUi
import com.example.rensarel.ui.model.MainMenuGroupUiModel
import com.example.rensarel.ui.model.MainMenuItemIdUi
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The main menu: a drawer with the employee, the server, settings and sign-out; a top bar with the
 * menu button and the layout-mode switch; the permitted items in their groups, with badges.
 */
@Composable
fun MainMenuScreen(component: MainMenuState) {
    // subscribeAsState turns the component's Decompose value into Compose state, so every new
    // model recomposes the screen and re-runs the effect below whenever isDrawerOpen changes.
    val model by component.model.subscribeAsState()
    // Remembered, so the same drawer state survives recompositions; it always starts closed, and
    // the model then drives it open if needed.
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // The model decides whether the drawer is open (menu button, system Back)...
    LaunchedEffect(model.isDrawerOpen) {
        // open() and close() are suspending animations; if isDrawerOpen flips again mid-animation,
        // this effect is cancelled and restarted with the new target.
        if (model.isDrawerOpen) drawerState.open() else drawerState.close()
    }
    // ...and a drawer opened or closed by a swipe or a scrim tap reports back to it.
    LaunchedEffect(drawerState, component) {
        // snapshotFlow emits the current value at once and again on each change, so the collector
        // also receives the initial Closed state; keying on component restarts collection if a
        // different component is passed.
        snapshotFlow { drawerState.currentValue }.collect(MainMenuDrawerStateCollector(component))
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            MainMenuDrawer(
                drawerState = drawerState,
                employee = model.employee,
                serverBaseUrl = model.serverBaseUrl,
                appVersion = model.appVersion,
                onSettingsClick = remember(component) { MainMenuSettingsClickHandler(component) },
                onLogoutClick = remember(component) { MainMenuLogoutClickHandler(component) },
            )
        },
    ) {
        // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars;
        // innerPadding then only reserves room for the top bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            topBar = {
                MainMenuTopBar(
                    mode = model.menuLayoutMode,
                    onMenuClick = remember(component) { MainMenuMenuClickHandler(component) },
                    onModeClick = remember(component) { MainMenuLayoutModeClickHandler(component) },
                )
            },
            containerColor = AppTheme.colors.canvas,
        ) { innerPadding ->
            MainMenuContent(
                groups = model.menuGroups,
                notificationCounts = model.notificationCounts,
                mode = model.menuLayoutMode,
                paddingValues = innerPadding,
                onItemClick = remember(component) { MainMenuItemClickHandler(component) },
            )
        }
    }
}

/**
 * A menu button on the left, one toggle per layout mode on the right in enum declaration order,
 * and the app name in the middle. onModeClick gets the tapped option even when it is already the
 * selected one, so deciding whether that is a change is left to the receiver.
 */
@Composable
private fun MainMenuTopBar(
    mode: MainMenuState.MenuLayoutMode,
    onMenuClick: () -> Unit,
    onModeClick: (MainMenuState.MenuLayoutMode) -> Unit,
) {
    BaseTopBar(backgroundColor = AppTheme.colors.topBar) {
        BaseCenteredTopBarRow(
            navigationContent = {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(onClick = onMenuClick),
                    contentAlignment = Alignment.Center,
                ) {
                    menuIcon()
                }
            },
            actions = {
                MainMenuState.MenuLayoutMode.entries.forEach { option ->
                    MainMenuLayoutModeButton(
                        mode = option,
                        selected = option == mode,
                        onClick = { onModeClick(option) },
                    )
                }
            },
        ) {
            // Single line with an ellipsis, so a long app name cannot push into the navigation or
            // action slots.
            Text(
                text = stringResource(Res.string.app_name),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.mainMenuBrand17,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One top-bar toggle for a layout mode. Both when blocks are exhaustive, so adding a
 * MenuLayoutMode entry will not compile until it has an icon and a title here.
 */
@Composable
private fun MainMenuLayoutModeButton(
    mode: MainMenuState.MenuLayoutMode,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val icon = when (mode) {
        MainMenuState.MenuLayoutMode.Grid -> Res.drawable.ic_menu_grid
        MainMenuState.MenuLayoutMode.CompactGrid -> Res.drawable.ic_menu_grid3
        MainMenuState.MenuLayoutMode.List -> Res.drawable.ic_menu_list
    }
    val title = when (mode) {
        MainMenuState.MenuLayoutMode.Grid -> Res.string.main_settings_main_menu_grid
        MainMenuState.MenuLayoutMode.CompactGrid -> Res.string.main_settings_main_menu_compact
        MainMenuState.MenuLayoutMode.List -> Res.string.main_settings_main_menu_list
    }
    // The 32dp box is the touch target and the selection highlight; the 18dp icon sits inside it,
    // tinted brand when selected and muted otherwise.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(
                color = if (selected) AppTheme.colors.brandLightContainer else Color.Transparent,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(title),
            modifier = Modifier.size(18.dp),
            tint = if (selected) AppTheme.colors.brand else AppTheme.colors.textMuted,
        )
    }
}

/**
 * Display items are built here, in the composable body, because mainMenuUiItem resolves strings
 * and painters and needs composition, while the LazyColumn and LazyVerticalGrid builder blocks
 * below are not composable. Sorting uses each id's position in itemOrder; an id missing from it
 * gets -1 and sorts first, and sortedBy keeps ties in their given order. Example: itemOrder [A, B]
 * and items [B, X, A] give keys [1, -1, 0], so the result is X, A, B. Groups keep the order they
 * arrive in, and an item with no entry in notificationCounts gets 0.
 */
@Composable
private fun MainMenuContent(
    groups: List<MainMenuGroupUiModel>,
    notificationCounts: Map<MainMenuItemIdUi, Int>,
    mode: MainMenuState.MenuLayoutMode,
    paddingValues: PaddingValues,
    onItemClick: (MainMenuItemIdUi, String) -> Unit,
) {
    // Each group's items in the design's order, ready to draw.
    val uiGroups = groups.map { group ->
        group.id to group.items
            .sortedBy { MainMenuDesignTokens.itemOrder.indexOf(it.id) }
            .map { item -> mainMenuUiItem(item.id, notificationCounts[item.id] ?: 0, onItemClick) }
    }
    // Shared by both layouts; padding applied after fillMaxSize insets the list or grid by the
    // scaffold's inner padding.
    val modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp)

    // Only List uses a column; Grid and CompactGrid both fall through to the grid branch.
    if (mode == MainMenuState.MenuLayoutMode.List) {
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A header item comes before each group's items. Lazy keys must be unique, and a
            // repeated key makes Compose throw, so each group id may appear only once in groups.
            uiGroups.forEach { (groupId, items) ->
                item(key = "group_${groupId.name}") { MainMenuGroupTitle(groupId) }
                // Keys, content types and content are all looked up by index in the same items
                // list, so index i means the same item in all three.
                items(
                    count = items.size,
                    key = MainMenuListKeyLookup(MainMenuListItemKey, items),
                    contentType = MainMenuListContentTypeLookup(MainMenuListNoContentType, items),
                ) { index ->
                    MainMenuListItemContent(items).invoke(this, index)
                }
            }
        }
    } else {
        // Grid shows two large tiles a row, CompactGrid three small ones.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (mode == MainMenuState.MenuLayoutMode.Grid) 2 else 3),
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The header spans maxLineSpan, the full row width in both two- and three-column
            // modes, so each group starts on a new row.
            uiGroups.forEach { (groupId, items) ->
                item(key = "group_${groupId.name}", span = { GridItemSpan(maxLineSpan) }) {
                    MainMenuGroupTitle(groupId)
                }
                // Each tile takes one cell. Example: five items in CompactGrid fill a row of three
                // and a row of two, and the next group's header then starts a fresh row.
                items(
                    count = items.size,
                    key = MainMenuGridKeyLookup(MainMenuGridItemKey, items),
                    span = MainMenuGridSpanLookup({ _, _ -> GridItemSpan(1) }, items),
                    contentType = MainMenuGridContentTypeLookup(MainMenuGridNoContentType, items),
                ) { index ->
                    MainMenuGridItemContent(items, mode).invoke(this, index)
                }
            }
        }
    }
}

/**
 * Resolves everything a card needs in one place. The click lambda captures the title resolved at
 * composition, so the handler receives the localized title along with the id. shadowColor is the
 * last gradient color, so gradientColors must not be empty, because last() throws on an empty
 * list.
 */
@Composable
private fun mainMenuUiItem(
    id: MainMenuItemIdUi,
    notificationCount: Int,
    onItemClick: (MainMenuItemIdUi, String) -> Unit,
): MainMenuUiItem {
    val title = stringResource(id.titleResource)
    val gradientColors = MainMenuDesignTokens.gradientColors(id)
    return MainMenuUiItem(
        id = id,
        title = title,
        icon = painterResource(id.iconResource),
        gradient = Brush.linearGradient(gradientColors),
        shadowColor = gradientColors.last(),
        notificationCount = notificationCount,
        onClick = { onItemClick(id, title) },
    )
}

/**
 * The when is exhaustive, so a new group id needs its own title resource here.
 */
@Composable
private fun MainMenuGroupTitle(groupId: MainMenuGroupIdUi) {
    val title = when (groupId) {
        MainMenuGroupIdUi.Main -> Res.string.main_menu_group_main
        MainMenuGroupIdUi.Inventory -> Res.string.main_menu_group_inventory
        MainMenuGroupIdUi.Personal -> Res.string.main_menu_group_personal
    }
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(top = 6.dp),
        color = AppTheme.colors.textMuted,
        style = AppTypography.label13,
    )
}

/**
 * Square tile for both grid modes: aspectRatio(1f) makes its height equal to the column width.
 * compact switches every size at once: corner 14 or 18dp, padding 8 or 14dp, icon 40 or 56dp, gap
 * 8 or 12dp, and a smaller text style.
 */
@Composable
internal fun MainMenuGridItemBox(
    item: MainMenuUiItem,
    mode: MainMenuState.MenuLayoutMode,
) {
    val compact = mode == MainMenuState.MenuLayoutMode.CompactGrid
    Box {
        BaseItemBox(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(onClick = item.onClick),
            backgroundColor = AppTheme.colors.surface,
            backgroundBrush = Brush.verticalGradient(
                listOf(AppTheme.colors.surface, AppTheme.colors.homeGridCardBottom)
            ),
            shape = RoundedCornerShape(if (compact) 14.dp else 18.dp),
            contentPadding = PaddingValues(if (compact) 8.dp else 14.dp),
            shadow = mainMenuCardShadow(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MainMenuItemIcon(item, size = if (compact) 40.dp else 56.dp)
                Spacer(Modifier.height(if (compact) 8.dp else 12.dp))
                // Up to two centered lines, then an ellipsis, so long titles do not overflow the
                // square.
                Text(
                    text = item.title,
                    color = AppTheme.colors.textPrimary,
                    style = if (compact) AppTypography.menuGridCompact11_5 else AppTypography.menuGrid15,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The badge is drawn after the card in the same Box, so it sits above the card's top-right
        // corner; a count of zero or below shows none.
        if (item.notificationCount > 0) {
            MainMenuBadge(
                count = item.notificationCount,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp),
            )
        }
    }
}

/**
 * Full-width row card: the icon on the left, the title, then a badge at the far end when the count
 * is positive.
 */
@Composable
internal fun MainMenuListItemBox(item: MainMenuUiItem) {
    BaseItemBox(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = item.onClick),
        backgroundColor = AppTheme.colors.surface,
        backgroundBrush = Brush.verticalGradient(
            listOf(AppTheme.colors.surface, AppTheme.colors.homeListCardBottom)
        ),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
        shadow = mainMenuCardShadow(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            MainMenuItemIcon(item, size = 44.dp)
            // weight(1f) gives the title the width left after the icon and badge, so a long title
            // is ellipsized instead of pushing the badge off the row.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.menuListItem17,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (item.notificationCount > 0) {
                MainMenuBadge(count = item.notificationCount)
            }
        }
    }
}

/**
 * The icon tile's background is the item's gradient, with the last gradient color as its solid
 * color and a shadow of that color at 35% alpha. Corners scale with size at 0.28: 56dp gives
 * 15.68dp, 44dp gives 12.32dp and 40dp gives 11.2dp.
 */
@Composable
private fun MainMenuItemIcon(item: MainMenuUiItem, size: Dp) {
    BaseIconBox(
        size = size,
        backgroundColor = item.shadowColor,
        icon = item.icon,
        iconColor = AppTheme.colors.onBrand,
        backgroundBrush = item.gradient,
        shadow = Shadow(
            radius = 8.dp,
            color = item.shadowColor,
            offset = DpOffset(0.dp, 3.dp),
            alpha = 0.35f,
        ),
        cornerRadius = size * 0.28f,
    )
}

/**
 * Composable only because it reads the theme's menuCardShadow color; every card shares this faint
 * 8% shadow.
 */
@Composable
private fun mainMenuCardShadow(): Shadow = Shadow(
    radius = 6.dp,
    color = AppTheme.colors.menuCardShadow,
    offset = DpOffset(0.dp, 2.dp),
    alpha = 0.08f,
)

/**
 * Red count bubble with a minimum size of 20 by 20dp. The count is shown in full with no cap, and
 * wider numbers stretch the box through its 5dp side padding. CircleShape rounds by half the
 * height, so a box wider than it is tall becomes a pill.
 */
@Composable
private fun MainMenuBadge(count: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
            .background(AppTheme.colors.danger, CircleShape)
            .padding(horizontal = 5.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = count.toString(),
            color = AppTheme.colors.surface,
            style = AppTypography.badge9_5,
        )
    }
}

/**
 * Drawer body: an avatar and name, the server address, the settings and sign-out buttons, and the
 * app version pinned to the bottom.
 */
@Composable
private fun MainMenuDrawer(
    drawerState: DrawerState,
    employee: EmployeeUiModel?,
    serverBaseUrl: String?,
    appVersion: String,
    onSettingsClick: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    // Falls back to the placeholder when there is no employee, no name, or a blank name.
    val employeeName = employee?.displayName?.takeIf { it.isNotBlank() } ?: "\u2014"
    // Given the drawer state, the sheet closes the open drawer on system Back.
    ModalDrawerSheet(drawerState = drawerState, drawerContainerColor = AppTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(AppDesignBrush.brand(), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Initials from the first two non-blank words, each first letter upper-cased:
                    // "anna maria petrova" gives "AM" and a one-word name gives one letter. When
                    // the name is the placeholder, the placeholder itself fills the circle.
                    Text(
                        text = employeeName.split(' ').filter { it.isNotBlank() }.take(2)
                            .joinToString("") { it.first().uppercase() },
                        color = AppTheme.colors.onBrand,
                        style = AppTypography.drawerInitials18,
                    )
                }
                Column {
                    Text(
                        text = employeeName,
                        color = AppTheme.colors.textPrimary,
                        style = AppTypography.drawerEmployeeName16,
                    )
                    // The email line is left out entirely when the employee has none.
                    employee?.email?.let { email ->
                        Text(text = email, color = AppTheme.colors.textMuted, style = AppTypography.drawerCaption12_5)
                    }
                }
            }
            MainMenuDrawerDivider()
            Text(
                text = stringResource(Res.string.main_menu_server).uppercase(),
                color = AppTheme.colors.textMuted,
                style = AppTypography.drawerSectionLabel11,
            )
            // A missing server address shows the same placeholder as a missing name.
            Text(
                text = serverBaseUrl ?: "\u2014",
                color = AppTheme.colors.textPrimary,
                style = AppTypography.drawerServer13,
            )
            MainMenuDrawerDivider()
            MainMenuDrawerButton(
                icon = settingsIcon,
                title = stringResource(Res.string.main_menu_settings),
                color = AppTheme.colors.textPrimary,
                onClick = onSettingsClick,
            )
            // Sign-out uses the danger color to set it apart from settings.
            MainMenuDrawerButton(
                icon = logoutIcon,
                title = stringResource(Res.string.main_menu_logout),
                color = AppTheme.colors.danger,
                onClick = onLogoutClick,
            )
            // The column fills the sheet's height, so this weighted spacer takes all the leftover
            // space and pushes the version text to the bottom.
            Spacer(Modifier.weight(1f))
            // Plain concatenation, so any space between the prefix and the version has to come
            // from the prefix string.
            Text(
                text = stringResource(Res.string.main_menu_app_about_version_prefix) + appVersion,
                color = AppTheme.colors.textMuted,
                style = AppTypography.drawerCaption12_5,
            )
        }
    }
}

/**
 * The whole row is clickable. Padding comes after clickable, so the 10dp above and below lies
 * inside the touch area.
 */
@Composable
private fun MainMenuDrawerButton(
    icon: @Composable () -> Unit,
    title: String,
    color: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        icon()
        Text(text = title, color = color, style = AppTypography.drawerButton16)
    }
}

/**
 * A 1dp full-width line in the separator color.
 */
@Composable
private fun MainMenuDrawerDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.separator),
    )
}

/**
 * Exhaustive over MainMenuItemIdUi, like iconResource below, so a new item id will not compile
 * until both have a branch; it still needs adding to itemOrder, or it sorts first in its group.
 */
private val MainMenuItemIdUi.titleResource: StringResource
    get() = when (this) {
        MainMenuItemIdUi.AccountingObjects -> Res.string.main_menu_accounting_objects
        MainMenuItemIdUi.Actions -> Res.string.main_menu_actions
        MainMenuItemIdUi.GiveAction -> Res.string.main_menu_issue
        MainMenuItemIdUi.ReturnAction -> Res.string.main_menu_return
        MainMenuItemIdUi.MoveAction -> Res.string.main_menu_move
        MainMenuItemIdUi.Inventory -> Res.string.main_menu_inventory
        MainMenuItemIdUi.ConfirmationRequired -> Res.string.main_menu_confirmation_required
        MainMenuItemIdUi.Identify -> Res.string.main_menu_identification
        MainMenuItemIdUi.EmployeeAccountingObjects -> Res.string.main_menu_item_my_accounting_objects
    }

private val MainMenuItemIdUi.iconResource: DrawableResource
    get() = when (this) {
        MainMenuItemIdUi.AccountingObjects -> Res.drawable.ic_menu_objects
        MainMenuItemIdUi.Actions -> Res.drawable.ic_accounting_objects_action
        MainMenuItemIdUi.GiveAction -> Res.drawable.ic_menu_issue
        MainMenuItemIdUi.ReturnAction -> Res.drawable.ic_menu_return
        MainMenuItemIdUi.MoveAction -> Res.drawable.ic_menu_move
        MainMenuItemIdUi.Inventory -> Res.drawable.ic_menu_inventory
        MainMenuItemIdUi.ConfirmationRequired -> Res.drawable.ic_menu_confirmation_required
        MainMenuItemIdUi.Identify -> Res.drawable.ic_menu_identify
        MainMenuItemIdUi.EmployeeAccountingObjects -> Res.drawable.ic_menu_my_objects
    }
