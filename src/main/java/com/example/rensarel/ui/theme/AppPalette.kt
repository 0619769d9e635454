/*
 * Holds the app's fixed color constants in one Kotlin object, grouped into text tones, surface and
 * control fills, and brand, success, warning, danger and other color families. Each entry is an
 * immutable Compose Color built from a 32-bit ARGB literal whose top byte is FF, so every color
 * here is fully opaque. Other theme code, such as AppStatusColor, points at these entries instead
 * of repeating the literals, so changing a value here changes every alias of it.
 */
package com.example.rensarel.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Because this is a Kotlin object, its constants are created once, on first access to any member,
 * and then shared by every caller.
 */
object AppPalette {
    val surface = Color(0xFFFFFFFF)
    val shadow = Color(0xFF000000)
    val deviceIsland = Color(0xFF0B0B0F)
    val prototypeCanvas = Color(0xFFE9E9EE)

    val textPrimary = Color(0xFF1C1C1E)
    val textSecondary = Color(0xFF3C3C43)
    val textMuted = Color(0xFF8E8E93)
    val textTertiary = Color(0xFFAEAEB2)
    val textInactive = Color(0xFF9A9AA0)
    val textSubtle = Color(0xFFB4B4B9)
    val placeholder = Color(0xFFC7C7CC)

    /**
     * mainMenuListCardBottom and mainMenuGridCardBottom are separate entries from cardBottom, so
     * restyling the generic card fill leaves the main menu cards unchanged.
     */
    val canvas = Color(0xFFF2F2F7)
    val cardBottom = Color(0xFFF7F7F9)
    val mainMenuListCardBottom = Color(0xFFF4F4F6)
    val mainMenuGridCardBottom = Color(0xFFF3F3F6)
    val elevatedCardBottom = Color(0xFFF6F6F8)
    val field = Color(0xFFFAFAFA)
    val separator = Color(0xFFE6E6EA)
    val separatorStrong = Color(0xFFE4E4E8)
    val sectionHeader = Color(0xFFE1E1E6)
    val border = Color(0xFFDCDCE1)
    val inputBorder = Color(0xFFE2E2E6)
    val controlBottom = Color(0xFFF3F3F5)
    val disabledControlBottom = Color(0xFFECECEF)
    val segmentedControlTrack = Color(0xFFE3E3E8)
    val settingsSegmentBorder = Color(0xFFB9B9C0)
    val settingsSegmentBottom = Color(0xFFEEEEF1)
    val placeholderPatternBase = Color(0xFFECEEF2)
    val placeholderPatternStripe = Color(0xFFE4E7EC)
    val placeholderPatternIcon = Color(0xFFAAB1BD)
    val placeholderPatternText = Color(0xFF98A0AC)

    /**
     * Within each family, the Start, Deep, Background and similar variants are independent
     * constants rather than values derived from the base entry, so retuning the base color leaves
     * its variants as they are.
     */
    val logoStroke = Color(0xFF16233A)
    val logoDot = Color(0xFF1A5CFF)
    val brandStart = Color(0xFF4C8DFF)
    val brandButtonStart = Color(0xFF3B82F6)
    val brand = Color(0xFF2563EB)
    val brandDeep = Color(0xFF1D4ED8)
    val brandDot = Color(0xFFBFDBFE)
    val brandLightContainer = Color(0xFFF4F7FF)
    val brandSelectedStart = Color(0xFFEEF3FF)
    val brandSelectedEnd = Color(0xFFE3ECFF)
    val brandDisabled = Color(0xFFA9C2EF)
    val splashBackground = Color(0xFF1269FF)
    val splashFooter = Color(0xFF90A4AF)

    val successStart = Color(0xFF34D07F)
    val successButtonStart = Color(0xFF2BB865)
    val success = Color(0xFF1F9D55)
    val successDeep = Color(0xFF128A4A)
    val successBorder = Color(0xFF158A49)
    val successSystem = Color(0xFF34C759)
    val successBackground = Color(0xFFE6F6EC)

    val warningStart = Color(0xFFFFAB3D)
    val warning = Color(0xFFE8850C)
    val warningDeep = Color(0xFFE07100)
    val warningSystem = Color(0xFFFF9500)
    val warningBackground = Color(0xFFFFF3E0)
    val warningContent = Color(0xFFC05600)

    /**
     * The settingsExit entries are kept apart from the danger family, so retuning danger colors
     * does not touch the settings exit styling.
     */
    val dangerStart = Color(0xFFFF5449)
    val danger = Color(0xFFFF3B30)
    val dangerDeep = Color(0xFFD70015)
    val dangerSurface = Color(0xFFFFECEC)
    val dangerBackground = Color(0xFFFFF0EF)
    val dangerDisabled = Color(0xFFD9A6A2)
    val settingsExitDangerStart = Color(0xFFFFF5F5)
    val settingsExitDangerBorder = Color(0xFFFFD0D0)
    val settingsExitDangerText = Color(0xFFC0201F)

    val indigoStart = Color(0xFF818CF8)
    val indigo = Color(0xFF6366F1)
    val indigoDeep = Color(0xFF4F46E5)
    val purpleStart = Color(0xFF9D84FF)
    val purple = Color(0xFF7C5CFF)
    val purpleDeep = Color(0xFF6A45FF)
    val purpleBackground = Color(0xFFF4F0FF)
    val tealStart = Color(0xFF2DD4BF)
    val teal = Color(0xFF0D9488)
    val transitBackground = Color(0xFFE6F7FB)
    val transitContent = Color(0xFF0E7490)

    val rose = Color(0xFFE11D48)
    val pinkStart = Color(0xFFFF5C9A)
    val pink = Color(0xFFE5397A)
    val pinkDeep = Color(0xFFD81B60)
    val redStart = Color(0xFFFF5470)
    val redDeep = Color(0xFFC30F3C)
    val slateStart = Color(0xFF94A3B8)
    val slateDeep = Color(0xFF64748B)
    val neutralStatusContent = Color(0xFF6B6B70)

    val menuCardShadow = Color(0xFF111827)
}
