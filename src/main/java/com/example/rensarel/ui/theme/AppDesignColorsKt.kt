/*
 * Builds the app's design colors in three forms: a fixed default set taken from AppPalette, a
 * branded set that replaces the brand, text and top-bar colors from a few input colors, and a
 * Material 3 light ColorScheme derived from either set. The branded builder starts from the
 * default set through copy, so any field it does not override keeps its palette value. Two private
 * helpers measure contrast from relative luminance and pick content colors that reach the 4.5:1
 * minimum, falling back to white or black. Callers build an AppDesignColors first and then call
 * toMaterialColorScheme on it.
 */
package com.example.rensarel.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

/** Default design colors built from [AppPalette]. */
internal val defaultAppDesignColors = AppDesignColors(
    surface = AppPalette.surface,
    onBrand = AppPalette.surface,
    onSplash = AppPalette.surface,
    shadow = AppPalette.shadow,
    heroBackground = AppPalette.shadow,
    heroDecor = AppPalette.shadow.copy(alpha = 0.40f),
    heroDecorSoft = AppPalette.shadow.copy(alpha = 0.35f),
    prototypeCanvas = AppPalette.prototypeCanvas,
    brandStart = AppPalette.brandStart,
    brandButtonStart = AppPalette.brandButtonStart,
    brand = AppPalette.brand,
    brandDeep = AppPalette.brandDeep,
    brandLightContainer = AppPalette.brandLightContainer,
    brandSelectedStart = AppPalette.brandSelectedStart,
    brandSelectedEnd = AppPalette.brandSelectedEnd,
    brandDisabled = AppPalette.brandDisabled,
    brandDot = AppPalette.brandDot,
    logoStroke = AppPalette.logoStroke,
    logoDot = AppPalette.logoDot,
    splashBackground = AppPalette.splashBackground,
    splashFooter = AppPalette.splashFooter,
    textPrimary = AppPalette.textPrimary,
    textSecondary = AppPalette.textSecondary,
    textMuted = AppPalette.textMuted,
    textTertiary = AppPalette.textTertiary,
    textInactive = AppPalette.textInactive,
    textSubtle = AppPalette.textSubtle,
    textDisabled = AppPalette.textPrimary.copy(alpha = 0.38f),
    placeholder = AppPalette.placeholder,
    canvas = AppPalette.canvas,
    featureTopBar = AppPalette.canvas.copy(alpha = 0.86f),
    topBarScrimStart = AppPalette.surface.copy(alpha = 0.9f),
    topBarScrimEnd = AppPalette.canvas.copy(alpha = 0.86f),
    onTopBar = AppPalette.textPrimary,
    topBarAction = AppPalette.brand,
    topBarSecondary = AppPalette.textMuted,
    topBarSegmentBackground = AppPalette.surface,
    topBarShadow = AppPalette.separator.copy(alpha = 0.55f),
    topBar = AppPalette.canvas.copy(alpha = 0.86f),
    cardBottom = AppPalette.cardBottom,
    homeListCardBottom = AppPalette.mainMenuListCardBottom,
    homeGridCardBottom = AppPalette.mainMenuGridCardBottom,
    elevatedCardBottom = AppPalette.elevatedCardBottom,
    field = AppPalette.field,
    separator = AppPalette.separator,
    separatorStrong = AppPalette.separatorStrong,
    dividerMuted = AppPalette.separator,
    actionMenuDivider = AppPalette.separator,
    settingsRowDivider = AppPalette.separator,
    thumbnailBorder = AppPalette.separator,
    selectionBadgeSurface = AppPalette.surface,
    sheetHandle = AppPalette.placeholder,
    sheetScrim = AppPalette.shadow.copy(alpha = 0.3f),
    scrim = AppPalette.shadow.copy(alpha = 0.3f),
    sectionHeader = AppPalette.sectionHeader,
    locationChipBackground = AppPalette.textSecondary.copy(alpha = 0.10f),
    dateChipBackground = AppPalette.textSecondary.copy(alpha = 0.07f),
    dateChipBorder = AppPalette.textSecondary.copy(alpha = 0.25f),
    border = AppPalette.border,
    inputBorder = AppPalette.inputBorder,
    controlBottom = AppPalette.controlBottom,
    disabledControlBottom = AppPalette.disabledControlBottom,
    segmentedControlTrack = AppPalette.segmentedControlTrack,
    settingsSegmentBorder = AppPalette.settingsSegmentBorder,
    settingsSegmentBottom = AppPalette.settingsSegmentBottom,
    placeholderPatternBase = AppPalette.placeholderPatternBase,
    placeholderPatternStripe = AppPalette.placeholderPatternStripe,
    patternIcon = AppPalette.placeholderPatternIcon,
    patternText = AppPalette.placeholderPatternText,
    glassShadow = AppPalette.shadow.copy(alpha = 0.05f),
    glassFill = AppPalette.surface.copy(alpha = 0.86f),
    glassFillStrong = AppPalette.deviceIsland,
    glassBorder = AppPalette.surface.copy(alpha = 0.15f),
    phoneFrame = AppPalette.surface.copy(alpha = 0.9f),
    phoneShadow = AppPalette.shadow.copy(alpha = 0.3f),
    tabBar = AppPalette.surface.copy(alpha = 0.75f),
    tabActive = AppPalette.brand,
    tabInactive = AppPalette.shadow.copy(alpha = 0.55f),
    success = AppPalette.success,
    successSystem = AppPalette.successSystem,
    successBottom = AppPalette.successStart,
    successStart = AppPalette.successButtonStart,
    successButtonStart = AppPalette.successButtonStart,
    successDeep = AppPalette.successDeep,
    successBorder = AppPalette.successBorder,
    warning = AppPalette.warning,
    warningStart = AppPalette.warningStart,
    warningDeep = AppPalette.warningDeep,
    warningSoft = AppPalette.warningSystem,
    dangerStart = AppPalette.dangerStart,
    danger = AppPalette.danger,
    dangerDeep = AppPalette.dangerDeep,
    dangerSurface = AppPalette.dangerSurface,
    dangerBackground = AppPalette.dangerBackground,
    onDanger = AppPalette.danger.copy(alpha = 0.10f),
    onDangerMuted = AppPalette.danger.copy(alpha = 0.04f),
    dangerDisabled = AppPalette.dangerDisabled,
    settingsExitDangerStart = AppPalette.settingsExitDangerStart,
    settingsExitDangerBorder = AppPalette.settingsExitDangerBorder,
    settingsExitDangerText = AppPalette.settingsExitDangerText,
    trackIndigo = AppPalette.indigo,
    indigoStart = AppPalette.indigoStart,
    indigoDeep = AppPalette.indigoDeep,
    purple = AppPalette.purple,
    purpleStart = AppPalette.purpleStart,
    purpleDeep = AppPalette.purpleDeep,
    teal = AppPalette.teal,
    tealStart = AppPalette.tealStart,
    trackSlateStart = AppPalette.slateStart,
    trackSlateDeep = AppPalette.slateDeep,
    backButtonOverlay = AppPalette.textSecondary.copy(alpha = 0.08f),
    menuCardShadow = AppPalette.menuCardShadow,
    barcodeCameraBackground = AppPalette.deviceIsland,
    barcodeCameraErrorSurface = AppPalette.danger.copy(alpha = 0.9f),
    barcodeCameraFrame = AppPalette.surface,
    barcodeCameraInstruction = AppPalette.surface,
    barcodeCameraScanLine = AppPalette.successSystem,
    barcodeCameraScrim = AppPalette.shadow.copy(alpha = 0.55f),
    barcodeCameraTopControl = AppPalette.surface.copy(alpha = 0.15f),
)

