/*
 * Draws a modal filter panel over a dimming scrim and turns every tap into a callback, keeping no
 * filter state of its own beyond the scroll position. AppFilterBottomSheet stacks the scrim and
 * the panel, and the panel holds three parts: a fixed header, a scrolling list of categories, and
 * a pinned apply area. Each category row reports its id on tap. When a category is expanded,
 * FilterSheetOptions chooses between an initial spinner, an error with a retry link, or a wrap of
 * chips, and then adds a paging footer. Expansion, selection, loading and error flags are all read
 * from the AppFilterCategory and AppFilterOption values passed in, so the caller must send back
 * updated models for any tap to show. The two divider modifiers read the theme colour during
 * composition and draw 1dp lines.
 */
package com.example.rensarel.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.ic_filter_chevron
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.painterResource

/**
 * Универсальный bottom sheet фильтра.
 *
 * Его задача только:
 * - показать sheet и scrim;
 * - отрисовать универсальную модель категорий и опций;
 * - отдать события выбора/раскрытия дальше через колбэки.
 */
@Composable
fun AppFilterBottomSheet(
    title: String,
    categories: List<AppFilterCategory>,
    applyButtonText: String,
    resetButtonText: String,
    loadMoreButtonText: String,
    retryButtonText: String,
    showResetButton: Boolean,
    onDismiss: () -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
    onCategoryClick: (String) -> Unit,
    onCategoryLoadNextPage: (String) -> Unit,
    onOptionClick: (String, String) -> Unit,
    onOptionChildrenClick: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies maxHeight for the 78% cap below. The scrim is composed first so
    // the panel, composed after it, sits on top.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val colors = AppTheme.colors

        // Scrim затемняет контент под sheet и закрывает sheet по тапу вне панели.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.sheetScrim)
                .clickable(onClick = onDismiss)
        )

        // Sheet занимает не весь экран, а только максимум 78% высоты.
        val sheetShape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)
        // The negative y offset moves the shadow upward, so it shows above the panel's rounded top
        // edge rather than under its bottom.
        val sheetShadow = Shadow(
            radius = 30.dp,
            color = colors.shadow,
            offset = DpOffset(x = 0.dp, y = (-8).dp),
            alpha = 0.20f
        )

        // The panel is capped at 78% of the available height, so a screen 800dp tall gives at most
        // 624dp. The empty pointerInput makes the panel a pointer target, so taps on its blank
        // areas hit the panel instead of falling through to the scrim's dismiss handler.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = maxHeight * 0.78f)
                .dropShadow(shape = sheetShape, shadow = sheetShadow)
                .background(colors.canvas, sheetShape)
                .pointerInput(Unit) {}
        ) {
            // The header is composed outside the scroll column, so it stays in place while the
            // categories scroll.
            FilterSheetHeader(
                title = title,
                resetButtonText = resetButtonText,
                showResetButton = showResetButton,
                onResetClick = onResetClick
            )

            // Ниже шапки область становится scrollable.
            // Если категорий много, список раскрывается внутри sheet, а не на весь экран.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 6.dp, bottom = 6.dp)
            ) {
                // Categories are emitted in list order with no keys, and each one receives the
                // shared callbacks; the category id travels back through them.
                categories.forEach { category ->
                    FilterSheetCategory(
                        category = category,
                        loadMoreButtonText = loadMoreButtonText,
                        retryButtonText = retryButtonText,
                        onCategoryClick = onCategoryClick,
                        onCategoryLoadNextPage = onCategoryLoadNextPage,
                        onOptionClick = onOptionClick,
                        onOptionChildrenClick = onOptionChildrenClick
                    )
                }
            }

            // Because the scroll column above is weighted with fill = false, a short list shrinks
            // to its content, while a long list only gets the space left after the header and this
            // area. The apply button therefore stays on screen inside the height cap.
            FilterSheetApplyArea(
                text = applyButtonText,
                onClick = onApplyClick
            )
        }
    }
}

/**
 * Lays out the grab handle, the title and the optional reset link. The bottom divider is attached
 * before the padding, so it spans the full width at the outer bottom edge.
 */
