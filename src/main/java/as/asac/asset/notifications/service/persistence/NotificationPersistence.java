/*
 * Declares the data-access operations for notifications: create an unsaved record by key, fetch
 * (null on a miss) or find (NoSuchModelException on a miss) by key, page through all records or
 * one group's, count them, look up by classPK, publish date and status, and remove by key or
 * everything.
 */
package as.asac.asset.notifications.service.persistence;

import as.asac.asset.notifications.model.Notification;

import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.BasePersistence;

import java.util.Date;
import java.util.List;

public interface NotificationPersistence extends BasePersistence<Notification> {

	public int countAll();

	public int countByGroupId(long groupId);

	public Notification create(long notificationId);

	public Notification fetchByCP_PD_NS(
		long classPK, Date publishDate, int notificationStatus);

	public Notification fetchByPrimaryKey(long notificationId);

	public List<Notification> findAll(int start, int end);

	public List<Notification> findByGroupId(long groupId, int start, int end);

	public Notification findByPrimaryKey(long notificationId)
		throws NoSuchModelException;

	public Notification remove(long notificationId)
		throws NoSuchModelException;

	public void removeAll();

}
