/*
 * Renders a menu of action types as a two-column grid of square tiles under a top bar with a back
 * button. ActionsMenuScreen subscribes to the state's model and hands its title and item list down
 * to stateless composables, so the screen recomposes whenever the model emits a new value. Taps on
 * a tile or on the back arrow go straight back to the state's handlers, and a tile reports only
 * its item's type.
 */
package com.example.rensarel.feature.actions.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.BaseFeatureTopBar
import com.example.rensarel.ui.BaseIconBox
import com.example.rensarel.ui.model.ActionTypeUi
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.painterResource

@Composable
fun ActionsMenuScreen(state: ActionsMenuState) {
    // Converting the model into Compose state and reading model.value inside the lambdas below
    // ties recomposition to model changes.
    val model = state.model.subscribeAsState()

    // The content padding the Scaffold passes to its content lambda is forwarded to the grid, so
    // tiles start below the top bar instead of behind it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { ActionsMenuTopBar(model.value.title, state::onBackClick) }
    ) { paddings ->
        ActionsMenuContent(
            paddingValues = paddings,
            items = model.value.items,
            onActionTypeClick = state::onActionTypeClick
        )
    }
}

@Composable
private fun ActionsMenuContent(
    paddingValues: PaddingValues,
    items: List<ActionTypeMenuUiItem>,
    onActionTypeClick: (ActionTypeUi) -> Unit
) {
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Keys come from the type's name, so each type may appear at most once in items, because
        // lazy grids reject duplicate keys.
        items(items, key = { it.type.name }) { item ->
            ActionsMenuItemBox(item) { onActionTypeClick(item.type) }
        }
    }
}

@Composable
fun ActionsMenuItemBox(item: ActionTypeMenuUiItem, onClick: () -> Unit) {
    // The width comes from the grid column and the height matches it. For example, on a 360 dp
    // wide grid each tile is (360 − 32 padding − 14 gap) / 2 = 157 dp square.
    BaseBox(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.extraLarge,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 18.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseIconBox(
                60.dp,
                backgroundColor = item.backgroundColor,
                iconSize = 17.dp,
                icon = painterResource(item.icon),
                iconColor = MaterialTheme.colorScheme.onPrimary
            )

            Spacer(Modifier.height(14.dp))

            // The title is capped at two lines with an ellipsis, so long titles cannot push past
            // the fixed square tile.
            Text(
                text = item.type.title,
                style = AppTypography.medium14,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Forwards the model title and the back handler unchanged to the shared feature top bar.
 */
@Composable
private fun ActionsMenuTopBar(title: String, onBackClick: () -> Unit) {
    BaseFeatureTopBar(
        title = title,
        onBackClick = onBackClick
    )
}
