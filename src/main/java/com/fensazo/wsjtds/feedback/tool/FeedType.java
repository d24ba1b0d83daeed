package com.fensazo.wsjtds.feedback.tool;

/**
 * One kind of feedback the user can pick, and whether it is the picked one.
 */
public class FeedType {
    /**
     * The label shown on the cell, also sent to the server as the feedback kind.
     */
    private String type;
    private boolean checked;

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
