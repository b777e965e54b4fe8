/** Stand-in for the Aliyun push SDK's CPushMessage (a service not rebuilt here): a pass-through message. */
package com.alibaba.sdk.android.push.notification;

/**
 * Only the content is kept, unlike the SDK's message, which also carries a title and a message id.
 */
public class CPushMessage {
    private final String content;

    public CPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
