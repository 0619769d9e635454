/*
 * Provides two stored search-icon lambdas that differ only in size and tint: a 17 dp icon in the
 * muted text color and a 19 dp icon in the brand color. Both read their color from AppTheme during
 * composition, so they follow the active theme.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppTheme

/**
 * The null content description keeps screen readers from announcing the icon, so any spoken label
 * comes from the surrounding field.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val searchIconMuted: @Composable () -> Unit = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = AppTheme.colors.textMuted,
                    )
                }

/**
 * This value is 2 dp larger than the muted icon and takes no parameters, so swapping between the
 * two values changes size and color together.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val searchIconBrand: @Composable () -> Unit = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.size(19.dp),
                        tint = AppTheme.colors.brand,
                    )
                }
