/*
 * Checked exception that carries an integer code with its message. Both come either from a YJYZErr
 * value or from the caller directly, and toString renders the pair as a JSON-style text.
 */
package com.veldevia.proxy.yjyz.exception;

/**
 * 类名：YJYZException 一键验证基础异常类
 * 
 *
 */
public class YJYZException extends Exception {
    public int code;

    /**
     * Leaves code at its default 0; the message is the cause's toString, or null when the cause is
     * null.
     */
    public YJYZException(Throwable throwable) {
        super(throwable);
    }

    public int getCode() {
        return code;
    }

    public YJYZException(YJYZErr errorCodeTemplate) {
        super(errorCodeTemplate.getMessage());
        this.code = errorCodeTemplate.getCode();

    }

    public YJYZException(YJYZErr errorCodeTemplate, Throwable throwable) {
        super(errorCodeTemplate.getMessage(), throwable);
        this.code = errorCodeTemplate.getCode();

    }

    public YJYZException(int code, String message) {
        super(message);
        this.code = code;

    }

    public YJYZException(int code, String message, Throwable throwable) {
        super(message, throwable);
        this.code = code;

    }


    @Override
    public String toString() {
        // For example, code 7 with message abc gives {"code": 7, "message": "abc"}. The message is
        // inserted between the quotes unchanged, so a null message shows as null.
        return "{\"code\": " + code + ", \"message\": \"" + getMessage() + "\"}";
    }
}
