// Stand-in for the store billing library's BillingRequest (store billing is not rebuilt here).
package net.robotmedia.billing;

public class BillingRequest {
	public enum ResponseCode {
		RESULT_OK, RESULT_BILLING_UNAVAILABLE
	}
}
