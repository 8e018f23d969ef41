package com.bytedance.adsdk.d.d.p;

import syntax.TokenType;

/**
 * Node kinds. METHOD is a call whose ')' is not read yet; once its arguments are set it is CALL.
 */
public enum d implements TokenType {
    METHOD, CALL, VARIABLE, KEYWORD, NUMBER, STRING, OPERATION
}
