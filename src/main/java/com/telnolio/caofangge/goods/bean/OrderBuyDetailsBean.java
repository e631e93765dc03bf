/*
 * Declares a class with no fields or methods of its own.
 */
package com.telnolio.caofangge.goods.bean;

public class OrderBuyDetailsBean {
}
