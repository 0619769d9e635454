/*
 * Pairs an id with a name, both plain non-null strings with no checks on their content.
 */
package com.example.rensarel.feature.inventory.domain

class ManualInputReason(
    val id: String,
    val name: String,
)
