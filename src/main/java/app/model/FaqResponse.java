package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped holder for a JSON object whose "faqs" array becomes a list of HelpItem entries.
 */
public final class FaqResponse {
    @SerializedName("faqs")
    public List<HelpItem> faqs;

    public List<HelpItem> getFaqs() {
        return this.faqs;
    }

    public void setFaqs(List<HelpItem> faqs) {
        this.faqs = faqs;
    }
}
