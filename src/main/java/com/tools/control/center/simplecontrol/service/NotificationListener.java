package com.tools.control.center.simplecontrol.service;

import android.service.notification.NotificationListenerService;

/** Exists so the user can grant notification access, which reading media sessions needs. */
public class NotificationListener extends NotificationListenerService {
}
