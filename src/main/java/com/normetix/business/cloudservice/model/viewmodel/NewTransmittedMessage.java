package com.normetix.business.cloudservice.model.viewmodel;

/**
 * What a push message carries: its action (the route of the page it opens) and its data (the id
 * the page shows).
 */
public class NewTransmittedMessage {
    /**
     * Both stay null when the push carries none; a null or empty action opens no page.
     */
    private String messageAction;
    private String messageData;

    public String getMessageAction() {
        return messageAction;
    }

    public void setMessageAction(String messageAction) {
        this.messageAction = messageAction;
    }

    public String getMessageData() {
        return messageData;
    }

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }
}
