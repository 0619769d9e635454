/*
 * Maps an action menu item to its id string, as a reusable function object.
 */
package com.example.rensarel.feature.actions.list

import com.example.rensarel.ui.model.ActionMenuItemUiModel

private object ActionIdGetter : (ActionMenuItemUiModel) -> String {

    override fun invoke(model: ActionMenuItemUiModel): String = model.id
}
