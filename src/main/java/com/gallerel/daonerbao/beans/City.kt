/*
 * One city node in a code-and-name tree, holding its nested Area list.
 */
package com.gallerel.daonerbao.beans

data class City(
        val areaList: List<Area>,
        val code: String,
        val name: String
)
