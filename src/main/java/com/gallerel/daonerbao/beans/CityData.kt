/*
 * Top level of the code-and-name tree, holding a list of City entries, each with its own Area
 * list.
 */
package com.gallerel.daonerbao.beans

data class CityData(
        val cityList: List<City>,
        val code: String,
        val name: String
)
