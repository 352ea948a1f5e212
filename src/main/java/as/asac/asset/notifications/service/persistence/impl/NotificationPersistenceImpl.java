/*
 * Implements notification storage on the portal's Hibernate session layer with hand-written HQL:
 * each query opens a session, binds positional parameters, reads a range and closes the session in
 * a finally block, and failures are turned into unchecked exceptions by processException. Reads go
 * through the private _list helper; writes go through updateImpl and removeImpl, which the
 * inherited update and remove methods call. Nothing is cached: cacheResult does nothing and the
 * entity cache is the base class's dummy one.
 */
package as.asac.asset.notifications.service.persistence.impl;

import as.asac.asset.notifications.model.Notification;
import as.asac.asset.notifications.model.impl.NotificationImpl;
import as.asac.asset.notifications.service.persistence.NotificationPersistence;

import com.liferay.portal.kernel.dao.orm.EntityCache;
import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;

import java.io.Serializable;

import java.util.Date;
import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component(service = NotificationPersistence.class)
public class NotificationPersistenceImpl
	extends BasePersistenceImpl<Notification>
	implements NotificationPersistence {

	public NotificationPersistenceImpl() {
		setModelClass(Notification.class);
		setModelImplClass(NotificationImpl.class);
		setModelPKClass(long.class);
	}

	@Override
	public void cacheResult(Notification notification) {
	}

	@Override
	public int countAll() {
		// A COUNT query returns exactly one row, so element 0 holds the total; the Long is
		// narrowed to int.
		List<Long> counts = _list(
			_SQL_COUNT_NOTIFICATION, QueryUtil.ALL_POS, QueryUtil.ALL_POS);

		return counts.get(0).intValue();
	}

	@Override
	public int countByGroupId(long groupId) {
		List<Long> counts = _list(
			_SQL_COUNT_NOTIFICATION + _FINDER_COLUMN_GROUPID,
			QueryUtil.ALL_POS, QueryUtil.ALL_POS, groupId);

		return counts.get(0).intValue();
	}

	@Override
	public Notification create(long notificationId) {
		// The record only exists in memory until updated; the new flag makes updateImpl insert it
		// with save rather than merge.
		Notification notification = new NotificationImpl();

		notification.setNew(true);
		notification.setPrimaryKey(notificationId);

		return notification;
	}

	@Override
	public Notification fetchByCP_PD_NS(
		long classPK, Date publishDate, int notificationStatus) {

		// Range 0 to 1 keeps only the first row, and the ORDER BY makes that the lowest
		// notificationId when several records share classPK, publish date and status. Parameters
		// are passed in the order of the three placeholders.
		List<Notification> notifications = _list(
			_SQL_SELECT_NOTIFICATION + _FINDER_COLUMN_CP_PD_NS + _ORDER_BY_JPQL,
			0, 1, classPK, publishDate, notificationStatus);

		if (notifications.isEmpty()) {
			return null;
		}

		return notifications.get(0);
	}

	@Override
	public Notification fetchByPrimaryKey(long notificationId) {
		return fetchByPrimaryKey((Serializable)notificationId);
	}

	@Override
	public List<Notification> findAll(int start, int end) {
		return _list(
			_SQL_SELECT_NOTIFICATION + _ORDER_BY_JPQL, start, end);
	}

	@Override
	public List<Notification> findByGroupId(long groupId, int start, int end) {
		return _list(
			_SQL_SELECT_NOTIFICATION + _FINDER_COLUMN_GROUPID + _ORDER_BY_JPQL,
			start, end, groupId);
	}

	@Override
	public Notification findByPrimaryKey(long notificationId)
		throws NoSuchModelException {

		return findByPrimaryKey((Serializable)notificationId);
	}

	@Override
	public Notification findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {

		// The message is the fixed prefix plus the key, for example No Notification exists with
		// the primary key -1.
		Notification notification = fetchByPrimaryKey(primaryKey);

		if (notification == null) {
			throw new NoSuchModelException(
				_NO_SUCH_ENTITY_WITH_PRIMARY_KEY + primaryKey);
		}

		return notification;
	}

	@Override
	public Notification remove(long notificationId)
		throws NoSuchModelException {

		return remove(findByPrimaryKey(notificationId));
	}

	@Override
	public void removeAll() {
		// Loads every record, then removes each one through the inherited remove, each delete in
		// its own session.
		for (Notification notification :
				findAll(QueryUtil.ALL_POS, QueryUtil.ALL_POS)) {

			remove(notification);
		}
	}

	@Override
	protected EntityCache getEntityCache() {
		return dummyEntityCache;
	}

	@Override
	protected Notification removeImpl(Notification notification) {
		Session session = null;

		try {
			session = openSession();

			session.delete(notification);
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return notification;
	}

	@Override
	protected Notification updateImpl(Notification notification) {
		Session session = null;

		try {
			session = openSession();

			// A new record is inserted and its flag cleared so a later update takes the merge
			// branch; merge returns the session's managed instance, which is returned instead of
			// the argument.
			if (notification.isNew()) {
				session.save(notification);

				notification.setNew(false);
			}
			else {
				notification = (Notification)session.merge(notification);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return notification;
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> _list(
		String sql, int start, int end, Object... params) {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(sql);

			QueryPos queryPos = QueryPos.getInstance(query);

			// Each value binds to the next ? placeholder, so params must follow the order in which
			// the WHERE clause lists its columns.
			for (Object param : params) {
				queryPos.add(param);
			}

			// QueryUtil.list applies start and end as a half-open range through the dialect;
			// ALL_POS for both returns every row.
			return (List<T>)QueryUtil.list(query, getDialect(), start, end);
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}
	}

	private static final String _FINDER_COLUMN_CP_PD_NS =
		" WHERE notification.classPK = ? AND notification.publishDate = ? " +
			"AND notification.notificationStatus = ?";

	private static final String _FINDER_COLUMN_GROUPID =
		" WHERE notification.groupId = ?";

	private static final String _NO_SUCH_ENTITY_WITH_PRIMARY_KEY =
		"No Notification exists with the primary key ";

	private static final String _ORDER_BY_JPQL =
		" ORDER BY notification.notificationId ASC";

	private static final String _SQL_COUNT_NOTIFICATION =
		"SELECT COUNT(notification) FROM Notification notification";

	private static final String _SQL_SELECT_NOTIFICATION =
		"SELECT notification FROM Notification notification";

}
