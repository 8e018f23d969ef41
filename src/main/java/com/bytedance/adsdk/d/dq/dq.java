package com.bytedance.adsdk.d.dq;

/**
 * An expression that cannot be parsed, naming the part of the code where the problem starts.
 */
public class dq extends RuntimeException {

    public dq(String message, String area) {
        super(message + ",problem area:" + area);
    }
}
