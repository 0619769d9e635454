/*
 * Gives hue-named aliases to AppPalette entries. Each property only reads one AppPalette value, so
 * editing AppPalette changes these too. Nothing checks that a name's suffix matches the color it
 * actually holds.
 */
package com.example.rensarel.ui.theme

object AppAccentColor {
    val Blue2563EB = AppPalette.brand
    val Blue3B82F6 = AppPalette.brandButtonStart
    val Blue1A5CFF = AppPalette.logoDot

    /**
     * Related aliases share a palette family. For example, the Emerald names read success,
     * successButtonStart and successBorder.
     */
    val Green34C759 = AppPalette.successSystem
    val Emerald1F9D55 = AppPalette.success
    val Emerald2BB865 = AppPalette.successButtonStart
    val Emerald158A49 = AppPalette.successBorder

    val Purple7C5CFF = AppPalette.purple

    val RoseE11D48 = AppPalette.rose
    val PinkFF5C9A = AppPalette.pinkStart
    val PinkE5397A = AppPalette.pink
    val PinkD81B60 = AppPalette.pinkDeep

    val RedFF5470 = AppPalette.redStart
    val RedFF5449 = AppPalette.dangerStart
    val RedC30F3C = AppPalette.redDeep

    val Teal0D9488 = AppPalette.teal
    val Indigo6366F1 = AppPalette.indigo
    val OrangeE8850C = AppPalette.warning
    val OrangeFF9500 = AppPalette.warningSystem

    val Slate94A3B8 = AppPalette.slateStart
    val Slate64748B = AppPalette.slateDeep

    val Gray98A0AC = AppPalette.placeholderPatternText
    val GrayAAB1BD = AppPalette.placeholderPatternIcon
}
