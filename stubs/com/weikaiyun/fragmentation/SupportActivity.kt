// Stand-in for com.weikaiyun:fragmentation (not served): the activity side the app's screens extend.
package com.weikaiyun.fragmentation

import androidx.appcompat.app.AppCompatActivity

open class SupportActivity : AppCompatActivity()
