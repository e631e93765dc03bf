/*
 * Lists verification types; SLIDE is its single constant.
 */
package com.telnolio.caofangge.utils;

/**
 * 极验验证的类型
 */
public enum RiskTypeEnum {
    SLIDE
}