/**
 * Only mainColor and mainTextColor are required. A null secondary text color falls back to the
 * default textSecondary, and a null app bar background falls back to mainColor. A null app bar
 * text color falls back to white or black by contrast. Brand tints are lerps where the fraction is
 * the share of white or black mixed in. For example, 0.94 toward white gives a near-white
 * container, and 0.18 toward black gives brandDeep.
 */
internal fun brandedAppDesignColors(
    mainColor: Color,
    mainTextColor: Color,
    secondaryTextColor: Color? = null,
    appBarBackgroundColor: Color? = null,
    appBarTextColor: Color? = null,
): AppDesignColors {
    val secondary = secondaryTextColor ?: defaultAppDesignColors.textSecondary
    val appBarBackground = appBarBackgroundColor ?: mainColor

    // Content colors fall back to white or black when the preferred color
    // does not reach the minimum contrast against its background.
    val onBrand = contrastingContentColor(
        background = mainColor,
        preferred = defaultAppDesignColors.onBrand,
    )
    // With a null appBarTextColor the preferred check is skipped, so the top bar text becomes
    // whichever of white or black contrasts more with the bar background.
    val onTopBar = contrastingContentColor(
        background = appBarBackground,
        preferred = appBarTextColor,
    )
    // mainColor becomes the top bar action color only if it reaches 4.5:1 against the bar
    // background. With no appBarBackgroundColor, the background is mainColor itself. The ratio is
    // then (L+0.05)/(L+0.05) = 1, so the accent always falls back to onTopBar in that case.
    val onTopBarAccent = mainColor.takeIf {
        contrastRatio(it, appBarBackground) >= MinimumTextContrast
    } ?: onTopBar

    // copy leaves every field not listed here at its default value. This includes the danger,
    // success, separator, glass and camera colors. textMuted mixes 35% of the default surface into
    // the secondary color, not white, so it follows AppPalette.surface. topBarSegmentBackground
    // reuses onTopBar, so segments take the top bar's text color as their fill.
    return defaultAppDesignColors.copy(
        brandStart = lerp(mainColor, Color.White, 0.18f),
        brandButtonStart = lerp(mainColor, Color.White, 0.10f),
        brand = mainColor,
        brandDeep = lerp(mainColor, Color.Black, 0.18f),
        brandLightContainer = lerp(mainColor, Color.White, 0.94f),
        brandSelectedStart = lerp(mainColor, Color.White, 0.91f),
        brandSelectedEnd = lerp(mainColor, Color.White, 0.86f),
        brandDisabled = lerp(mainColor, Color.White, 0.55f),
        brandDot = lerp(mainColor, Color.White, 0.75f),
        splashBackground = appBarBackground,
        logoStroke = mainTextColor,
        logoDot = mainColor,
        textPrimary = mainTextColor,
        textSecondary = secondary,
        textMuted = lerp(secondary, defaultAppDesignColors.surface, 0.35f),
        textDisabled = mainTextColor.copy(alpha = 0.38f),
        featureTopBar = appBarBackground,
        topBarScrimStart = appBarBackground,
        topBarScrimEnd = appBarBackground,
        onTopBar = onTopBar,
        topBarAction = onTopBarAccent,
        topBarSecondary = onTopBar.copy(alpha = 0.7f),
        topBarSegmentBackground = onTopBar,
        onBrand = onBrand,
        locationChipBackground = secondary.copy(alpha = 0.10f),
        dateChipBackground = secondary.copy(alpha = 0.07f),
        dateChipBorder = secondary.copy(alpha = 0.25f),
        tabActive = mainColor,
        backButtonOverlay = secondary.copy(alpha = 0.08f),
    )
}

