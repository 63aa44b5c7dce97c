package app.model;

/**
 * One entry of the help screen's "faqs" list (see FaqResponse): a question and its answer, both
 * HTML text. Filled by Gson from the keys "question" and "answer".
 */
public final class HelpItem {
    public String question;
    public String answer;

    public HelpItem() {
    }

    public HelpItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
