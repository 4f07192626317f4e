/*
 * Groups a sign card name with its daily and single values, all held as strings.
 */
package com.gallerel.daonerbao.beans

data class SignCardQuotaData(val signCardDaily:String,
                        val signCardName:String,
                        val signCardSingle:String){
}
