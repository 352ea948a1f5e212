/*
 * Defines the local service for notifications: adding one from field values plus a ServiceContext,
 * creating, fetching, listing and counting by group, deleting one or all, a lookup by classPK,
 * publish date and status, and the dynamic-query and actionable-query entry points that
 * BaseLocalService and PersistedModelLocalService callers expect. In the tests, fetchNotification
 * and fetchByCP_PD_NS answer a miss with null, while getNotification and deleteNotification by id
 * throw.
 */
package as.asac.asset.notifications.service;

import as.asac.asset.notifications.model.Notification;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.Date;
import java.util.List;

public interface NotificationLocalService
	extends BaseLocalService, PersistedModelLocalService {

	/**
	 * Group, company, user and the create and modified dates come from the ServiceContext rather
	 * than from parameters; the tests expect the user name to be resolved from the user id.
	 */
	public Notification addNotification(
			Date publishDate, String className, long classPK, String title,
			String message, String notificationConfig, int notificationStatus,
			String notificationStatusMessage, ServiceContext serviceContext)
		throws PortalException;

	public Notification addNotification(Notification notification);

	public int countNotificationsByGroupId(long groupId);

	public Notification createNotification(long notificationId);

	public void deleteAll();

	public Notification deleteNotification(long notificationId)
		throws PortalException;

	public Notification deleteNotification(Notification notification);

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	/**
	 * start and end give a half-open row range, so 1 and 5 return the rows at positions 1 through
	 * 4.
	 */
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end);

	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection);

	public Notification fetchByCP_PD_NS(
		long classPK, Date publishDate, int notificationStatus);

	public Notification fetchNotification(long notificationId);

	public ActionableDynamicQuery getActionableDynamicQuery();

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public Notification getNotification(long notificationId)
		throws PortalException;

	public List<Notification> getNotifications(int start, int end);

	public List<Notification> getNotificationsByGroupId(
		long groupId, int start, int end);

	public int getNotificationsCount();

	public Notification updateNotification(Notification notification);

}
