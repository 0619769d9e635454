/*
 * Tells the interactor an action was viewed; any exception reaches the caller.
 */
package com.example.rensarel.feature.actions.list

suspend fun ActionsComponent.markActionViewed(actionId: String) {
    actionsInteractor.markActionAsViewed(actionId)
}
