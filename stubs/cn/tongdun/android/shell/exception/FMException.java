// Stand-in for TongDun FMAgent's FMException (SDK not served).
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {
    public FMException(String message) {
        super(message);
    }
}
