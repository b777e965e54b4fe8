/*
 * Receives the answer of the app credit check; UserCreditTool passes it to its caller.
 */
package com.normetix.business.cloudservice.tool;

public interface IUserCreditTool extends ICloudServiceModule {
    // isContain: 当前app在智农豆app列表中
    void checkAppZhinongdouConfigResult(boolean isContain);
}
