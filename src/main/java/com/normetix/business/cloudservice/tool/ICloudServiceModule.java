package com.normetix.business.cloudservice.tool;

/**
 * A tool that builds the cloud service component; CloudServiceModule hands it to the presenter
 * made for it.
 */
public interface ICloudServiceModule {
}
