package app.shop;

/**
 * Posted on the event bus after each competition step: a progress text, or on the last step the
 * URL of the competition form.
 */
public class ProgressMessage {

    public enum MessageType {
        PROGRESS,
        COMPLETE
    }

    private MessageType type;
    private int step;
    private int stepCount;
    private String message;
    private String url;

    public MessageType getType() {
        return type;
    }

    public ProgressMessage setType(MessageType type) {
        this.type = type;
        return this;
    }

    public int getStep() {
        return step;
    }

    public ProgressMessage setStep(int step) {
        this.step = step;
        return this;
    }

    public int getStepCount() {
        return stepCount;
    }

    public ProgressMessage setStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ProgressMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ProgressMessage setUrl(String url) {
        this.url = url;
        return this;
    }
}
