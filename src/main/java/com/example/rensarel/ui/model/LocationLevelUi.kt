/*
 * Four location levels in declared order: building, floor, premises, work place.
 */
package com.example.rensarel.ui.model

enum class LocationLevelUi {
    BUILDING,
    FLOOR,
    PREMISES,
    WORK_PLACE,
}
