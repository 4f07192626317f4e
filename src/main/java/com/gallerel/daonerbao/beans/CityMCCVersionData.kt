/*
 * Pairs the area version and MCC version strings in one immutable value.
 */
package com.gallerel.daonerbao.beans

data class CityMCCVersionData(
        val areaVersion: String,
        val mccVersion: String
)
