package me.goldze.mvvmhabit.http;

/**
 * Stand-in for MVVMHabit's BaseResponse: the envelope of every server answer, {code, msg, result}.
 * A code of 0 is a good answer; any other code carries the reason in msg.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T result;

    public boolean isOk() {
        return code == 0;
    }

    public String getMessage() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
