package jobs;

import java.lang.reflect.Field;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import inappPurchase.Inap_V3;

/**
 * Test helper, among the tests alone: a store that takes the payment. It stands in Inap_V3's place
 * of the billing stand-in (which never does), completes each purchase with its details and
 * remembers what the game consumed.
 */
public class PaidStore extends BillingProcessor {

	final BillingProcessor.IBillingHandler handler;
	TransactionDetails last;
	int orders;
	String consumed;

	PaidStore(Activity activity, BillingProcessor.IBillingHandler handler) {
		super(activity, null, handler);
		this.handler = handler;
	}

	/** Puts a paying store under the game's billing wrapper. */
	static PaidStore install(Activity activity) throws Exception {
		PaidStore store = new PaidStore(activity, Inap_V3.instance());
		Field bp = Inap_V3.class.getDeclaredField("bp");
		bp.setAccessible(true);
		bp.set(Inap_V3.instance(), store);
		return store;
	}

	@Override
	public boolean purchase(Activity activity, String productId) {
		last = new TransactionDetails();
		last.productId = productId;
		last.orderId = "order-" + ++orders;
		last.purchaseToken = "token-" + orders;
		handler.onProductPurchased(productId, last);
		return true;
	}

	@Override
	public TransactionDetails getPurchaseTransactionDetails(String productId) {
		return last != null && last.productId.equals(productId) ? last : null;
	}

	@Override
	public boolean consumePurchase(String productId) {
		consumed = productId;
		return true;
	}
}