/**
 * Maps the design tokens onto a Material 3 light scheme. Roles not passed here keep
 * lightColorScheme's own defaults. Both tertiary and error come from danger. onPrimary comes from
 * onBrand, so for a branded set Material content on primary gets the contrast-checked color.
 * inverseSurface reuses the barcode camera background.
 */
internal fun AppDesignColors.toMaterialColorScheme(): ColorScheme = lightColorScheme(
    primary = brand,
    onPrimary = onBrand,
    primaryContainer = brandSelectedEnd,
    onPrimaryContainer = textPrimary,
    inversePrimary = brandDot,
    secondary = textSecondary,
    onSecondary = surface,
    secondaryContainer = separator,
    onSecondaryContainer = brand,
    tertiary = danger,
    onTertiary = surface,
    tertiaryContainer = dangerSurface,
    onTertiaryContainer = dangerDeep,
    error = danger,
    onError = surface,
    errorContainer = dangerBackground,
    onErrorContainer = dangerDeep,
    background = canvas,
    onBackground = textPrimary,
    surface = surface,
    onSurface = textPrimary,
    surfaceVariant = separator,
    onSurfaceVariant = textSecondary,
    surfaceTint = field,
    outline = border,
    outlineVariant = separator,
    inverseSurface = barcodeCameraBackground,
    inverseOnSurface = textMuted,
)

/**
 * Returns the preferred color when it is non-null and reaches MinimumTextContrast against the
 * background. Otherwise it returns whichever of white or black has the higher ratio, and a tie
 * goes to white. For example, at a background luminance of 0.2, white gives 1.05/0.25 = 4.2 and
 * black gives 0.25/0.05 = 5.0, so black is chosen.
 */
private fun contrastingContentColor(background: Color, preferred: Color?): Color {
    if (preferred != null && contrastRatio(preferred, background) >= MinimumTextContrast) {
        return preferred
    }

    val white = Color.White
    val black = Color.Black
    return if (contrastRatio(white, background) >= contrastRatio(black, background)) {
        white
    } else {
        black
    }
}

/**
 * Puts the larger luminance in the numerator, so the argument order does not matter and the result
 * is at least 1. Pure white against pure black gives the largest value, 1.05/0.05 = 21.
 */
private fun contrastRatio(foreground: Color, background: Color): Float {
    val lighter = kotlin.math.max(foreground.luminance(), background.luminance())
    val darker = kotlin.math.min(foreground.luminance(), background.luminance())
    return (lighter + ContrastOffset) / (darker + ContrastOffset)
}

/**
 * Minimum ratio accepted for text and content colors. For white text, the background luminance
 * must be at most 1.05/4.5 − 0.05 ≈ 0.183.
 */
private const val MinimumTextContrast = 4.5f
/**
 * Added to both luminances so that a pure black color never divides by zero. It also caps the
 * ratio at 21.
 */
private const val ContrastOffset = 0.05f
