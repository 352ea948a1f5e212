/*
 * Exercises the notification local service end to end against the in-memory host: the host is
 * started once per class, user 7 is registered so added records get a user name, and every test
 * begins by deleting all records. The _add helper creates a record in the given group with fixed
 * company, user, dates, status and a 2000-character message, using the group id also as classPK.
 * The id counter is not reset between tests, so assertions compare ids returned by _add rather
 * than fixed values.
 */
package as.asac.asset.notifications.service;

import as.asac.asset.notifications.host.PortalHost;
import as.asac.asset.notifications.model.Notification;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.comparator.GroupIdComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NotificationLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		PortalHost.start();
		PortalHost.addUser(7, "Jane Roe");

		_service = NotificationLocalServiceUtil.getService();
	}

	@Before
	public void setUp() {
		_service.deleteAll();
	}

	@Test
	public void testActionableDynamicQueries() throws Exception {
		// Both query kinds are expected to visit records in the order they were added, which is
		// ascending id.
		List<Long> ids = Arrays.asList(_add(5), _add(6));

		for (ActionableDynamicQuery actionableDynamicQuery :
				Arrays.asList(
					_service.getActionableDynamicQuery(),
					_service.getIndexableActionableDynamicQuery())) {

			List<Long> visited = new ArrayList<>();

			actionableDynamicQuery.setPerformActionMethod(
				(Notification notification) -> visited.add(
					notification.getNotificationId()));

			actionableDynamicQuery.performActions();

			Assert.assertEquals(ids, visited);
		}
	}

	@Test
	public void testAddNotification() throws Exception {
		Notification notification = _service.getNotification(_add(5));

		// classPK equals the group id because _add passes groupId for both; companyId 3, user 7
		// and the create and modified dates come from the ServiceContext.
		Assert.assertEquals(
			Arrays.asList(
				5L, 3L, _date, _date, 7L, "Jane Roe", _date, "className", 5L,
				"title", _message, "config", 1, "statusMessage"),
			Arrays.asList(
				notification.getGroupId(), notification.getCompanyId(),
				notification.getCreateDate(), notification.getModifiedDate(),
				notification.getUserId(), notification.getUserName(),
				notification.getPublishDate(), notification.getClassName(),
				notification.getClassPK(), notification.getTitle(),
				notification.getMessage(), notification.getNotificationConfig(),
				notification.getNotificationStatus(),
				notification.getNotificationStatusMessage()));
		// The next add is expected to receive the id one higher.
		Assert.assertEquals(notification.getNotificationId() + 1, _add(5));
	}

	@Test
	public void testDeleteAll() throws Exception {
		_add(5);

		_service.deleteAll();

		Assert.assertEquals(0, _service.getNotificationsCount());
	}

	@Test
	public void testDeleteNotification() throws Exception {
		long id = _add(5);

		// Covers both overloads, by id and by model; deleting the same id again must throw because
		// the record is gone.
		_service.deleteNotification(id);
		_service.deleteNotification(_service.getNotification(_add(5)));

		Assert.assertEquals(0, _service.getNotificationsCount());
		Assert.assertThrows(
			NoSuchModelException.class, () -> _service.deleteNotification(id));
	}

	@Test
	public void testDynamicQuery() throws Exception {
		_add(5);
		_add(5);

		long id = _add(6);

		// Two of the three records are in group 5; range 1 to 5 skips the first of them, leaving
		// one.
		Assert.assertEquals(2, _service.dynamicQuery(_groupQuery()).size());
		Assert.assertEquals(
			1, _service.dynamicQuery(_groupQuery(), 1, 5).size());

		// The test expects the GroupIdComparator to put the group-6 record first, so the first row
		// of range 0 to 1 is the last one added.
		List<Notification> notifications = _service.dynamicQuery(
			_service.dynamicQuery(), 0, 1,
			(OrderByComparator)new GroupIdComparator());

		Assert.assertEquals(id, notifications.get(0).getNotificationId());
		Assert.assertEquals(2, _service.dynamicQueryCount(_groupQuery()));
		// Both group-5 records have classPK 5, so counting distinct classPK values gives 1.
		Assert.assertEquals(
			1,
			_service.dynamicQueryCount(
				_groupQuery(), ProjectionFactoryUtil.countDistinct("classPK")));
	}

	@Test
	public void testFetchByCP_PD_NS() throws Exception {
		long id = _add(5);

		Assert.assertEquals(
			id, _service.fetchByCP_PD_NS(5, _date, 1).getNotificationId());
		// Each null case changes one of the three keys: classPK, publish date or status.
		Assert.assertNull(_service.fetchByCP_PD_NS(6, _date, 1));
		Assert.assertNull(_service.fetchByCP_PD_NS(5, new Date(0), 1));
		Assert.assertNull(_service.fetchByCP_PD_NS(5, _date, 2));
	}

	@Test
	public void testGetAndFetchNotification() throws Exception {
		long id = _add(5);

		Assert.assertEquals(
			id, _service.getNotification(id).getNotificationId());
		Assert.assertEquals(
			id, _service.fetchNotification(id).getNotificationId());
		Assert.assertNull(_service.fetchNotification(-1));
		// The message is the persistence prefix followed by the key.
		Assert.assertEquals(
			"No Notification exists with the primary key -1",
			Assert.assertThrows(
				NoSuchModelException.class, () -> _service.getNotification(-1)
			).getMessage());
	}

	@Test
	public void testGetNotifications() throws Exception {
		_add(5);

		long id = _add(5);

		_add(6);

		// Range 1 to 2 picks the second record by ascending id, the one stored in id.
		List<Notification> notifications = _service.getNotifications(1, 2);

		Assert.assertEquals(1, notifications.size());
		Assert.assertEquals(id, notifications.get(0).getNotificationId());
		Assert.assertEquals(3, _service.getNotificationsCount());
	}

	@Test
	public void testGetNotificationsByGroupId() throws Exception {
		_add(6);
		_add(5);

		long id = _add(6);

		// Group 6 holds the first and third records; skipping one leaves only the third.
		List<Notification> notifications =
			_service.getNotificationsByGroupId(6, 1, 5);

		Assert.assertEquals(1, notifications.size());
		Assert.assertEquals(id, notifications.get(0).getNotificationId());
		Assert.assertEquals(2, _service.countNotificationsByGroupId(6));
	}

	@Test
	public void testPersistAndUpdateNotification() throws Exception {
		Notification notification = _service.createNotification(100);

		// The first persist stores the new record; the second must update it in place instead of
		// inserting a duplicate key.
		notification.persist();

		notification.setTitle("persisted");

		notification.persist();

		Assert.assertEquals(
			"persisted", _service.getNotification(100).getTitle());

		notification.setTitle("updated");

		_service.updateNotification(notification);

		Assert.assertEquals(
			"updated", _service.getNotification(100).getTitle());
	}

	@Test
	public void testPersistedModel() throws Exception {
		long id = _add(5);

		Notification notification = (Notification)_service.getPersistedModel(
			id);

		Assert.assertEquals(id, notification.getNotificationId());

		// createPersistedModel only builds the object, so nothing is stored under key 100 yet.
		notification = (Notification)_service.createPersistedModel(100L);

		Assert.assertEquals(100, notification.getNotificationId());
		Assert.assertNull(_service.fetchNotification(100));

		_service.deletePersistedModel(_service.getNotification(id));

		Assert.assertNull(_service.fetchNotification(id));
	}

	private long _add(long groupId) throws Exception {
		ServiceContext serviceContext = new ServiceContext();

		serviceContext.setCompanyId(3);
		serviceContext.setCreateDate(_date);
		serviceContext.setModifiedDate(_date);
		serviceContext.setScopeGroupId(groupId);
		serviceContext.setUserId(7);

		Notification notification = _service.addNotification(
			_date, "className", groupId, "title", _message, "config", 1,
			"statusMessage", serviceContext);

		return notification.getNotificationId();
	}

	private DynamicQuery _groupQuery() {
		DynamicQuery dynamicQuery = _service.dynamicQuery();

		return dynamicQuery.add(RestrictionsFactoryUtil.eq("groupId", 5L));
	}

	private static final Date _date = new Date(1000000);

	/**
	 * An array of 2000 '\0' characters, each replaced, gives a string of 2000 'm' characters.
	 */
	private static final String _message = new String(
		new char[2000]
	).replace(
		'\0', 'm'
	);

	private static NotificationLocalService _service;

}
