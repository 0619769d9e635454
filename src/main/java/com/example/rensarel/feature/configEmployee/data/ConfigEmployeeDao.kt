/*
 * Declares blocking storage for one saved ConfigEmployee, where replace also accepts null.
 */
package com.example.rensarel.feature.configEmployee.data

import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee

interface ConfigEmployeeDao {
    fun replace(employee: ConfigEmployee?)
    fun get(): ConfigEmployee?
    fun clear()
}
