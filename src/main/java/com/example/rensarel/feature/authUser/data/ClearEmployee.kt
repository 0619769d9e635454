/*
 * Clears the stored employee config through the repository's employee interactor.
 */
package com.example.rensarel.feature.authUser.data

internal suspend fun AuthUserRepositoryImpl.clearEmployee() {
    configEmployeeInteractor.clear()
}
