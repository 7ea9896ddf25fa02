package com.evbelor.lib.mt800.data.model

/**
 * 描述：基础响应
 */
internal data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
