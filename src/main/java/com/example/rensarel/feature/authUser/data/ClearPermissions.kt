/*
 * Clears stored server permissions through the repository's permissions interactor.
 */
package com.example.rensarel.feature.authUser.data

internal suspend fun AuthUserRepositoryImpl.clearPermissions() {
    serverPermissionsInteractor.clearPermissions()
}
