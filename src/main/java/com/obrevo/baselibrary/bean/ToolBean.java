/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.obrevo.baselibrary.bean;

public class ToolBean {
}
