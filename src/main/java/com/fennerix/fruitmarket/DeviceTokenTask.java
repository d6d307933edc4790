/*
 * Runnable that, when run on the handler RegisterCallback posts it to, calls syncDeviceToken on
 * the callback's app.
 */
package com.fennerix.fruitmarket;

/**
 * 推送服务 分配 deviceToken 任务
 */
class DeviceTokenTask implements Runnable {

    final RegisterCallback callback;

    DeviceTokenTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.app.syncDeviceToken();
    }

}
