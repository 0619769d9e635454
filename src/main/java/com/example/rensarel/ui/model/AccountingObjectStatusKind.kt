/*
 * Lists the statuses an accounting object can have; ordinals follow this declaration order.
 */
package com.example.rensarel.ui.model

enum class AccountingObjectStatusKind {
    AVAILABLE,
    GIVEN,
    REVIEW,
    REPAIR,
    DECOMMISSIONED,
    TRANSIT,
    WRITTEN_OFF,
    RESERVED
}
