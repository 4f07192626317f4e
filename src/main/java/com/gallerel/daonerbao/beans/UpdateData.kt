/*
 * Describes one app version entry; every field except the Int id is a String, including the flag
 * and version codes.
 */
package com.gallerel.daonerbao.beans

data class UpdateData (val apkName:String,val appKey:String,val appVersionCode:String,
                   val id:Int,val isForced:String,
                   val lastVersionCode:String,val promtTime:String,
                   val showPage:String,val title:String,val upgradedes:String){
}
