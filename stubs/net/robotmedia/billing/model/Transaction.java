// Stand-in for the store billing library's Transaction.
package net.robotmedia.billing.model;

public class Transaction {
	public enum PurchaseState {
	}
}
