package publicsuffix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of public suffix labels and exception labels that share one type.
 */
public final class PublicSuffixRule {

    /**
     * The type of rule.
     */
    public final PublicSuffixType type;
    public final List<String> labels;
    /**
     * Exception labels; a null argument becomes an empty list, so this field is never null.
     */
    public final List<String> extraLabels;

    public PublicSuffixRule(final PublicSuffixType type, final ArrayList<String> labels,
            final ArrayList<String> extraLabels) {
        this.type = type;
        // Wraps the passed list without copying it, so later changes to that list show through. A
        // null labels list throws here.
        this.labels = Collections.unmodifiableList(labels);
        this.extraLabels = Collections
                .unmodifiableList(extraLabels != null ? extraLabels : Collections.emptyList());
    }

}
