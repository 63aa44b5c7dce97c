// Stand-in for the purchase store of the maker's in-app purchase helper (com.ji.adshelper.biling,
// not served here), under the name the premium screen uses: which products are owned.
package billing;

public interface BillingRepository {
    boolean isPurchased(String sku);
}
