/*
 * Wraps an API reply decoded by Gson as msg, code and a typed data payload. isSuccess either
 * returns true or throws one of the nested checked exceptions, so callers branch on the exception
 * type rather than on a false result.
 */
package com.example.sjscshd.model;

import com.google.gson.annotations.SerializedName;

public class ResponseModel<T> extends BaseModel {
    /**
     * 响应消息
     */
    @SerializedName("msg")
    public String msg;
    /**
     * 响应码 0:响应成功
     */
    @SerializedName("code")
    public int code = -1;

    /**
     * 接口数据
     */
    @SerializedName("data")
    public T data;

    /**
     * @return 是否成功
     */
    public boolean isSuccess() throws Exception {
        // Zero is the only success code; because code starts at -1, a reply without a code key
        // never counts as success.
        if (code == 0) {
            return true;
        } else if(code==81040001){
            //重复登入
            throw new ReplicatedLoginException(msg);
        } else if(code==81140001){
            // 81140001 is handled the same way as the repeated-login code above.
            throw new ReplicatedLoginException(msg);
        }else if(code==81140003){
            //token无效或者过期
            throw new TokenException(msg);
        }else if (code==81140004){
            throw new NotPrintedException(msg);
        } else {
            // Any other code ends in RspException, and msg must not be null here. A msg that is
            // exactly timeout, or made only of ASCII letters (including an empty one), becomes the
            // fixed network-error text; for example, Unauthorized is replaced, but Bad request,
            // which has a space, is kept as sent.
            if(msg.equals("timeout")){
                throw new RspException("网络异常，请重新操作");
            }else if(msg.matches("^[a-zA-Z]*")){
                throw new RspException("网络异常，请重新操作");
            }
            throw new RspException(msg);
        }

    }

    @Override
    public String toString() {
        return "ResponseModel{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public static class NotPrintedException extends Exception {

        public NotPrintedException(String message) {
            super(message);
        }
    }
    public static class TokenException extends Exception {

        public TokenException(String message) {
            super(message);
        }
    }
    public static class ReplicatedLoginException extends Exception {

        public ReplicatedLoginException(String message) {
            super(message);
        }
    }

    public static class RspException extends Exception {
        public RspException(String message) {
            super(message);
        }

    }

    public static class NotDataException extends Exception {
        public NotDataException(String message) {
            super(message);
        }

    }
}
