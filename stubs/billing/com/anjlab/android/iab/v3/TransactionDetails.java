/*
 * Stand-in for the in-app billing library (com.anjlab.android.iab.v3): the details of a completed
 * purchase, with only the fields inappPurchase.Inap_V3 reads. It answers unpaid: the stand-in
 * BillingProcessor never completes a purchase, so the game never receives one of these.
 */
package com.anjlab.android.iab.v3;

/**
 * Details of one purchase.
 */
public class TransactionDetails {

	public String productId;
	public String orderId;
	public String purchaseToken;
}
