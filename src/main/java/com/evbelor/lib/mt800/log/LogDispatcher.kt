/*
 * Holds one optional ILog and forwards each log call to it, dropping messages while none is set.
 */
package com.evbelor.lib.mt800.log

/**
 * 描述：日志分发器
 */
object LogDispatcher {

    private var logger: ILog? = null

    /**
     * Passing null turns logging off.
     */
    fun setLogger(logger: ILog?) {
        this.logger = logger
    }

    fun log(tag: String, msg: String) {
        logger?.log(tag, msg)
    }

}
