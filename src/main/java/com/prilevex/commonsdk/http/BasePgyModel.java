package com.prilevex.commonsdk.http;

/**
 * 接口统一返回格式 {"status":200,"message":"","result":{"code":1000,"msg":"","data":...}}
 */
public class BasePgyModel<T> {
    private int status;
    private String message;
    private Result<T> result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result<T> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return status == 200 && result != null && result.code == 1000;
    }

    public static class Result<T> {
        private int code;
        private String msg;
        private T data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public T getData() {
            return data;
        }
    }
}
