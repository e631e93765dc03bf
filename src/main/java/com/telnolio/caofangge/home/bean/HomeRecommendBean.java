/*
 * Declares a class with no fields or methods of its own.
 */
package com.telnolio.caofangge.home.bean;

public class HomeRecommendBean {
}
