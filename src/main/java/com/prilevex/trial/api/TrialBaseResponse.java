package com.prilevex.trial.api;

/**
 * 审核接口返回: {"result":{"code":1000,"msg":"","data":...}}
 */
public class TrialBaseResponse<T> {
    private ResultBean<T> result;

    public ResultBean<T> getResult() {
        return result;
    }

    public static class ResultBean<T> {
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
