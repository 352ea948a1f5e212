/*
 * Manages Notification records by wrapping the generated persistence layer. The finder, count and
 * delete methods catch SystemException, log it, and return a default (null, an empty list or 0)
 * instead of propagating it. addNotification builds a new entity from its arguments plus the
 * ServiceContext and the acting user, then saves it.
 */
package as.asac.asset.notifications.service.impl;

import as.asac.asset.notifications.model.Notification;
import as.asac.asset.notifications.service.base.NotificationLocalServiceBaseImpl;

import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.model.User;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.service.UserLocalService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

@Component(
	property = "model.class.name=as.asac.asset.notifications.model.Notification",
	service = AopService.class
)
public class NotificationLocalServiceImpl
	extends NotificationLocalServiceBaseImpl {
	
	private Log _log = LogFactoryUtil.getLog(
			NotificationLocalServiceImpl.class);
	
	/**
	 * Injected by OSGi and used only by addNotification to resolve the acting user.
	 */
	@Reference
	UserLocalService _userLocalService;
	
	/**
	 * Returns null both when no notification matches and when the lookup fails.
	 */
	public Notification fetchByCP_PD_NS(long classPK, Date publishDate,
			int notificationStatus) {

		Notification notification = null;
		try {
			notification = notificationPersistence.fetchByCP_PD_NS(classPK, publishDate, notificationStatus);
		} catch (SystemException e) {
			_log.error(e);
		}
		return notification;
	}
	
	/**
	 * A failure is only logged, so callers cannot tell whether the rows were removed.
	 */
	public void deleteAll() {
		try {
			notificationPersistence.removeAll();
		} catch (SystemException e) {
			_log.error(e);
		}
	}
	
	/**
	 * start and end select a range of the group's results; on failure the empty list is returned
	 * rather than null.
	 */
	public List<Notification> getNotificationsByGroupId(long groupId, int start, int end) {

		List<Notification> notifications = new ArrayList<Notification>();
		try {
			notifications = notificationPersistence.findByGroupId(groupId, start, end);
		} catch (SystemException e) {
			_log.error(e);
		}
		return notifications;
	}
	
	/**
	 * A failure yields 0, which looks the same as a group with no notifications.
	 */
	public int countNotificationsByGroupId(long groupId) {

		int total = 0;
		try {
			total = notificationPersistence.countByGroupId(groupId);
		} catch (SystemException e) {
			_log.error(e);
		}
		return total;
	}
	
	public Notification addNotification(Date publishDate, String className, long classPK, String title,
			String message, String notificationConfig, int notificationStatus, String notificationStatusMessage,
			ServiceContext serviceContext) throws SystemException, PortalException {

		// If fetchUser returns null, the getUserId call below throws NullPointerException before
		// anything is saved.
		User user = _userLocalService.fetchUser(serviceContext.getUserId());

		// The primary key comes from a counter keyed by the Notification class name.
		Notification notification = notificationPersistence.create(counterLocalService.increment(Notification.class.getName()));
		notification.setPublishDate(publishDate);
		notification.setClassName(className);
		notification.setClassPK(classPK);
		notification.setTitle(title);
		notification.setMessage(message);
		notification.setNotificationConfig(notificationConfig);
		notification.setNotificationStatus(notificationStatus);
		notification.setNotificationStatusMessage(notificationStatusMessage);
		// The group, company and both dates all come from the ServiceContext.
		notification.setGroupId(serviceContext.getScopeGroupId());
		notification.setCompanyId(serviceContext.getCompanyId());
		notification.setCreateDate(serviceContext.getCreateDate());
		notification.setModifiedDate(serviceContext.getModifiedDate());
		notification.setUserId(user.getUserId());
		notification.setUserName(user.getFullName());
		// The entity is stored only here, after every field has been set.
		notificationPersistence.update(notification);

		return notification;
	}
}
