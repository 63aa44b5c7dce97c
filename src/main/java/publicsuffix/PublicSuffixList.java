/*
 * Finds the registrable part of a host name, meaning its public suffix plus one more label, using
 * suffix rules and exception names kept in two concurrent maps. Either constructor fills the maps;
 * a lookup only reads them. It walks the name from its full form towards the top level, matching
 * each candidate in Unicode form against exceptions, exact rules and wildcard rules on the parent.
 */
package publicsuffix;

import org.apache.http.util.Args;

import java.net.IDN;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import widget.util.WidgetUpdater;

public final class PublicSuffixList {

    public final ConcurrentHashMap<String, PublicSuffixType> rules;
    public final ConcurrentHashMap<String, PublicSuffixType> exceptions;

    /**
     * Every string becomes an ICANN rule; this form has no exceptions.
     */
    public PublicSuffixList(final List<String> rules) {
        Args.notNull(rules, "Domain suffix rules");
        this.rules = new ConcurrentHashMap<String, PublicSuffixType>(rules.size());
        for (final String rule : rules) {
            this.rules.put(rule, PublicSuffixType.ICANN);
        }
        this.exceptions = new ConcurrentHashMap<String, PublicSuffixType>();
    }

    /**
     * Labels go to rules and extraLabels to exceptions, both tagged with the rule's type; a
     * duplicate key keeps the type of the later rule.
     */
    public PublicSuffixList(final ArrayList<PublicSuffixRule> publicSuffixRules) {
        this.rules = new ConcurrentHashMap<String, PublicSuffixType>();
        this.exceptions = new ConcurrentHashMap<String, PublicSuffixType>();
        for (final PublicSuffixRule publicSuffixRule : publicSuffixRules) {
            final PublicSuffixType suffixType = publicSuffixRule.type;
            for (final String rule : publicSuffixRule.labels) {
                rules.put(rule, suffixType);
            }
            if (publicSuffixRule.extraLabels != null) {
                for (final String exception : publicSuffixRule.extraLabels) {
                    exceptions.put(exception, suffixType);
                }
            }
        }
    }

    public final String getEffectiveTldPlusOne(String domain) {
        if (domain == null) {
            return null;
        }
        if (domain.startsWith(".")) {
            return null;
        }
        domain = WidgetUpdater.lowercaseLeadingUppercase(domain);
        String result = null;
        // Walk from the full name towards the top level, one label at a time
        while (domain != null) {
            // Keys are compared in Unicode form, so punycode input matches rules stored as
            // Unicode.
            final String domain_u = IDN.toUnicode(domain);
            if (exceptions != null && exceptions.get(domain_u) != null) {
                return domain;
            }
            if (rules != null && rules.get(domain_u) != null) {
                // An exact hit returns the previous, one-label-longer candidate for non-PRIVATE
                // rules and the current name for PRIVATE ones. Example: a.b.example.com with ICANN
                // rule com reaches com holding result example.com and returns it, while input com
                // alone returns null.
                return (rules.get(domain_u) == PublicSuffixType.PRIVATE) ? domain : result;
            }
            int firstDot = domain.indexOf('.');
            final String nextDomain = (firstDot != -1) ? domain.substring(firstDot + 1) : null;
            // A wildcard rule on the parent makes the current name itself a suffix, so for
            // non-PRIVATE rules the longer candidate is returned.
            if (nextDomain != null
                    && rules != null
                    && rules.get("*." + IDN.toUnicode(nextDomain)) != null) {
                return (rules.get("*." + IDN.toUnicode(nextDomain)) == PublicSuffixType.PRIVATE) ? domain : result;
            }
            // With no rule hit, the last name that still had a dot is returned, so example.com
            // with no rules yields example.com.
            result = (nextDomain != null) ? domain : result;
            domain = nextDomain;
        }
        return result;
    }

}
