/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.telnolio.caofangge.goods.bean;

public class PayWaySwitichBean {
}
