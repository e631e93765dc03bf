/*
 * An empty class with no fields or methods.
 */
package com.telnolio.caofangge.mine.bean;

public class BuySuccessBean {
}
