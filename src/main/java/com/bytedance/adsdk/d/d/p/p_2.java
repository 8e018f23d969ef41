package com.bytedance.adsdk.d.d.p;

import syntax.TokenType;

/**
 * Punctuation kinds left on the tokenizer stack until a ')' consumes them.
 */
public enum p_2 implements TokenType {
    LEFT_PAREN, COMMA
}
