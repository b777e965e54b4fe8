package com.normetix.business.cloudservice.model.viewmodel;

import java.io.Serializable;

/**
 * A page to open by route: target is the route, id the resource it shows; either may be null.
 */
public class CommonRouterViewModel implements Serializable {
    /**
     * Serializable so it can travel as the "extra_data" intent extra.
     */
    public String target;
    public String id;
}
