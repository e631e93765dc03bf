/*
 * Declares an empty class with no fields or methods.
 */
package com.telnolio.caofangge.goods.bean;

public class DepositRateListBean {
}
