package com.evbelor.lib.mt800.data.model

/**
 * 描述：里程数据
 */
internal data class MileageModel(
    val inc_num: Int
)
