/*
 * Three fixed identifiers, which kotlinx.serialization encodes by their constant names.
 */
package com.example.rensarel.feature.mainMenu.domain

import kotlinx.serialization.Serializable

@Serializable
enum class MainMenuGroupId {
    /**
     * Renaming any constant changes its serialized form.
     */
    Main,
    Inventory,
    Personal,
}
