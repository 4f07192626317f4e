package tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 当前时间，按 pattern 格式化（如 "yyyyMMddHHmm"） */
fun getCurrentTime(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
