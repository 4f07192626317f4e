/*
 * Keeps two separate lists, one of Effect entries and one of Expired entries.
 */
package com.gallerel.daonerbao.beans

data class CouponData(
        val effectList: List<Effect>,
        val expiredList: List<Expired>
)
