package com.bytedance.adsdk.d.dq;

/**
 * An expression that cannot be parsed, with the part of the code where the problem starts.
 */
public class dq extends RuntimeException {

    private final String area;

    public dq(String message, String area) {
        super(message + ",problem area:" + area);
        this.area = area;
    }

    public String getArea() {
        return area;
    }
}
