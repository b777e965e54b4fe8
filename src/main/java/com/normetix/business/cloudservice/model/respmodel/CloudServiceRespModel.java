package com.normetix.business.cloudservice.model.respmodel;

import com.google.gson.JsonElement;
import com.normetix.base.model.BaseRespModel;

/**
 * A cloud service answer; its payload is a config text, a record or a list, so it is kept as JSON.
 */
public class CloudServiceRespModel extends BaseRespModel {
    private JsonElement content;

    public JsonElement getContent() {
        return content;
    }

    /**
     * A text payload as it is, any other payload as its JSON text; "" when there is none.
     */
    public String getContentText() {
        // A missing content and a JSON null both give "".
        if (content == null || content.isJsonNull()) {
            return "";
        }
        // The string "abc" gives abc, the number 5 gives "5", and the object {"a":1} gives
        // {"a":1}.
        return content.isJsonPrimitive() ? content.getAsString() : content.toString();
    }
}
