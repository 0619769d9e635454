/*
 * Defines four stored lambdas with a RowScope receiver whose bodies are empty. A slot that
 * receives one of them composes no content.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty slot contents used by BaseTopBar.
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val emptyTopBarSlot1: @Composable RowScope.() -> Unit = {  -> }

/**
 * This is a separate value with the same empty body as the other three, so it can be passed
 * wherever a RowScope slot lambda is expected.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val emptyTopBarSlot2: @Composable RowScope.() -> Unit = {  -> }

@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val emptyTopBarSlot3: @Composable RowScope.() -> Unit = {  -> }

@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val emptyTopBarSlot4: @Composable RowScope.() -> Unit = {  -> }
