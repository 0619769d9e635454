/*
 * Holds reusable composable lambdas that draw the filter icon and the plus icon.
 */
package com.example.rensarel.feature.actions.list

import androidx.compose.runtime.Composable

internal val filterIconLambda: @Composable () -> Unit = { FilterIcon() }

internal val plusIconLambda: @Composable () -> Unit = { PlusIcon() }
