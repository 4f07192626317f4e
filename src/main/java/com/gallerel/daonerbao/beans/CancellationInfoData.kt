/*
 * Holds three cancellation text fields, a service phone, and isSubmit kept as a String, not a
 * Boolean.
 */
package com.gallerel.daonerbao.beans

data class CancellationInfoData(
        val cancellationInfoOne: String,
        val cancellationInfoThree: String,
        val cancellationInfoTwo: String,
        val isSubmit: String,
        val serviceTel: String
)
