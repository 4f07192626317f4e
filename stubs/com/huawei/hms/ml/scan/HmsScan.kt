// Stand-in for Huawei's scan kit (com.huawei.hms:scan, not served): one decoded code.
package com.huawei.hms.ml.scan

class HmsScan(val originalValue: String, val scanType: Int) : HmsScanBase()