@Composable
private fun FilterSheetHeader(
    title: String,
    resetButtonText: String,
    showResetButton: Boolean,
    onResetClick: () -> Unit
) {
    val colors = AppTheme.colors

    // Шапка: ручка, заголовок и кнопка сброса, если она включена.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBottomDivider()
            .padding(start = 18.dp, end = 18.dp, top = 12.dp, bottom = 10.dp)
    ) {
        // The handle is 5dp tall and the row below is padded 6dp from the top, so the title starts
        // just under the handle instead of overlapping it.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(38.dp)
                .height(5.dp)
                .background(colors.sheetHandle, RoundedCornerShape(3.dp))
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The weight lets the title take all the width the reset link does not need and end
            // with an ellipsis when it is too long, while the link keeps its natural width.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = AppTypography.filterSheetTitle17,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // When showResetButton is false, nothing is composed here, so the title fills the
            // whole row.
            if (showResetButton) {
                Text(
                    text = resetButtonText,
                    modifier = Modifier.clickable(onClick = onResetClick),
                    color = colors.brand,
                    style = AppTypography.filterSheetReset14,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Renders one category as a tappable header row plus, when expanded, its options. Both sit in one
 * column whose bottom divider falls below the options, not between the header and the options.
 */
@Composable
private fun FilterSheetCategory(
    category: AppFilterCategory,
    loadMoreButtonText: String,
    retryButtonText: String,
    onCategoryClick: (String) -> Unit,
    onCategoryLoadNextPage: (String) -> Unit,
    onOptionClick: (String, String) -> Unit,
    onOptionChildrenClick: (String, String) -> Unit
) {
    val colors = AppTheme.colors

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBottomDivider()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCategoryClick(category.id) }
                .padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = category.title,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = AppTypography.filterSheetCategory15_5,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The badge is hidden for a count of zero, and also for any negative count.
            if (category.selectedCount > 0) {
                FilterSheetCountBadge(count = category.selectedCount)
            }

            // The same chevron drawable is rotated 90 degrees when expanded. Color.Unspecified
            // leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(Res.drawable.ic_filter_chevron),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .graphicsLayer(rotationZ = if (category.isExpanded) 90f else 0f),
                tint = Color.Unspecified
            )
        }

        // Options of collapsed categories are not composed at all. Expanding only switches this
        // branch and does not itself request any data.
        if (category.isExpanded) {
            FilterSheetOptions(
                category = category,
                loadMoreButtonText = loadMoreButtonText,
                retryButtonText = retryButtonText,
                onCategoryLoadNextPage = onCategoryLoadNextPage,
                onOptionClick = onOptionClick,
                onOptionChildrenClick = onOptionChildrenClick
            )
        }
    }
}

/**
 * The height is fixed at 20dp, the minimum width is 20dp and the corner radius is 10dp. One digit
 * gives a circle, while a count such as 12 widens into a pill through the horizontal padding.
 */
@Composable
private fun FilterSheetCountBadge(count: Int) {
    val colors = AppTheme.colors

    // Бейдж показывает количество выбранных опций только когда count > 0.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 20.dp)
            .height(20.dp)
            .background(colors.brand, RoundedCornerShape(10.dp))
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count.toString(),
            color = colors.onBrand,
            style = AppTypography.filterSheetBadge11,
            maxLines = 1
        )
    }
}

/**
 * Picks what an expanded category shows from its loading, error and paging flags. A full-size
 * spinner or an error only replaces the chips while no options are loaded yet.
 */
@Composable
private fun FilterSheetOptions(
    category: AppFilterCategory,
    loadMoreButtonText: String,
    retryButtonText: String,
    onCategoryLoadNextPage: (String) -> Unit,
    onOptionClick: (String, String) -> Unit,
    onOptionChildrenClick: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp, bottom = 16.dp)
    ) {
        // Branch order decides ties. If isLoading is true and an errorMessage is set with no
        // options, the spinner wins. If isLoading is true but options exist, the chips stay
        // visible. With no options, no loading and no error, the else branch composes an empty
        // FlowRow.
        when {
            category.isLoading && category.options.isEmpty() -> {
                FilterSheetOptionsLoading()
            }

            // Retry reuses onCategoryLoadNextPage with the category id, the same callback as the
            // load-more button.
            category.errorMessage != null && category.options.isEmpty() -> {
                FilterSheetOptionsMessage(
                    message = category.errorMessage,
                    retryButtonText = retryButtonText,
                    onRetryClick = { onCategoryLoadNextPage(category.id) }
                )
            }

            else -> {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each chip's lambdas capture the category id and the option value, so the two
                    // callbacks receive the pair (categoryId, optionValue).
                    category.options.forEach { option ->
                        FilterSheetOptionChip(
                            option = option,
                            onClick = { onOptionClick(category.id, option.value) },
                            onChildrenClick = { onOptionChildrenClick(category.id, option.value) }
                        )
                    }
                }
            }
        }

        // While a next page is loading, a small spinner replaces the load-more button. The button
        // needs hasNextPage and at least one option, so it never appears next to the initial
        // spinner or the error row.
        if (category.isLoadingNextPage) {
            FilterSheetOptionsLoading(modifier = Modifier.padding(top = 10.dp))
        } else if (category.hasNextPage && category.options.isNotEmpty()) {
            FilterSheetLoadMoreButton(
                text = loadMoreButtonText,
                onClick = { onCategoryLoadNextPage(category.id) },
                modifier = Modifier.padding(top = 10.dp)
            )
        }
    }
}

