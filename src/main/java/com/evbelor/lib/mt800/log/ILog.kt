package com.evbelor.lib.mt800.log

/**
 * 描述：日志服务
 */
interface ILog {

    /**
     * 打印日志（该接口由调用者自定义实现）
     * @param tag TAG
     * @param msg 日志内容
     */
    fun log(tag: String, msg: String)

}
