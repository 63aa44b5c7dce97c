// Stand-in for the product list of the maker's in-app purchase helper (not served here): the
// products this app sells, by type. The ids are the ones the app's screens name.
package purchases;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SkuConfig {
    public static final List<String> nonConsumableSkus =
            Collections.singletonList("com.zalnotec.supernote.colornotes_lifetime");
    public static final List<String> consumableSkus = Collections.emptyList();
    public static final List<String> subscriptionSkus = Collections.unmodifiableList(
            Arrays.asList("com.zalnotec.supernote_monthly", "com.zalnotec.supernote_yearly"));

    private SkuConfig() {
    }
}
