package com.gallerel.daonerbao.beans

/**
 * Bottom level of the region tree.
 */
data class Area(
        val code: String,
        val name: String
)
