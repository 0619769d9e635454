/*
 * Holds one segment's title, selection state and optional click handler.
 */
package com.example.rensarel.feature.actions.detail

internal data class SegmentOption(
    val title: String,
    val selected: Boolean,
    val onClick: (() -> Unit)? = null,
)
