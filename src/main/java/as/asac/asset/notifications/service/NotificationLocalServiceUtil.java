/*
 * Gives static access to the notification local service kept in a volatile field, so each thread
 * sees the latest assignment; the add and update methods simply forward to it.
 */
package as.asac.asset.notifications.service;

import as.asac.asset.notifications.model.Notification;

public class NotificationLocalServiceUtil {

	public static Notification addNotification(Notification notification) {
		return getService().addNotification(notification);
	}

	public static NotificationLocalService getService() {
		return _service;
	}

	public static Notification updateNotification(Notification notification) {
		return getService().updateNotification(notification);
	}

	private static volatile NotificationLocalService _service;

}