/**
 * Renders one option as a rounded chip. It is indented by depth × 10dp outside its border, so
 * depth 2 sits 20dp in. A tap on the chip body calls onClick.
 */
@Composable
private fun FilterSheetOptionChip(
    option: AppFilterOption,
    onClick: () -> Unit,
    onChildrenClick: () -> Unit
) {
    val colors = AppTheme.colors

    // A selected chip uses the brand colour for both its border and its fill, so it reads as one
    // solid pill.
    val chipBorderColor = if (option.isSelected) colors.brand else colors.inputBorder
    val chipBackgroundColor = if (option.isSelected) colors.brand else colors.surface
    // Selection is checked first, so a selected load-more option uses onBrand. Only an unselected
    // load-more option gets brand-coloured text.
    val chipTextColor = when {
        option.isSelected -> colors.onBrand
        option.isLoadMore -> colors.brand
        else -> colors.textPrimary
    }

    // Одна Row: текст + необязательные chevron/loader.
    Row(
        modifier = Modifier
            .padding(start = (option.depth * 10).dp)
            .border(
                width = 1.dp,
                color = chipBorderColor,
                shape = RoundedCornerShape(20.dp)
            )
            .background(chipBackgroundColor, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = option.title,
            color = chipTextColor,
            style = AppTypography.filterSheetChip13,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // While children load, a spinner replaces the chevron. It switches to onBrand on a
        // selected chip so it stays visible against the brand fill.
        if (option.isLoadingChildren) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = if (option.isSelected) colors.onBrand else colors.brand,
                strokeWidth = 2.dp
            )
        } else if (option.hasChildren) {
            // The chevron has its own clickable, so a tap on it calls onChildrenClick and not the
            // chip's onClick. Rotation shows whether the children are expanded.
            Icon(
                painter = painterResource(Res.drawable.ic_filter_chevron),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .graphicsLayer(rotationZ = if (option.isExpanded) 90f else 0f)
                    .clickable(onClick = onChildrenClick),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Centres a 22dp spinner across the full width. The footer passes extra top padding through
 * modifier, while the initial state uses the default.
 */
@Composable
private fun FilterSheetOptionsLoading(modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = colors.brand,
            strokeWidth = 2.dp
        )
    }
}

/**
 * The message takes the remaining width, up to two lines, and the retry link keeps its natural
 * width on the right.
 */
@Composable
private fun FilterSheetOptionsMessage(
    message: String,
    retryButtonText: String,
    onRetryClick: () -> Unit
) {
    val colors = AppTheme.colors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            style = AppTypography.filterSheetChip13,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        Text(
            text = retryButtonText,
            modifier = Modifier.clickable(onClick = onRetryClick),
            color = colors.brand,
            style = AppTypography.filterSheetReset14,
            maxLines = 1
        )
    }
}

/**
 * Draws a full-width outlined button whose text is in the brand colour. The caller's modifier
 * comes first, so its top padding sits outside the border.
 */
@Composable
private fun FilterSheetLoadMoreButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors

    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colors.inputBorder,
                shape = RoundedCornerShape(14.dp)
            )
            .background(colors.surface, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colors.brand,
            style = AppTypography.filterSheetChip13,
            maxLines = 1
        )
    }
}

/**
 * Draws the apply button, 52dp tall and full width. It sits in an area padded 26dp at the bottom,
 * with a divider along its top edge.
 */
@Composable
private fun FilterSheetApplyArea(
    text: String,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors

    // Нижняя зона закреплена вне scroll-области: кнопка всегда доступна.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawTopDivider()
            .background(colors.canvas)
            .padding(start = 18.dp, end = 18.dp, top = 12.dp, bottom = 26.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(colors.brand, RoundedCornerShape(14.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = colors.onBrand,
                style = AppTypography.filterSheetApply17,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * This is a composable extension because the theme colour can only be read during composition. The
 * drawBehind lambda then draws a 1dp line along the bottom edge, at y equal to the element height.
 */
@Composable
private fun Modifier.drawBottomDivider(): Modifier {
    val color = AppTheme.colors.dividerMuted
    return drawBehind {
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = 1.dp.toPx()
        )
    }
}

/**
 * Works like drawBottomDivider but draws the line along y = 0, the top edge of the element.
 */
@Composable
private fun Modifier.drawTopDivider(): Modifier {
    val color = AppTheme.colors.dividerMuted
    return drawBehind {
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(size.width, 0f),
            strokeWidth = 1.dp.toPx()
        )
    }
}
