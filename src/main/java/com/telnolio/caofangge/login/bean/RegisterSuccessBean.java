/*
 * Empty result type for ManagerNet.register; no response field is read into it.
 */
package com.telnolio.caofangge.login.bean;

public class RegisterSuccessBean {
}
