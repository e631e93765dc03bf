// Stand-in for the e-sign SDK (com.esign.esignsdk, unserved): only what this app calls.
package com.esign.esignsdk.data;

/** Posted on EventBus when the H5 page returns to the app through its scheme. */
public class AuthEvent {
}
