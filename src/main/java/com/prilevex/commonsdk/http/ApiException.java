/*
 * Unchecked exception that carries a numeric error code and an optional payload alongside its
 * message, so subscribers can branch on the code.
 */
package com.prilevex.commonsdk.http;

public class ApiException extends RuntimeException {
    /**
     * 错误码
     */
    private int errorCode;
    private Object object;
    public ApiException(int code, String msg,Object object) {
        super(msg);
        this.errorCode = code;
        this.object = object;
    }


    public int getErrCode(){
        return this.errorCode;
    }

    public Object getObject(){
        return this.object;
    }

}
